/*
 * Turns each DownloadSource into a DownloadInfo through a backend call, then streams,
 * uncompresses, merges and publishes files inside one work directory. prepare picks a private
 * builder by source type. Each builder makes an ApiRequest, runs it on Dispatchers.IO and unwraps
 * the reply through BusinessSession before mapping the DTO. The file methods pass data between
 * them only through file names relative to workDir: download writes zipName, uncompress reads it
 * and writes partName, merge joins parts into outputName, and publishToDownloads reads fileName.
 * Every such name goes through resolveInWorkDir, which rejects empty, "." and ".." segments.
 */
package com.syrolin.anymore.service.file.download.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.download.domain.DownloadInfo
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.file.store.FileStoreProtocol
import com.syrolin.lib.file.store.PublicDownloads
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import com.syrolin.lib.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Path
import okio.Path.Companion.toPath

class RepositoryImpl(
    private val apiClient: ApiClient,
    private val fileStore: FileStoreProtocol,
) : Repository {

    override suspend fun prepare(source: DownloadSource): AppResult<DownloadInfo, String> {
        return when (source) {
            is DownloadSource.OwnFile -> ownFilePrepare(source)
            is DownloadSource.ShareApp -> shareAppPrepare(source)
            is DownloadSource.ShareAppFolderFile -> shareAppFolderFilePrepare(source)
            is DownloadSource.ShareWeb -> shareWebPrepare(source)
            is DownloadSource.ImFileCard -> imFileCardPrepare(source)
        }
    }

    override suspend fun ensureWorkDir(workDir: String): AppResult<Unit, String> {
        // A Failure from createDirectories loses its own error and is replaced by a fixed message.
        // An Exception keeps its throwable.
        return when (val result = fileStore.createDirectories(workDir)) {
            is AppResult.Success -> AppResult.Success(Unit)
            is AppResult.Failure -> AppResult.Failure("无法创建下载工作目录")
            is AppResult.Exception -> AppResult.Exception(result.throwable)
        }
    }

    private suspend fun ownFilePrepare(source: DownloadSource.OwnFile): AppResult<DownloadInfo, String> {
        val request = ApiRequest(
            method = ApiRequest.Method.GET,
            path = "/api/file/download",
            headers = emptyMap(),
            params = mapOf("file_id" to source.fileId),
        )
        // The network call runs on the IO dispatcher, so callers may invoke prepare from any
        // coroutine context.
        val result = withContext(Dispatchers.IO) { apiClient.ownFilePrepareRequest(request) }
        return with(BusinessSession) {
            // toStandardUnwrapResult is in scope only inside with(BusinessSession). map converts
            // the unwrapped DTO into the domain DownloadInfo.
            toStandardUnwrapResult(result).map { it.toDownloadInfo() }
        }
    }

    private suspend fun shareAppPrepare(source: DownloadSource.ShareApp): AppResult<DownloadInfo, String> {
        val request = ApiRequest(
            method = ApiRequest.Method.POST,
            path = "/api/share_app/download",
            headers = emptyMap(),
            params = emptyMap(),
            body = ShareAppPrepareApi.Request(share_uuid = source.shareUuid),
        )
        val result = withContext(Dispatchers.IO) { apiClient.shareAppPrepare(request) }
        return with(BusinessSession) {
            toStandardUnwrapResult(result).map { it.toDownloadInfo() }
        }
    }

    private suspend fun shareAppFolderFilePrepare(source: DownloadSource.ShareAppFolderFile): AppResult<DownloadInfo, String> {
        val request = ApiRequest(
            method = ApiRequest.Method.POST,
            path = "/api/share_folder_app/download",
            headers = emptyMap(),
            params = emptyMap(),
            body = ShareAppFolderPrepareApi.Request(share_uuid = source.shareUuid, file_id = source.fileId),
        )
        val result = withContext(Dispatchers.IO) {
            apiClient.shareAppFolderFilePrepareRequest(request)
        }
        return with(BusinessSession) {
            toStandardUnwrapResult(result).map { dto ->
                val info = dto.toDownloadInfo()
                info?.copy(fileId = source.fileId) ?: DownloadInfo(
                    fileId = source.fileId,
                    fileName = "",
                    fileSize = 0,
                    zipPassword = "",
                    downloadUrls = emptyList(),
                    dataConsumption = "",
                )
            }
        }
    }

    private suspend fun shareWebPrepare(source: DownloadSource.ShareWeb): AppResult<DownloadInfo, String> {
        // uuid, vid, expire and sign are always sent. The pickup code goes out under the key
        // "password", and it and sc are added only when non-null.
        val params = buildMap<String, Any> {
            put("uuid", source.shareUuid)
            put("vid", source.vid)
            put("expire", source.expire)
            put("sign", source.sign)
            source.pickupCode?.let { put("password", it) }
            source.sc?.let { put("sc", it) }
        }
        val request = ApiRequest(
            method = ApiRequest.Method.GET,
            path = "/api/share_access/download",
            headers = emptyMap(),
            params = params,
        )
        val result = withContext(Dispatchers.IO) { apiClient.shareWebPrepare(request) }
        return with(BusinessSession) {
            toStandardUnwrapResult(result).map { it.toDownloadInfo() }
        }
    }

    private suspend fun imFileCardPrepare(@Suppress("UNUSED_PARAMETER") source: DownloadSource.ImFileCard): AppResult<DownloadInfo, String> {
        return AppResult.Failure("IM 文件下载暂未支持")
    }

    override suspend fun download(
        workDir: String,
        url: String,
        zipName: String,
        onProgress: (bytesRead: Long, totalBytes: Long) -> Unit,
    ): AppResult<Unit, String> {
        return try {
            // 24 × 60 × 60 × 1000 = 86,400,000 ms, so a single transfer may run for up to one day.
            val timeoutMs = 24L * 60 * 60 * 1000
            val outFile = resolveInWorkDir(workDir, zipName)
            // These early returns happen before any request is made, so no sink exists yet that
            // would need closing. A Success carrying null data becomes a Failure with no message.
            val sink = when (val result = fileStore.openWrite(outFile)) {
                is AppResult.Success -> result.data ?: return AppResult.Failure()
                is AppResult.Failure -> return AppResult.Failure(result.error)
                is AppResult.Exception -> return AppResult.Exception(result.throwable)
            }
            val request = ApiRequest(
                method = ApiRequest.Method.GET,
                path = url,
                headers = mapOf("Referer" to "https://native-client.example"),
                timeoutMillis = timeoutMs,
            )
            // When the server gives no total, the bytes read so far stand in for it. For example,
            // 500 bytes read with an unknown length is reported as (500, 500).
            val wrappedProgress: (Long, Long?) -> Unit = { readBytes, totalBytes ->
                onProgress(readBytes, totalBytes ?: readBytes)
            }
            // There is no catch here. An exception from requestStream still closes the sink in
            // finally and then reaches the outer catch.
            try {
                val result = withContext(Dispatchers.IO) {
                    apiClient.requestStream(
                        apiRequest = request,
                        onDownload = wrappedProgress,
                        sink = sink,
                    )
                }
                when (result) {
                    is AppResult.Success -> {
                        // Only a successful transfer is flushed. The sink is then closed in every
                        // case, so a failed download can leave a partial file at outFile.
                        sink.flush()
                        AppResult.Success(Unit)
                    }
                    is AppResult.Failure -> AppResult.Failure()
                    is AppResult.Exception -> AppResult.Exception(result.throwable)
                }
            } finally {
                sink.close()
            }
        } catch (e: Exception) {
            return AppResult.Exception(e)
        }
    }

    override suspend fun uncompress(workDir: String, zipName: String, zipPassword: String, partName: String): Boolean {
        val zipFile = resolveInWorkDir(workDir, zipName)
        val decompressedFile = resolveInWorkDir(workDir, partName)
        // The archive is deleted only when decompress reports success, so a failed attempt keeps
        // the zip in place for a retry.
        val success = Utils.compress.decompress(zipFile, decompressedFile, zipPassword)
        if (success) {
            fileStore.delete(zipFile)
        }
        return success
    }

    override suspend fun merge(workDir: String, partNames: List<String>, outputName: String): AppResult<Unit, String> {
        // An empty list fails before any file is touched.
        if (partNames.isEmpty()) {
            return AppResult.Failure()
        }

        // The first part becomes the output file; the remaining parts are appended to it.
        val outputFile = resolveInWorkDir(workDir, outputName)
        val first = resolveInWorkDir(workDir, partNames.first())

        // The first part is moved, not copied, so it no longer exists under its old name. With a
        // single part, merging is just this rename.
        val initResult = fileStore.move(first, outputFile)
        when (initResult) {
            is AppResult.Success -> {}
            is AppResult.Failure -> return AppResult.Failure()
            is AppResult.Exception -> return AppResult.Exception(initResult.throwable)
        }

        // Parts are appended in list order, and each one is deleted after it is appended. A
        // failure returns at once, leaving a partly merged output and the later parts still on
        // disk.
        partNames.drop(1).forEach { name ->
            val part = resolveInWorkDir(workDir, name)
            val result = fileStore.append(outputFile, part, deleteSrc = true)
            when (result) {
                is AppResult.Success -> {}
                is AppResult.Failure -> return AppResult.Failure()
                is AppResult.Exception -> return AppResult.Exception(result.throwable)
            }
        }
        return AppResult.Success(Unit)
    }

    override suspend fun publishToDownloads(workDir: String, fileName: String): AppResult<String, String> {
        val outputFile = resolveInWorkDir(workDir, fileName)
        // The result from PublicDownloads is passed back unchanged.
        return PublicDownloads.publishFile(outputFile, fileName)
    }

    override suspend fun cleanupWorkDir(workDir: String) {
        fileStore.deleteRecursively(workDir)
    }

    private fun Path.resolve(relativePath: String): Path {
        // An empty path resolves to the work directory itself.
        if (relativePath.isEmpty()) return this
        var result = this
        // "a/b.zip" becomes workDir/a/b.zip. Inputs such as "../x", "a//b", "/x" and "a/" each
        // produce an empty or dot segment, so require throws IllegalArgumentException.
        for (segment in relativePath.split('/')) {
            require(segment.isNotEmpty() && segment != "." && segment != "..") { "$relativePath 不合规" }
            result = result / segment
        }
        return result
    }

    private fun resolveInWorkDir(workDir: String, relativePath: String): String {
        // The result is returned as a String because fileStore and the other callers here take
        // string paths.
        return workDir.toPath().resolve(relativePath).toString()
    }
}
