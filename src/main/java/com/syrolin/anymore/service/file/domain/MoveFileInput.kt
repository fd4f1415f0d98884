/*
 * Input for moving a file: it names the file by id and gives the target path.
 */
package com.syrolin.anymore.service.file.domain

data class MoveFileInput(
    val fileId: Int,
    val newPath: String,
)
