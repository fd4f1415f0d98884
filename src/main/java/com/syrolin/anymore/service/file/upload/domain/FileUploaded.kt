/*
 * Describes an uploaded file by its id, global file id, name and size.
 */
package com.syrolin.anymore.service.file.upload.domain

data class FileUploaded(
    val id: Int,
    val globalFileId: Int,
    val name: String,
    val size: Long
)
