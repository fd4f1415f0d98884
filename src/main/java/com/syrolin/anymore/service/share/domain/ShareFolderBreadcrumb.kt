/*
 * Immutable pair of a file id and its name.
 */
package com.syrolin.anymore.service.share.domain

data class ShareFolderBreadcrumb(
    val fileId: Long,
    val fileName: String,
)
