/*
 * Platform decode result from a loader, released by calling close().
 */
package com.syrolin.lib.image

sealed interface Decoded {
    fun close()
}
