/*
 * Data-access contract for this feature, used through UseCase.
 */
package com.syrolin.anymore.feature.file.store.domain

import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.lib.foundation.AppResult

internal interface Repository {
    /**
     * Loads a remote file list for the given parameters, with success or a Unit error in
     * AppResult.
     */
    suspend fun getFileList(
        filesParams: LoadFilesParams,
    ): AppResult<FileList, Unit>

    /**
     * Both local selectors take the remote path and zone type and return TargetFile entries.
     */
    suspend fun selectLocalFiles(
        remotePath: String,
        zoneType: ZoneType,
    ): List<TargetFile>

    suspend fun selectLocalMediaFiles(
        remotePath: String,
        zoneType: ZoneType,
    ): List<TargetFile>

    suspend fun selectLocalFolders(): List<String>

}
