/*
 * Entry point for this feature's domain calls. It keeps no state of its own and has no logic
 * beyond delegation. Every method passes its arguments unchanged to the injected Repository and
 * returns that result as is. Its results, errors and threading therefore depend entirely on the
 * Repository implementation.
 */
package com.syrolin.anymore.feature.file.store.domain

import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.lib.foundation.AppResult

internal class UseCase(private val repository: Repository) {
    suspend fun getFileList(
        filesParams: LoadFilesParams,
    ): AppResult<FileList, Unit> {
        return repository.getFileList(
            filesParams,
        )
    }

    suspend fun selectLocalFiles(
        remotePath: String,
        zoneType: ZoneType,
    ) : List<TargetFile> {
        return repository.selectLocalFiles(remotePath, zoneType)
    }

    suspend fun selectLocalMediaFiles(
        remotePath: String,
        zoneType: ZoneType,
    ) : List<TargetFile> {
        return repository.selectLocalMediaFiles(remotePath, zoneType)
    }

    suspend fun selectLocalFolders(): List<String> {
        return repository.selectLocalFolders()
    }

}
