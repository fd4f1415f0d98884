/*
 * Implements the file repository on top of an ApiClient, turning each domain call into one HTTP
 * request against the file service. Every method builds an ApiRequest and runs it on
 * Dispatchers.IO. It passes the decoded BusinessSession envelope to
 * BusinessSession.toStandardUnwrapResult and maps the unwrapped payload into a domain type. The
 * listing calls share fetchFilePage, and the mutating calls discard their payload and yield Unit.
 * The only state held is the injected client, so calls need no particular order.
 */
package com.syrolin.anymore.service.file.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.domain.BatchOperationInput
import com.syrolin.anymore.service.file.domain.BatchOperationItemResult
import com.syrolin.anymore.service.file.domain.BatchOperationResult
import com.syrolin.anymore.service.file.domain.CopyFileInput
import com.syrolin.anymore.service.file.domain.CreateFolderInput
import com.syrolin.anymore.service.file.domain.CrossZoneCopyInput
import com.syrolin.anymore.service.file.domain.DeleteFileInput
import com.syrolin.anymore.service.file.domain.FileDetail
import com.syrolin.anymore.service.file.domain.FileListPage
import com.syrolin.anymore.service.file.domain.ListFilesQuery
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.MoveFileInput
import com.syrolin.anymore.service.file.domain.RenameFileInput
import com.syrolin.anymore.service.file.domain.Repository
import com.syrolin.anymore.service.file.domain.SearchFilesQuery
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless adapter over the injected ApiClient: each call is self-contained, and errors reach
 * callers as the String side of AppResult.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {
    /**
     * Sorting is fixed to ascending file name and cannot be changed through ListFilesQuery. page
     * and pageSize are sent as query parameters and also handed to fetchFilePage, so the mapped or
     * fallback page reports the page that was asked for.
     */
    override suspend fun listFiles(query: ListFilesQuery): AppResult<FileListPage, String> =
        fetchFilePage(
            path = "/api/file/list",
            params =
                mapOf(
                    "file_path" to query.path,
                    "zone" to query.zone,
                    "page" to query.page,
                    "page_size" to query.pageSize,
                    "sort_by" to "file_name",
                    "sort_order" to "asc",
                ),
            page = query.page,
            pageSize = query.pageSize,
        )

    /**
     * Builds the same parameter set as listFiles, including the fixed name sort. Only the endpoint
     * differs, and the response is decoded as the same FileListApi.ResponseData shape.
     */
    override suspend fun listFolders(query: ListFoldersQuery): AppResult<FileListPage, String> =
        fetchFilePage(
            path = "/api/file/folder_list",
            params =
                mapOf(
                    "file_path" to query.path,
                    "zone" to query.zone,
                    "page" to query.page,
                    "page_size" to query.pageSize,
                    "sort_by" to "file_name",
                    "sort_order" to "asc",
                ),
            page = query.page,
            pageSize = query.pageSize,
        )

    /**
     * Unlike the listing calls, search is a POST with a JSON body. A null zone or fileType is sent
     * as an empty string rather than left out.
     */
    override suspend fun searchFiles(query: SearchFilesQuery): AppResult<FileListPage, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<FileListApi.ResponseData>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file/search",
                            body =
                                FileSearchApi.Request(
                                    keyword = query.keyword,
                                    zone = query.zone.orEmpty(),
                                    file_type = query.fileType.orEmpty(),
                                    page = query.page,
                                    page_size = query.pageSize,
                                ),
                        ),
                    )
                },
            ).map { data ->
                data.toDomain(query.page, query.pageSize) ?: FileListPage(emptyList(), query.page, query.pageSize, 0)
            }

    /**
     * If the payload cannot be mapped, the call still succeeds with a placeholder detail. That
     * placeholder carries the requested id, empty strings, size 0L, false and two nulls, so a
     * caller cannot tell it from a real empty record by the result type alone.
     */
    override suspend fun getFileDetail(fileId: Int): AppResult<FileDetail, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<FileDetailApi.Response>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.GET,
                            path = "/api/file/detail",
                            params = mapOf("file_id" to fileId),
                        ),
                    )
                },
            ).map { data ->
                data.toDomain() ?: FileDetail(fileId, "", "", 0L, "", false, null, null)
            }

    /**
     * The server's CreateFolderResponse is decoded but dropped by map {}. Only success or failure
     * reaches the caller.
     */
    override suspend fun createFolder(input: CreateFolderInput): AppResult<Unit, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<FileManagementApi.CreateFolderResponse>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file/createFolder",
                            body = FileManagementApi.CreateFolderRequest(input.folderName, input.parentPath, input.zone),
                        ),
                    )
                },
            ).map { }

    /**
     * Posts the id and number of days to the file_management endpoint. The decoded ExtendResponse
     * is discarded the same way as in createFolder.
     */
    override suspend fun extendFile(
        fileId: Int,
        extendDays: Int,
    ): AppResult<Unit, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<FileManagementApi.ExtendResponse>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file_management/extend",
                            body = FileManagementApi.ExtendRequest(fileId, extendDays),
                        ),
                    )
                },
            ).map { }

    /**
     * Sends the file id, target zone and target path in one request. Any copy details in
     * CrossZoneCopyResponse are dropped.
     */
    override suspend fun crossZoneCopy(input: CrossZoneCopyInput): AppResult<Unit, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<FileManagementApi.CrossZoneCopyResponse>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file_management/crossZoneCopy",
                            body = FileManagementApi.CrossZoneCopyRequest(input.fileId, input.targetZone, input.targetPath),
                        ),
                    )
                },
            ).map { }

    /**
     * The envelope's data is typed as Unit, so only the envelope itself decides the outcome
     * through toStandardUnwrapResult.
     */
    override suspend fun deleteFile(input: DeleteFileInput): AppResult<Unit, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file_management/delete",
                            body = FileManagementApi.DeleteRequest(input.fileId),
                        ),
                    )
                },
            ).map { }

    /**
     * Same envelope-only pattern as deleteFile, with the new name sent alongside the file id.
     */
    override suspend fun renameFile(input: RenameFileInput): AppResult<Unit, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file_management/rename",
                            body = FileManagementApi.RenameRequest(input.fileId, input.newName),
                        ),
                    )
                },
            ).map { }

    /**
     * Same envelope-only pattern as deleteFile. The destination is given as newPath.
     */
    override suspend fun moveFile(input: MoveFileInput): AppResult<Unit, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file_management/move",
                            body = FileManagementApi.MoveRequest(input.fileId, input.newPath),
                        ),
                    )
                },
            ).map { }

    /**
     * The operation enum is sent by its apiValue string. The target path and name travel with the
     * ids, and the server's per-file results are mapped one to one. A null operation becomes an
     * empty string and a null results list becomes an empty list. total, success and failed are
     * copied unchanged, so they need not match the size of the results list.
     */
    override suspend fun batchOperation(input: BatchOperationInput): AppResult<BatchOperationResult, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<FileManagementApi.BatchOperationResponse>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file_management/batchOperation",
                            body =
                                FileManagementApi.BatchOperationRequest(
                                    file_ids = input.fileIds,
                                    operation = input.operation.apiValue,
                                    new_path = input.newPath,
                                    new_name = input.newName,
                                ),
                        ),
                    )
                },
            ).map { data ->
                BatchOperationResult(
                    data.operation.orEmpty(),
                    data.total,
                    data.success,
                    data.failed,
                    data.results.orEmpty().map { item ->
                        BatchOperationItemResult(
                            item.file_id,
                            item.success,
                            item.error,
                        )
                    },
                )
            }

    /**
     * Unlike the other management calls, copy goes to /api/file/copy rather than
     * /api/file_management. It is an envelope-only call like deleteFile.
     */
    override suspend fun copyFile(input: CopyFileInput): AppResult<Unit, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.POST,
                            path = "/api/file/copy",
                            body = FileManagementApi.CopyRequest(input.fileId, input.targetPath),
                        ),
                    )
                },
            ).map { }

    private suspend fun fetchFilePage(
        path: String,
        params: Map<String, Any?>,
        page: Int,
        pageSize: Int,
    ): AppResult<FileListPage, String> =
        BusinessSession
            .toStandardUnwrapResult(
                withContext(Dispatchers.IO) {
                    apiClient.request<BusinessSession.ResponseDto<FileListApi.ResponseData>, Unit>(
                        ApiRequest(
                            method = ApiRequest.Method.GET,
                            path = path,
                            params = params,
                        ),
                    )
                },
            ).map { data -> data.toDomain(page, pageSize) ?: FileListPage(emptyList(), page, pageSize, 0) }
}
