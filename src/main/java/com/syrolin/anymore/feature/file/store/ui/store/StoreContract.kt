/*
 * Describes the store screen as a contract among UI, handler and renderer: the UI sends Event
 * values, the handler publishes immutable State snapshots, and one-shot Effect values carry
 * previews, local file opens and toasts. Each dialog or sheet is a nullable sub-state inside
 * State, where null means hidden, and each carries its own submitting flag and error field so it
 * can show progress and failures while it stays open. Listed files are FileCardState values in a
 * Storage or a Temp variant. User-facing text is carried as UserMessage values instead of raw
 * strings, with RemoteError as the one that holds text.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.feature.share.ShareCreateFormState
import com.syrolin.anymore.feature.share.ShareCreateResultUi
import com.syrolin.anymore.feature.share.ShareCreateStep
import com.syrolin.anymore.service.file.domain.FileDetail
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.component.AppFileType

object StoreContract {
    /**
     * Data objects carry no payload and data classes carry the id, path, name or card the handler
     * needs. Because the interface is sealed, an exhaustive when over Event stops compiling until
     * any new event is handled.
     */
    sealed interface Event {
        data object ClearSearch : Event
        data object ClearSelection : Event
        data object ConfirmNewFolder : Event
        data object DismissNewFolderDialog : Event
        data object DismissExtendDialog : Event
        data object DismissRenameDialog : Event
        data object DismissDeleteDialog : Event
        data object ConfirmRename : Event
        data object ConfirmDelete : Event
        data object BatchMove : Event
        data object ConfirmPathPicker : Event
        data object DismissPathPicker : Event
        data object BatchDelete : Event
        data object ConfirmExtend : Event
        data object ConfirmShare : Event
        data object DismissFileDetail : Event
        /**
         * Card events pass the whole FileCardState, so the handler gets id, name, path, folder
         * flag and variant without looking the file up in fileList again.
         */
        data class CopyFile(val fileCardState: FileCardState) : Event
        data class DeleteFile(val fileCardState: FileCardState) : Event

        /**
         * LoadData and LoadMore pair with State.page, total, hasMore and isLoadingMore, which hold
         * the paging position between the two.
         */
        data object LoadData : Event

        data object LoadMore : Event

        data object OpenTreeSheet : Event

        data object DismissTreeSheet : Event

        data class NavigateToPath(
            val path: String,
        ) : Event

        data object NewFolder : Event

        data class NewFolderNameChange(
            val name: String,
        ) : Event

        data class NewFolderInDirectory(
            val path: String,
        ) : Event

        data class Download(
            val fileCardState: FileCardState,
        ) : Event

        data class Mirror(
            val fileCardState: FileCardState,
        ) : Event

        data class Extend(
            val fileCardState: FileCardState,
        ) : Event

        /**
         * The type does not bound days; the open ExtendDialogState carries maxExtendDays to check
         * it against.
         */
        data class ExtendDaysChange(
            val days: Int,
        ) : Event

        data object DismissZoneNotice : Event

        data object DismissShareSheet : Event

        data object ExitSelectionMode : Event

        data object EnterSelectionMode : Event

        data class MoveFile(
            val fileCardState: FileCardState,
        ) : Event

        data class OpenFolder(
            val fileCardState: FileCardState,
        ) : Event

        data class OpenFilePrimary(
            val fileCardState: FileCardState,
        ) : Event

        data class OpenSearchResult(
            val fileCardState: FileCardState,
        ) : Event

        data class OpenDownloaded(
            val fileCardState: FileCardState,
        ) : Event

        /**
         * The dialog behind this event is driven by State.uploadBatchLimitDialog, an Int? whose
         * non-null value is the number of files actually chosen.
         */
        data object DismissUploadBatchLimitDialog : Event

        data object Upload : Event

        data object UploadFolder : Event

        data object SubmitSearch : Event

        data class SearchKeywordChange(val keyword: String) : Event

        data object Refresh : Event

        data class SelectSortMode(val sortMode: SortMode) : Event

        data object ToggleViewMode : Event

        data class SwitchZone(val isTemp: Boolean) : Event

        /**
         * Selection is keyed by file id, and State.selectedFileIds is a Set, so an id can appear
         * in it at most once however often it is toggled.
         */
        data class ToggleFileSelection(val fileId: Int) : Event

        data class Preview(val fileCardState: FileCardState) : Event

        data class ShowFileDetail(val fileCardState: FileCardState) : Event

        data class Share(val fileCardState: FileCardState) : Event

        data class Transfer(val fileCardState: FileCardState) : Event

        data class ShowRenameDialog(val fileCardState: FileCardState) : Event

        data class RenameNameChange(val name: String) : Event

        data class SelectTreeNode(val path: String) : Event

        data class ToggleTreeNode(val path: String) : Event

        data class PathPickerNavigate(val path: String) : Event

        data class ShareFormChange(val form: ShareCreateFormState) : Event

        data object ResetShareForm : Event

        data object SelectAll : Event

        /**
         * Carries absolute local paths, and the list may hold several items at once.
         */
        data class UploadLocalItems(val absolutePaths: List<String>) : Event

        data object UploadMedia : Event
    }

    /**
     * Serves single and batch deletes, since fileIds and fileNames are lists that can hold one
     * entry or many. isSubmitting defaults to false and resultMessage to null, so a new dialog
     * starts idle.
     */
    data class DeleteDialogState(
        val fileIds: List<Int>,
        val fileNames: List<String>,
        val hasFolder: Boolean,
        val isSubmitting: Boolean = false,
        val resultMessage: UserMessage? = null,
    )

    /**
     * Effects are kept out of State as separate values, so a toast or a file open is not stored in
     * the rendered snapshot.
     */
    sealed interface Effect {
        /**
         * previewKind is a plain String, so the type accepts any value and the receiver must
         * handle kinds it does not know.
         */
        data class PreviewFile(
            val globalFileId: Int,
            val fileName: String,
            val previewKind: String,
        ) : Effect

        data class OpenLocalFile(
            val path: String,
            val fileName: String,
        ) : Effect

        data class Toast(val message: UserMessage) : Effect
    }

    /**
     * Holds the file's current expiry and the chosen and maximum day counts side by side.
     * isLoadingMembership lets the dialog open before maxExtendDays is final, and errorMessage
     * keeps failures inside the dialog.
     */
    data class ExtendDialogState(
        val fileId: Int,
        val fileName: String,
        val expireTimestamp: Long,
        val selectedDays: Int,
        val maxExtendDays: Int,
        val isLoadingMembership: Boolean = false,
        val isSubmitting: Boolean = false,
        val errorMessage: StoreContract.UserMessage? = null,
    )

    /**
     * Every variant exposes these shared properties. size is an already formatted String rather
     * than a byte count, and a null cover means the card has no cover image.
     */
    sealed interface FileCardState {
        val id: Int
        val name: String
        val size: String
        val isFolder: Boolean
        val fileType: AppFileType
        val filePath: String
        val cover: AppFileCover?

        data class Storage(
            override val id: Int,
            override val name: String,
            override val size: String,
            override val isFolder: Boolean,
            override val fileType: AppFileType,
            override val filePath: String,
            override val cover: AppFileCover? = null,
            val createDate: String,
            val highlight: String? = null,
        ) : FileCardState

        /**
         * Apart from the shared properties, every field has a default, so a Temp card can be built
         * from the shared fields alone; expireTimestamp and createdTimestamp then stay 0.
         */
        data class Temp(
            override val id: Int,
            override val name: String,
            override val size: String,
            override val isFolder: Boolean,
            override val fileType: AppFileType,
            override val filePath: String,
            override val cover: AppFileCover? = null,
            val expireTimestamp: Long = 0,
            val createdTimestamp: Long = 0,
            val createDate: String = "",
            val showContinue: Boolean = false,
            val highlight: String? = null,
        ) : FileCardState
    }

    /**
     * isLoading defaults to true, so a sheet created with only a file shows loading until detail
     * or errorMessage is filled in.
     */
    data class FileDetailSheetState(
        val file: FileCardState,
        val detail: FileDetail? = null,
        val isLoading: Boolean = true,
        val errorMessage: UserMessage? = null,
    )

    data class FolderOption(
        val path: String,
        val name: String,
    )

    /**
     * One picker serves four operations; the purpose tells the handler what to do with the chosen
     * folder once it is confirmed.
     */
    enum class PathPickerPurpose {
        Move,
        Copy,
        BatchMove,
        Mirror,
    }

    /**
     * Describes the items being moved or copied through four lists: targetFileIds, sourcePaths,
     * sourceIsFolders and targetFileNames. Browsing starts at currentPath "/", folders holds the
     * entries of that path, and zone is nullable.
     */
    data class PathPickerState(
        val purpose: PathPickerPurpose,
        val targetFileIds: List<Int>,
        val sourcePaths: List<String> = emptyList(),
        val sourceIsFolders: List<Boolean> = emptyList(),
        val targetFileNames: List<String> = emptyList(),
        val zone: String? = null,
        val currentPath: String = "/",
        val folders: List<FolderOption> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: UserMessage? = null,
    )

    /**
     * Keeps currentName next to the edited newName, so the dialog can show the original while the
     * user types, with errors kept in the dialog.
     */
    data class RenameDialogState(
        val fileId: Int,
        val currentName: String,
        val newName: String,
        val isSubmitting: Boolean = false,
        val errorMessage: UserMessage? = null,
    )

    /**
     * fileId is a Long while FileCardState.id is an Int, so building this from a card needs an
     * explicit toLong(). The sheet starts on ShareCreateStep.Form with a default form, and result
     * stays null until a share is created.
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

    // ─── ViewState ─────────────────────────────────────────────────────────────

    data class State(
        // 页面加载状态
        val isLoading: Boolean = false,
        val isLoadingMore: Boolean = false,
        // 存储类型
        val isTemp: Boolean = true,
        // 当前路径
        val path: String = "/",
        // 文件列表
        val fileList: List<FileCardState> = emptyList(),
        // 分页
        val page: Int = 1,
        val total: Int = 0,
        val hasMore: Boolean = false,
        // 目录树
        val directoryTree: DirectoryNode = createRootDirectoryNode(),
        // 面包屑
        val breadcrumbItems: List<BreadcrumbItem> = listOf(BreadcrumbItem("/", "")),
        // 目录树底部抽屉状态
        val showTreeSheet: Boolean = false,
        val isTreeLoading: Boolean = false,
        // 搜索状态
        val searchKeyword: String = "",
        val isSearchMode: Boolean = false,
        val isSearching: Boolean = false,
        val searchResults: List<FileCardState> = emptyList(),
        val searchErrorMessage: UserMessage? = null,
        // 新建文件夹弹窗
        val showNewFolderDialog: Boolean = false,
        val newFolderName: String = "",
        val newFolderError: UserMessage? = null,
        val isCreatingFolder: Boolean = false,
        // 分享底部抽屉
        val shareSheet: ShareSheetState? = null,
        // 批量选择模式
        val isSelectionMode: Boolean = false,
        val selectedFileIds: Set<Int> = emptySet(),
        // 列表/网格视图切换
        val isListView: Boolean = true,
        // 排序模式
        val sortMode: SortMode = SortMode.DATE,
        // 重命名弹窗
        val renameDialog: RenameDialogState? = null,
        // 批量移动/复制的路径选择器
        val pathPicker: PathPickerState? = null,
        // 批量删除确认弹窗
        val deleteDialog: DeleteDialogState? = null,
        // 文件详情底部抽屉
        val fileDetailSheet: FileDetailSheetState? = null,
        // 续期弹窗
        val extendDialog: ExtendDialogState? = null,
        val renewWindowDays: Int = 3,
        // 权限判断
        val canBatchDelete: Boolean = false,
        // 空间类型切换顶部提示条
        val showZoneNotice: Boolean = true,
        // 批量上传数量超限弹窗（非 null 时展示，携带实际选择的文件数量）
        val uploadBatchLimitDialog: Int? = null,
    )

    // ─── 一次性消息 ──────────────────────────────────────
    sealed interface UserMessage {
        // The data objects carry no text; the UI maps each to its own wording, and the data
        // classes add only the numbers or names that wording needs.
        data object CopySuccess : UserMessage
        data object CopyFailed : UserMessage
        data object DeleteSuccess : UserMessage
        data object DeleteFailed : UserMessage
        data object BatchMoveComplete : UserMessage
        data object BatchMoveFailed : UserMessage
        // Reports both counts, for example five selected files where three are deleted give
        // success 3 and failed 2.
        data class BatchDeletePartial(val success: Int, val failed: Int) : UserMessage
        data object BatchDeleteFailed : UserMessage
        data object BatchDeletePaidOnly : UserMessage

        data object LoadDirectoryFailed : UserMessage

        data object SearchFailed : UserMessage

        data object FileInfoUnavailable : UserMessage

        data object PreviewNotSupported : UserMessage

        data object UploadReadFileInfoFailed : UserMessage

        data class UploadSkippedTooLarge(val count: Int) : UserMessage

        // The only message that carries raw text, passing it through as it arrived instead of
        // mapping it to fixed wording.
        data class RemoteError(val text: String) : UserMessage

        data object UploadFolderCreateFailed : UserMessage

        data object ShareCreateFailed : UserMessage

        data object LocalFileMissingDownloadFirst : UserMessage

        data object ShareNeedDownloadOrPreview : UserMessage

        data object ExpiredCannotShare : UserMessage

        data object ShareFolderStorageOnly : UserMessage

        data object ShareFolderSystemBlocked : UserMessage

        data object TransferEnqueued : UserMessage

        data object FolderCreateFailed : UserMessage

        data class FolderCreateSuccess(val folderName: String) : UserMessage

        data object MirrorFailed : UserMessage

        data object MirrorSuccess : UserMessage

        data object MoveFailed : UserMessage

        data object MoveSuccess : UserMessage

        data object RenameFailed : UserMessage

        data object RenameSuccess : UserMessage

        data object FolderNameRequired : UserMessage

        data object RenameNameRequired : UserMessage

        data object MoveToSubfolderForbidden : UserMessage

        data object LinkCopied : UserMessage

        data object ExtendFailed : UserMessage

        // Carries the number of days added, so the toast can state it.
        data class ExtendSuccess(val days: Int) : UserMessage
    }
}
