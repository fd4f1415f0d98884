/*
 * Instant recheck outcome: whether an upload is needed, a global file id and a confirm token.
 */
package com.syrolin.anymore.service.file.upload.domain

data class InstantRechecked(
    val needUpload: Boolean,
    val globalFileId: Int,
    val confirmToken: String
)
