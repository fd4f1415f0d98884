/*
 * Decides whether an entry is the temporary-share system folder. That is true only inside the
 * storage zone, and only when the entry's normalized path equals the fixed folder path.
 */
package com.syrolin.anymore.feature.file.store.ui.store

object FileSystemFolder {
    const val TEMP_SHARE_FOLDER_PATH = "/临时分享/"

    fun isTempShareSystemFolder(
        path: String,
        name: String,
        isStorageZone: Boolean,
    ): Boolean {
        if (!isStorageZone) return false
        val normalizedPath = normalizeDirectoryPath(path)
        return normalizedPath == TEMP_SHARE_FOLDER_PATH ||
            (name == folderNameFromPath(TEMP_SHARE_FOLDER_PATH) && normalizedPath == TEMP_SHARE_FOLDER_PATH)
    }
}
