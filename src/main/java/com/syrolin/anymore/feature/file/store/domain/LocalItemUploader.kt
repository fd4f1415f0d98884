/*
 * Uploads a batch of local paths into a remote zone under a base directory. A plan from
 * buildLocalUploadPlan supplies folders, files and counts of oversized and unreadable entries.
 * Each planned folder is created remotely, and a failed creation falls back to a paged listing to
 * see whether it already exists. Folders and files under a failed folder are skipped, and the
 * remaining files are enqueued on the upload manager in one call. A companion mutex makes batches
 * run one at a time.
 */
package com.syrolin.anymore.feature.file.store.domain

import com.syrolin.anymore.feature.file.store.ui.store.normalizeDirectoryPath
import com.syrolin.anymore.service.file.domain.CreateFolderInput
import com.syrolin.anymore.service.file.domain.CreateFolderUseCase
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LocalItemUploader(
    private val createFolderUseCase: CreateFolderUseCase,
    private val listFoldersUseCase: ListFoldersUseCase,
    private val uploadTaskManager: UploadTaskManager
) {
    data class Result(
        val enqueuedCount: Int = 0,
        val oversizedCount: Int = 0,
        val unreadableCount: Int = 0,
        val failedFolderCount: Int = 0,
        val createdFolder: Boolean = false
    )

    /**
     * The mutex lives in the companion object, so every instance shares it and a second batch
     * waits until the first has created its folders and enqueued its files.
     */
    suspend fun upload(
        absolutePaths: List<String>,
        basePath: String,
        zoneType: ZoneType
    ): Result = batchMutex.withLock {
        perform(absolutePaths, basePath, zoneType)
    }

    private suspend fun perform(
        absolutePaths: List<String>,
        basePath: String,
        zoneType: ZoneType
    ): Result {
        // Files larger than 5 GiB are counted as oversized.
        val plan = buildLocalUploadPlan(absolutePaths, 5_368_709_120L)
        // Oversized and unreadable counts come straight from the plan; the other fields start at
        // their defaults and are filled in as folders and files are processed.
        var result = Result(
            oversizedCount = plan.oversizedCount,
            unreadableCount = plan.unreadableCount
        )
        val parentPath = normalizeDirectoryPath(basePath)
        val zoneValue = zoneType.value
        val failedFolders = mutableListOf<String>()

        for (folder in plan.folders) {
            // A folder whose path starts with an already failed folder path is skipped and not
            // counted again as failed.
            if (failedFolders.isUnderFailedFolder(folder)) continue
            // Example: folder "a/b/c/" gives segments a, b, c, so the name is "c" and the parent
            // is parentPath plus "a/b/"; a path with no segments is skipped.
            val segments = folder.trimEnd('/').split('/').filter { it.isNotEmpty() }
            val folderName = segments.lastOrNull() ?: continue
            val folderParent = if (segments.size <= 1) {
                parentPath
            } else {
                parentPath + segments.dropLast(1).joinToString(separator = "/") + "/"
            }
            // createdFolder becomes true if any folder is created or found, even when others fail.
            if (ensureFolder(folderName, folderParent, zoneValue)) {
                result = result.copy(createdFolder = true)
            } else {
                failedFolders.add(folder)
                result = result.copy(failedFolderCount = result.failedFolderCount + 1)
            }
        }

        // Files under a failed folder are dropped and are not counted in any field of the result.
        val targetFiles = plan.files.mapNotNull { file ->
            if (failedFolders.isUnderFailedFolder(file.relativeDirectory)) return@mapNotNull null
            TargetFile(
                name = sanitizeUploadName(file.name),
                localPath = file.localPath,
                remotePath = parentPath + file.relativeDirectory,
                zoneType = zoneType
            )
        }
        if (targetFiles.isNotEmpty()) {
            uploadTaskManager.enqueueAll(targetFiles)
            // enqueuedCount is the number of targets handed to enqueueAll, not the number that
            // finish uploading.
            result = result.copy(enqueuedCount = targetFiles.size)
        }
        return result
    }

    private fun List<String>.isUnderFailedFolder(path: String): Boolean {
        // Plain string prefix test with no separator check.
        return any { failedPath -> path.startsWith(failedPath) }
    }

    private suspend fun ensureFolder(
        folderName: String,
        parentPath: String,
        zoneType: String
    ): Boolean {
        // Any failure or exception from creation still counts as success when a folder of that
        // name is already listed under the parent.
        return when (
            createFolderUseCase(
                input = CreateFolderInput(
                    folderName = folderName,
                    parentPath = parentPath,
                    zone = zoneType
                )
            )
        ) {
            is AppResult.Success -> true
            is AppResult.Failure,
            is AppResult.Exception -> folderExists(folderName, parentPath, zoneType)
        }
    }

    private suspend fun folderExists(
        folderName: String,
        parentPath: String,
        zoneType: String
    ): Boolean {
        // Pages are requested from 1 upward until the folder is found, a page is empty, or the
        // total is reached.
        val pageSize = 100
        var page = 1
        while (true) {
            when (
                val result = listFoldersUseCase(
                    query = ListFoldersQuery(
                        path = parentPath,
                        zone = zoneType,
                        page = page,
                        pageSize = pageSize
                    )
                )
            ) {
                is AppResult.Success -> {
                    // A success with no data, or any failed listing call, is treated as the folder
                    // not existing.
                    val data = result.data ?: return false
                    if (data.items.any { it.isFolder && it.name == folderName }) return true
                    // Example: with a total of 150, page 2 gives 2 × 100 = 200 ≥ 150, so the
                    // search stops there.
                    if (data.items.isEmpty() || page * pageSize >= data.total) return false
                    page += 1
                }

                is AppResult.Failure,
                is AppResult.Exception -> return false
            }
        }
    }

    private companion object {
        val batchMutex = Mutex()
    }
}
