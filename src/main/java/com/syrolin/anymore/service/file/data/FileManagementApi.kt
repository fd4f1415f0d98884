/*
 * Holds the kotlinx.serialization request and response bodies for file management: extending,
 * folders, copy, move, rename, delete and batch work. Property names are snake_case and become the
 * JSON keys as written. Request classes mostly lack defaults, so callers must supply every field.
 * Response classes default every field, so absent keys decode to zero, empty or false instead of
 * failing.
 */
package com.syrolin.anymore.service.file.data

import kotlinx.serialization.Serializable

/**
 * 文件管理高级操作相关 DTO。
 */
object FileManagementApi {

    /**
     * extend_days is passed through unchecked, so zero or negative values reach the server as
     * given.
     */
    @Serializable
    data class ExtendRequest(
        val file_id: Int,
        val extend_days: Int
    )

    /**
     * A missing new_expires_at decodes as 0L, which cannot be told apart from a real zero.
     */
    @Serializable
    data class ExtendResponse(
        val file_id: Int = 0,
        val new_expires_at: Long = 0L
    )

    /**
     * parent_path and zone are plain strings with no format enforced here.
     */
    @Serializable
    data class CreateFolderRequest(
        val folder_name: String,
        val parent_path: String,
        val zone: String
    )

    /**
     * An empty folder_path may mean the key was absent, not an empty path.
     */
    @Serializable
    data class CreateFolderResponse(
        val file_id: Int = 0,
        val folder_name: String = "",
        val folder_path: String = ""
    )

    /**
     * 文件复制请求。
     */
    @Serializable
    data class CopyRequest(
        val file_id: Int,
        val target_path: String
    )

    /**
     * 跨区复制请求。
     */
    @Serializable
    data class CrossZoneCopyRequest(
        val file_id: Int,
        val target_zone: String,
        val target_path: String
    )

    /**
     * 文件移动请求。
     */
    @Serializable
    data class MoveRequest(
        val file_id: Int,
        val new_path: String
    )

    /**
     * 文件重命名请求。
     */
    @Serializable
    data class RenameRequest(
        val file_id: Int,
        val new_name: String
    )

    /**
     * 删除文件请求。
     */
    @Serializable
    data class DeleteRequest(
        val file_id: Int
    )

    /**
     * target_file_id of 0 likewise may only mean the key was missing.
     */
    @Serializable
    data class CrossZoneCopyResponse(
        val target_file_id: Int = 0,
        val target_path: String = ""
    )

    /**
     * 批量操作请求。
     */
    @Serializable
    data class BatchOperationRequest(
        val file_ids: List<Int>,
        val operation: String,
        val new_path: String? = null,
        val new_name: String? = null
    )

    /**
     * 批量操作结果项。
     */
    @Serializable
    data class BatchOperationItemResult(
        val file_id: Int = 0,
        val success: Boolean = false,
        val error: String? = null
    )

    /**
     * 批量操作响应。
     */
    @Serializable
    data class BatchOperationResponse(
        val operation: String = "",
        val total: Int = 0,
        val success: Int = 0,
        val failed: Int = 0,
        val results: List<BatchOperationItemResult> = emptyList()
    )
}
