/*
 * Fetches the remote file list and lets the user pick local files, media or folders through the
 * injected picker. getFileList turns the load parameters into query params for a GET request and
 * runs it on the IO dispatcher. It wraps the HTTP outcome as success, failure or exception, then
 * passes it to BusinessSession to unwrap before mapping it to the domain FileList. The picker
 * methods return the picker's results converted to domain values.
 */
package com.syrolin.anymore.feature.file.store.data

import com.syrolin.anymore.feature.file.store.domain.FileList
import com.syrolin.anymore.feature.file.store.domain.LoadFilesParams
import com.syrolin.anymore.feature.file.store.domain.Repository
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.pick.FilePickProtocol
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Clock

class RepositoryImpl(
    private val apiClient: ApiClient,
    private val filePick: FilePickProtocol,
) : Repository {

    override suspend fun getFileList(
        filesParams: LoadFilesParams
    ): AppResult<FileList, Unit> {
        val session = BusinessSession
        val client = apiClient

        val queryDto = filesParams.toApiRequestDto()
        val request = ApiRequest(
            method = ApiRequest.Method.GET,
            path = "/api/file/list",
            headers = emptyMap(),
            params = queryDto,
            body = null
        )
        // The explicit type arguments hold two cases: a typed envelope when the call succeeds, or
        // the raw String body when the server returns an error.
        val appResult = withContext<AppResult<ApiResponse<BusinessSession.ResponseDto<FileListApi.ResponseData>>, ApiResponse<String>>>(
            Dispatchers.IO
        ) {
            try {
                val response = client.executeRequest(request)
                // Multi-valued headers are flattened into comma-separated strings
                val headers = response.headers.entries().associate { entry ->
                    entry.key to entry.value.joinToString(",")
                }
                val status = response.status.value
                // Only a successful status decodes the body as the response envelope. Any other
                // status reads the body as plain text, so an error payload never has to fit the
                // DTO.
                if (response.status.isSuccess()) {
                    AppResult.Success(
                        ApiResponse(status, headers, response.body<BusinessSession.ResponseDto<FileListApi.ResponseData>>())
                    )
                } else {
                    AppResult.Failure(ApiResponse(status, headers, response.body<String>()))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure is logged to both loggers with the method, path and current
                // epoch millis, and is returned rather than thrown.
                AppLog.e("lib-api-core/ApiClient", request.path, e)
                ConfigScopeLogger.logApiException(
                    request.method.name,
                    request.path,
                    e,
                    Clock.System.now().toEpochMilliseconds()
                )
                AppResult.Exception(e)
            }
        }
        // The unwrapped result drops error details to Unit, so callers only see whether the call
        // failed.
        return session.toSimpleUnwrapResult(appResult).map { it.toDomainModel() }
    }

    /**
     * Every picked file gets the same remotePath and zoneType, so the whole batch targets one
     * destination.
     */
    override suspend fun selectLocalFiles(remotePath: String, zoneType: ZoneType): List<TargetFile> {
        val pickedFiles = filePick.pickFiles()

        return pickedFiles.map { item ->
            item.toDomainModel(remotePath, zoneType)
        }
    }

    override suspend fun selectLocalMediaFiles(
        remotePath: String,
        zoneType: ZoneType
    ): List<TargetFile> {
        val pickedFiles = filePick.pickMediaFiles()

        return pickedFiles.map { item ->
            item.toDomainModel(remotePath, zoneType)
        }
    }

    /**
     * Only each folder's absolute path is returned.
     */
    override suspend fun selectLocalFolders(): List<String> {
        val pickedFolders = filePick.pickFolders()

        return pickedFolders.map { item ->
            item.absolutePath
        }
    }
}
