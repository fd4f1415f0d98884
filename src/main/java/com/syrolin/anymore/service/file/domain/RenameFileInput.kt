/*
 * Input for renaming a file: it names the file by id and gives its new name.
 */
package com.syrolin.anymore.service.file.domain

data class RenameFileInput(
    val fileId: Int,
    val newName: String,
)
