/*
 * Immutable value with a file's id and name; isFolder defaults to false, and equality compares all
 * three fields.
 */
package com.syrolin.anymore.feature.share

data class ShareCreateFileTarget(
    val fileId: Long,
    val fileName: String,
    val isFolder: Boolean = false,
)
