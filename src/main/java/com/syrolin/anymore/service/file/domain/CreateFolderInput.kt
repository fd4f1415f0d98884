/*
 * Carries the folder name, parent path and zone needed to create one folder.
 */
package com.syrolin.anymore.service.file.domain

data class CreateFolderInput(
    val folderName: String,
    val parentPath: String,
    val zone: String
)
