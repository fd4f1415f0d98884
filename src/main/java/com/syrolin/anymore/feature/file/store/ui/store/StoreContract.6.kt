package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.feature.share.ShareCreateFormState
import com.syrolin.anymore.feature.share.ShareCreateResultUi
import com.syrolin.anymore.feature.share.ShareCreateStep

object StoreContract {
    /**
     * Only fileId and fileName are required. A new sheet starts on the Form step with no result,
     * not creating, and no error.
     */
    data class ShareSheetState(
        val fileId: Long,
        val fileName: String,
        val isFolder: Boolean = false,
        val form: ShareCreateFormState = ShareCreateFormState(),
        val step: ShareCreateStep = ShareCreateStep.Form,
        val result: ShareCreateResultUi? = null,
        val isCreating: Boolean = false,
        val errorMessage: UserMessage? = null,
    )

    /**
     * Screen state with only val fields, so changes go through copy. The defaults describe the
     * root "/" before any load: page 1, total 0, no items, and a single root breadcrumb that
     * matches that path. Every nullable dialog and sheet field, including uploadBatchLimitDialog,
     * defaults to null, so nothing is open at start.
     */
    data class State(
        val isLoading: Boolean = false,
        val isLoadingMore: Boolean = false,
        val isTemp: Boolean = true,
        val path: String = "/",
        val fileList: List<FileCardState> = emptyList(),
        val page: Int = 1,
        val total: Int = 0,
        val hasMore: Boolean = false,
        val directoryTree: DirectoryNode = createRootDirectoryNode(),
        val breadcrumbItems: List<BreadcrumbItem> = listOf(BreadcrumbItem("/", "")),
        val showTreeSheet: Boolean = false,
        val isTreeLoading: Boolean = false,
        val searchKeyword: String = "",
        val isSearchMode: Boolean = false,
        val isSearching: Boolean = false,
        val searchResults: List<FileCardState> = emptyList(),
        val searchErrorMessage: UserMessage? = null,
        val showNewFolderDialog: Boolean = false,
        val newFolderName: String = "",
        val newFolderError: UserMessage? = null,
        val isCreatingFolder: Boolean = false,
        val shareSheet: ShareSheetState? = null,
        // 多选模式
        val isSelectionMode: Boolean = false,
        val selectedFileIds: Set<Int> = emptySet(),
        // 视图偏好
        val isListView: Boolean = true,
        // 排序模式
        val sortMode: SortMode = SortMode.DATE,
        // 文件操作
        val renameDialog: RenameDialogState? = null,
        val pathPicker: PathPickerState? = null,
        val deleteDialog: DeleteDialogState? = null,
        val fileDetailSheet: FileDetailSheetState? = null,
        // 有效期管理
        val extendDialog: ExtendDialogState? = null,
        val renewWindowDays: Int = 3,
        // 批量操作
        val canBatchDelete: Boolean = false,
        val showZoneNotice: Boolean = true,
        // 批量上传超出数量限制提示
        val uploadBatchLimitDialog: Int? = null,
    )

}
