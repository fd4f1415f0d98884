/*
 * Declares every suspend file operation that the use cases delegate to. Each returns an AppResult
 * whose error side is a String. Listing, folder listing and search share the FileListPage result,
 * while change operations return Unit on success. The batch operation is the only one that returns
 * its own result type.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun listFiles(query: ListFilesQuery): AppResult<FileListPage, String>

    suspend fun listFolders(query: ListFoldersQuery): AppResult<FileListPage, String>

    suspend fun getFileDetail(fileId: Int): AppResult<FileDetail, String>

    suspend fun searchFiles(query: SearchFilesQuery): AppResult<FileListPage, String>

    suspend fun createFolder(input: CreateFolderInput): AppResult<Unit, String>

    suspend fun renameFile(input: RenameFileInput): AppResult<Unit, String>

    suspend fun moveFile(input: MoveFileInput): AppResult<Unit, String>

    suspend fun copyFile(input: CopyFileInput): AppResult<Unit, String>

    suspend fun deleteFile(input: DeleteFileInput): AppResult<Unit, String>

    suspend fun crossZoneCopy(input: CrossZoneCopyInput): AppResult<Unit, String>

    /**
     * Unlike the other change operations, this one takes raw arguments instead of an input object.
     */
    suspend fun extendFile(fileId: Int, extendDays: Int): AppResult<Unit, String>

    suspend fun batchOperation(input: BatchOperationInput): AppResult<BatchOperationResult, String>
}
