package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.feature.file.store.domain.SortMode

/**
 * UserMessage is sealed, so a when over it must handle every subtype listed here. Adding a message
 * makes every such when fail to compile until it is handled.
 */
object StoreContract {

    // ─── 一次性消息 ──────────────────────────────────────

    sealed interface UserMessage {
        /**
         * Each data object is a single instance, so sending the same message twice gives two equal
         * values. Anything that skips repeated equal values will drop the second one.
         */
        data object CopySuccess : UserMessage
        data object CopyFailed : UserMessage
        data object DeleteSuccess : UserMessage
        data object DeleteFailed : UserMessage
        data object BatchMoveComplete : UserMessage
        data object BatchMoveFailed : UserMessage
        /**
         * Both counts are carried to the screen. Two results with the same counts compare equal.
         */
        data class BatchDeletePartial(val success: Int, val failed: Int) : UserMessage
        data object BatchDeleteFailed : UserMessage
        data object BatchDeletePaidOnly : UserMessage
    }

    // ─── ViewState ─────────────────────────────────────────────────────────────

    data class State(
        // 页面加载状态
        val isLoading: Boolean,
        val isLoadingMore: Boolean,
        // 存储类型
        val isTemp: Boolean,
        // 当前路径
        val path: String,
        // 文件列表
        val fileList: List<FileCardState>,
        // 分页
        val page: Int,
        val total: Int,
        val hasMore: Boolean,
        // 目录树
        val directoryTree: DirectoryNode,
        // 面包屑
        val breadcrumbItems: List<BreadcrumbItem>,
        // 目录树底部抽屉状态
        val showTreeSheet: Boolean,
        val isTreeLoading: Boolean,
        // 搜索状态
        val searchKeyword: String,
        val isSearchMode: Boolean,
        val isSearching: Boolean,
        val searchResults: List<FileCardState>,
        val searchErrorMessage: UserMessage?,
        // 新建文件夹弹窗
        val showNewFolderDialog: Boolean,
        val newFolderName: String,
        val newFolderError: UserMessage?,
        val isCreatingFolder: Boolean,
        // 分享底部抽屉
        val shareSheet: ShareSheetState?,
        // 批量选择模式
        val isSelectionMode: Boolean,
        val selectedFileIds: Set<Int>,
        // 列表/网格视图切换
        val isListView: Boolean,
        // 排序模式
        val sortMode: SortMode,
        // 重命名弹窗
        val renameDialog: RenameDialogState?,
        // 批量移动/复制的路径选择器
        val pathPicker: PathPickerState?,
        // 批量删除确认弹窗
        val deleteDialog: DeleteDialogState?,
        // 文件详情底部抽屉
        val fileDetailSheet: FileDetailSheetState?,
        // 续期弹窗
        val extendDialog: ExtendDialogState?,
        val renewWindowDays: Int,
        // 权限判断
        val canBatchDelete: Boolean,
        // 空间类型切换顶部提示条
        val showZoneNotice: Boolean,
        // 批量上传数量超限弹窗（非 null 时展示，携带实际选择的文件数量）
        val uploadBatchLimitDialog: Int?,
    )
}
