/*
 * Wraps the single file id that a delete request carries.
 */
package com.syrolin.anymore.service.file.domain

data class DeleteFileInput(
    val fileId: Int
)
