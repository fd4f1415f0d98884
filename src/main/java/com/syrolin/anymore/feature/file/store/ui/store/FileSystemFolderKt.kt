/*
 * Turns a directory node into a folder card state for the store screen, as a Temp or a Storage
 * variant depending on isTemp. A node without a file id yields null and gets no card.
 */
@file:JvmName("FileSystemFolderKt")

package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.ui.component.resolveAppFileType

fun DirectoryNode.toFolderFileCardState(
    isTemp: Boolean,
): StoreContract.FileCardState? {
    val id = fileId ?: return null
    val normalizedPath = normalizeDirectoryPath(path)
    // A blank name falls back to the name derived from the normalized path.
    val folderName = name.ifBlank { folderNameFromPath(normalizedPath) }
    val fileType = resolveAppFileType(
        fileName = folderName,
        isFolder = true,
    )

    // Both variants get the same id, name, type and path, and an empty size; Storage also takes a
    // creation date, likewise empty.
    return if (isTemp) {
        StoreContract.FileCardState.Temp(
            id = id,
            name = folderName,
            size = "",
            isFolder = true,
            fileType = fileType,
            filePath = normalizedPath,
        )
    } else {
        StoreContract.FileCardState.Storage(
            id = id,
            name = folderName,
            size = "",
            isFolder = true,
            fileType = fileType,
            filePath = normalizedPath,
            createDate = "",
        )
    }
}
