/*
 * Initial check outcome: whether an upload is needed, plus a global file id.
 */
package com.syrolin.anymore.service.file.upload.domain

data class InitialChecked(
    val needUpload: Boolean,
    val globalFileId: Int
)
