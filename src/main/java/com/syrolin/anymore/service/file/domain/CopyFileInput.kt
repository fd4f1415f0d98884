/*
 * Identifies the file to copy by ID, and its destination path.
 */
package com.syrolin.anymore.service.file.domain

data class CopyFileInput(
    val fileId: Int,
    val targetPath: String
)
