/*
 * A suspending loader that returns the cover bytes for an AppFileCover, or null.
 */
package com.syrolin.anymore.ui.component

fun interface AppCoverImageLoader {
    suspend fun load(cover: AppFileCover): ByteArray?
}
