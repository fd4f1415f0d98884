/*
 * Defines the data operations the upload flow depends on: probing size, detecting encrypted
 * archives, computing identification, an initial check, and a recheck plus upload call for each of
 * the instant, OSS and receiver paths. Results use AppResult. Size and identification failures
 * carry no payload (Unit). The check and upload calls carry a String error that the use case turns
 * into a user-facing failure message.
 */
package com.syrolin.anymore.service.file.upload.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun isEncryptedArchive(targetFile: TargetFile): Boolean
    suspend fun probeSize(targetFile: TargetFile): AppResult<Long, Unit>
    suspend fun calculateIdentification(targetFile: TargetFile): AppResult<FileIdentification, Unit>
    suspend fun initialCheck(identification: FileIdentification): AppResult<InitialChecked, String>
    suspend fun instantRecheck(identification: FileIdentification): AppResult<InstantRechecked, String>
    suspend fun instantUpload(
        targetFile: TargetFile,
        identification: FileIdentification,
        rechecked: InstantRechecked
    ): AppResult<FileUploaded, String>
    suspend fun ossRecheck(
        targetFile: TargetFile,
        identification: FileIdentification
    ): AppResult<DirectRechecked, String>
    /**
     * The optional progress callback receives bytes sent so far and a total that may be null. The
     * OSS and receiver uploads both expose it, but the instant upload does not.
     */
    suspend fun ossUpload(
        targetFile: TargetFile,
        identification: FileIdentification,
        uploadParams: DirectUploadParams,
        onProgress: ((transferredBytes: Long, totalBytes: Long?) -> Unit)? = null
    ): AppResult<FileUploaded, String>
    suspend fun receiverRecheck(
        targetFile: TargetFile,
        identification: FileIdentification
    ): AppResult<DirectRechecked, String>
    suspend fun receiverUpload(
        targetFile: TargetFile,
        identification: FileIdentification,
        uploadParams: DirectUploadParams,
        onProgress: ((transferredBytes: Long, totalBytes: Long?) -> Unit)? = null
    ): AppResult<FileUploaded, String>
}
