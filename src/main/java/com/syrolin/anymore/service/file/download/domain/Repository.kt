/*
 * Defines the storage and network operations the download flow drives step by step. Most of them
 * return an AppResult carrying either a value or an error message. File names passed in are
 * relative to the given work directory.
 */
package com.syrolin.anymore.service.file.download.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun prepare(source: DownloadSource): AppResult<DownloadInfo, String>

    suspend fun ensureWorkDir(workDir: String): AppResult<Unit, String>

    /**
     * onProgress receives two Long byte counts while zipName is being written into workDir.
     */
    suspend fun download(
        workDir: String,
        url: String,
        zipName: String,
        onProgress: (Long, Long) -> Unit,
    ): AppResult<Unit, String>

    suspend fun cleanupWorkDir(workDir: String)

    suspend fun merge(
        workDir: String,
        partNames: List<String>,
        outputName: String,
    ): AppResult<Unit, String>

    /**
     * Unlike the other operations, this one reports its outcome only as a Boolean, with no error
     * message.
     */
    suspend fun uncompress(
        workDir: String,
        zipName: String,
        zipPassword: String,
        partName: String,
    ): Boolean

    suspend fun publishToDownloads(
        workDir: String,
        fileName: String,
    ): AppResult<String, String>
}
