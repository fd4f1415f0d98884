/*
 * Carries out the separate steps of a file upload. Some steps use local IO on the target file:
 * reading its size, checking whether an archive holds encrypted content, and building an
 * identification from the size, a head hash and a full hash. Other steps call the server: quick
 * check, hash confirm, quick-transfer completion, OSS and receiver prepare, and a physical PUT
 * upload. Each server response is unwrapped by BusinessSession.toStandardUnwrapResult into success
 * data or a String error, then mapped to a domain type. The FileIdentification built here feeds
 * every server step, and instantUpload also needs the InstantRechecked returned by instantRecheck.
 */
package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.upload.domain.DirectRechecked
import com.syrolin.anymore.service.file.upload.domain.DirectUploadParams
import com.syrolin.anymore.service.file.upload.domain.FileIdentification
import com.syrolin.anymore.service.file.upload.domain.FileUploaded
import com.syrolin.anymore.service.file.upload.domain.InitialChecked
import com.syrolin.anymore.service.file.upload.domain.InstantRechecked
import com.syrolin.anymore.service.file.upload.domain.Repository
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.file.store.FileProbe
import com.syrolin.lib.file.store.FileStoreProtocol
import com.syrolin.lib.file.store.archive.ArchiveInspectResult
import com.syrolin.lib.file.store.archive.ArchiveInspector
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import java.util.concurrent.CancellationException

private const val LOG_TAG = "service-file-upload/RepositoryImpl"

/** 上传的最低速率（约 800kbps）——用于按文件体积推算请求超时。 */
private const val UPLOAD_MIN_BYTES_PER_SEC = 100_000L

/** 物理上传的 socket 空闲超时（ms）。 */
private const val UPLOAD_SOCKET_IDLE_TIMEOUT_MS = 5 * 60_000L

/** 上传收尾的宽限时间（ms），加在按体积推算的时间之上。 */
private const val UPLOAD_FINISH_GRACE_MS = 5 * 60_000L

/**
 * 物理上传按文件体积推算的 per-request 请求超时（ms）：体积/最低速率 + 收尾宽限。
 * 大文件随之变大；小文件也≥[UPLOAD_FINISH_GRACE_MS]。
 */
internal fun uploadRequestTimeoutMillis(sizeBytes: Long): Long =
    sizeBytes.coerceAtLeast(1L) * 1_000L / UPLOAD_MIN_BYTES_PER_SEC + UPLOAD_FINISH_GRACE_MS

/**
 * apiClient serves both the JSON POST calls and the streamed PUT upload. fileStore is internal
 * because the repository instance itself is handed to PhysicalUploadBody when an upload body is
 * built.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
    internal val fileStore: FileStoreProtocol
) : Repository {

    // 计算大小（本地 IO）
    override suspend fun probeSize(targetFile: TargetFile): AppResult<Long, Unit> {
        // Only the size is read here, with no hashing, so this is the cheap local step. Any IO
        // failure comes back as AppResult.Exception instead of being thrown.
        return try {
            AppResult.Success(FileProbe(targetFile.localPath).getSize())
        } catch (e: CancellationException) {
            // Kotlin coroutine cancellation uses this same JVM CancellationException class.
            // Rethrowing it lets a cancelled caller stop instead of receiving a failed result.
            throw e
        } catch (e: Exception) {
            AppResult.Exception(e)
        }
    }

    // 含加密子项还是加密文件
    override suspend fun isEncryptedArchive(targetFile: TargetFile): Boolean {
        // There is no try here, so an exception thrown by the inspector propagates to the caller.
        // Only an Encrypted result blocks the file; every other result lets it through.
        val result = ArchiveInspector.inspect(targetFile.localPath)
        return when (result) {
            is ArchiveInspectResult.Encrypted -> {
                AppLog.d("service-file-upload/RepositoryImpl", "${targetFile.name} 压缩包展开后含加密内容，拦截: ${result.format}")
                true
            }

            is ArchiveInspectResult.Undetermined -> {
                // An inconclusive inspection is logged with its format and reason and then allowed
                // through, so uncertainty never blocks an upload.
                AppLog.d("service-file-upload/RepositoryImpl", "${targetFile.name} 压缩包检测无结论，放行: ${result.format} ${result.reason}")
                false
            }

            else -> false
        }
    }

    // 计算标识（本地 IO）
    override suspend fun calculateIdentification(targetFile: TargetFile): AppResult<FileIdentification, Unit> {
        return try {
            // Size, head hash and full hash all come from one probe of the local path. A failure
            // at any of the three reads discards the partial work and returns Exception.
            val probe = FileProbe(targetFile.localPath)
            val size = probe.getSize()
            // The head hash covers the range given by 0 and 102400, while the full hash on the
            // next line covers the whole file. Both hashes go into the identification sent to the
            // server.
            val headHash = probe.getHash(0, 102400)
            val fullHash = probe.getHash()
            AppResult.Success(FileIdentification(size, headHash, fullHash))
        } catch (e: CancellationException) {
            // Cancellation is rethrown for the same reason as in probeSize. Hashing a large file
            // can take a while, so a cancelled caller must not wait for it or receive a result.
            throw e
        } catch (e: Exception) {
            AppResult.Exception(e)
        }
    }

    // 服务器初次检查
    override suspend fun initialCheck(identification: FileIdentification): AppResult<InitialChecked, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<QuickCheckApi.Response>, Unit>(
                "/api/file_quick_transfer/quickCheck",
                body = identification.toQuickCheckApiRequest()
            )
        ).map { it.toInitialChecked() }

    // 服务器秒传复检
    override suspend fun instantRecheck(identification: FileIdentification): AppResult<InstantRechecked, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<HashConfirmApi.Response>, Unit>(
                "/api/file_quick_transfer/hashConfirm",
                body = identification.toHashConfirmApiRequest()
            )
        ).map { it.toInstantRechecked() }

    // 服务器秒传文件
    override suspend fun instantUpload(
        targetFile: TargetFile,
        identification: FileIdentification,
        rechecked: InstantRechecked
    ): AppResult<FileUploaded, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<QuickTransferCompleteApi.Response>, Unit>(
                "/api/file_quick_transfer/quickTransferComplete",
                body = toQuickTransferCompleteApiRequest(
                    targetFile,
                    identification,
                    rechecked
                )
            )
        ).map { it.toFileUploaded() }

    // OSS 复检
    override suspend fun ossRecheck(
        targetFile: TargetFile,
        identification: FileIdentification
    ): AppResult<DirectRechecked, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<OssPrepareApi.Response>, Unit>(
            "/api/file_oss/prepare",
            body = toOssPrepareApiRequest(targetFile, identification)
        )
    ).map { it.toDirectRechecked() }

    // OSS 物理上传
    override suspend fun ossUpload(
        targetFile: TargetFile,
        identification: FileIdentification,
        uploadParams: DirectUploadParams,
        onProgress: ((Long, Long?) -> Unit)?
    ): AppResult<FileUploaded, String> = physicalUpload<OssUploadApi.Response>(
        localPath = targetFile.localPath,
        size = identification.size,
        url = uploadParams.presignedUrl,
        headers = uploadParams.headers,
        onProgress = onProgress
    ).map { it.toFileUploaded() }

    // 接收端复验
    override suspend fun receiverRecheck(
        targetFile: TargetFile,
        identification: FileIdentification
    ): AppResult<DirectRechecked, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ReceiverPrepareApi.Response>, Unit>(
            "/api/file_receiver/prepare",
            body = toReceiverPrepareApiRequest(targetFile, identification)
        )
    ).map { it.toDirectRechecked() }

    // 接收端上传
    override suspend fun receiverUpload(
        targetFile: TargetFile,
        identification: FileIdentification,
        uploadParams: DirectUploadParams,
        onProgress: ((Long, Long?) -> Unit)?
    ): AppResult<FileUploaded, String> = physicalUpload<ReceiverUploadApi.Response>(
        localPath = targetFile.localPath,
        size = identification.size,
        url = uploadParams.presignedUrl,
        headers = uploadParams.headers,
        onProgress = onProgress
    ).map { it.toFileUploaded() }

    // 物理上传
    private suspend inline fun <reified T> physicalUpload(
        localPath: String,
        size: Long,
        url: String,
        headers: Map<String, String>,
        noinline onProgress: ((Long, Long?) -> Unit)?
    ): AppResult<out T, String> = try {
        // This private generic method shadows the top-level physicalUpload. The request actually
        // goes through apiClient.physicalUploadRequest with the reified T as the response type. It
        // is a PUT to the presigned URL, with the prepare step's headers and a body streamed from
        // the local path. The socket idle limit is 300000 ms, the same as
        // UPLOAD_SOCKET_IDLE_TIMEOUT_MS. The overall timeout scales with size: 50,000,000 bytes
        // gives 50,000,000·1000/100,000 = 500,000 ms plus the 300,000 ms grace, so 800,000 ms in
        // total. A 0-byte size is raised to 1, and 1000/100000 rounds to 0, leaving the 300,000 ms
        // grace alone.
        BusinessSession.toStandardUnwrapResult(
            apiClient.physicalUploadRequest<T>(
                ApiRequest(
                    method = ApiRequest.Method.PUT,
                    path = url,
                    headers = headers,
                    body = PhysicalUploadBody(this@RepositoryImpl, localPath, size, headers),
                    timeoutMillis = uploadRequestTimeoutMillis(size),
                    socketTimeoutMillis = 300000L,
                    onUpload = onProgress
                )
            )
        )
    } catch (e: CancellationException) {
        // Rethrow cancellation so the calling coroutine stops instead of the cancel turning into
        // a failed upload result.
        throw e
    } catch (e: Exception) {
        // Every other failure becomes an Exception result. This includes a file read error inside
        // the streamed body, as well as an error thrown while sending the request or unwrapping
        // the response.
        AppResult.Exception(e)
    }

}
