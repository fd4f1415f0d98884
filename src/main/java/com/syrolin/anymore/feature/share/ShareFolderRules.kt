/*
 * Decides whether a folder may be chosen for sharing. Non-folders always pass, folders outside the
 * storage zone fail as StorageOnly, and the storage-zone temp-share folder fails as SystemBlocked.
 * validationError hands that last check to isTempShareSystemFolder.
 */
package com.syrolin.anymore.feature.share

internal object ShareFolderRules {
    private const val TEMP_SHARE_FOLDER_PATH = "/临时分享/"

    fun validationError(
        isFolder: Boolean,
        isStorageZone: Boolean,
        filePath: String,
        fileName: String,
    ): ShareFolderValidationError? {
        // Files are never rejected here; only folders get the zone and system-folder checks.
        if (!isFolder) return null
        return when {
            !isStorageZone -> ShareFolderValidationError.StorageOnly
            isTempShareSystemFolder(filePath, fileName, isStorageZone) -> ShareFolderValidationError.SystemBlocked
            else -> null
        }
    }

    fun isTempShareSystemFolder(
        path: String,
        name: String,
        isStorageZone: Boolean,
    ): Boolean {
        if (!isStorageZone) return false
        // Trims whitespace and adds a leading slash but never a trailing one, so the constant's
        // text without its leading slash still matches, while a path lacking the trailing slash
        // does not.
        val normalizedPath = path.trim().let { if (it.startsWith("/")) it else "/$it" }
        if (normalizedPath == TEMP_SHARE_FOLDER_PATH) return true
        return name == TEMP_SHARE_FOLDER_PATH.trim('/') && normalizedPath == TEMP_SHARE_FOLDER_PATH
    }
}
