/*
 * Declares the contract for the shared-folder access screen in MVI style: one immutable State
 * snapshot, the Event inputs the screen sends, and one-shot Effect outputs. UserMessage cases
 * stand in for user-facing text, both inside State (loadError, picker errorMessage,
 * transferSuccessMessage) and inside Toast effects, so wording is chosen at display time. State
 * splits into an intro phase with a root preview and a browsing phase switched by isBrowsing, with
 * the transfer path picker nested as its own state. Only data types live here, with no transition
 * logic.
 */
package com.syrolin.anymore.feature.share.ui.folder

import com.syrolin.anymore.service.share.domain.ShareFolderBreadcrumb
import com.syrolin.anymore.service.share.domain.ShareFolderItem
import com.syrolin.anymore.service.share.domain.ShareFolderSummary

/**
 * 外链文件夹访问页 MVI 契约
 */
object ShareFolderAccessContract {

    /** 传输路径选择器状态 */
    data class TransferPathPickerState(
        val currentPath: String = "/",
        val folders: List<TransferFolderOption> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: UserMessage? = null
    )

    /**
     * One folder row in the picker; path is the same kind of string that TransferPathNavigate
     * carries, while name is the label.
     */
    data class TransferFolderOption(
        val path: String,
        val name: String
    )

    /**
     * Every field has a default, so State() is a complete starting snapshot: not browsing, nothing
     * selected, no picker or report sheet shown, and summary left null.
     */
    data class State(
        // 访问上下文
        val shareUuid: String = "",
        val grantExpiresAt: Long = 0,

        // 分享基础信息
        val rootFolderId: Long = 0,
        val allowDownload: Boolean = true,
        val title: String = "",
        val description: String = "",
        val ownerName: String = "",
        val ownerUsername: String = "",
        val ownerAvatar: String = "",
        val trafficBillingHint: String = "",

        // Browsing 阶段数据
        val isBrowsing: Boolean = false,
        val items: List<ShareFolderItem> = emptyList(),
        val breadcrumb: List<ShareFolderBreadcrumb> = emptyList(),
        val summary: ShareFolderSummary? = null,
        val currentDirId: Long = 0,
        val total: Int = 0,
        val isLoading: Boolean = false,
        val isLoadingMore: Boolean = false,
        val loadError: UserMessage? = null,

        // 选择 / 转存
        val selectedIds: Set<Long> = emptySet(),
        val isTransferring: Boolean = false,

        // 单文件下载
        val downloadingFileId: Long? = null,

        // 转存选项
        val showTransferPathPicker: Boolean = false,
        val transferPathPicker: TransferPathPickerState = TransferPathPickerState(),
        val transferSuccessMessage: UserMessage? = null,

        // 介绍阶段的根目录预览
        val rootPeekItems: List<ShareFolderItem> = emptyList(),
        val rootTotal: Int = 0,

        // 举报
        val showReportSheet: Boolean = false,
        val reportReason: String = "",
        val reportDescription: String = "",
        val isReportSubmitting: Boolean = false
    )

    /** 展示层用户消息 */
    sealed interface UserMessage {
        data object LoadFolderFailed : UserMessage
        data object DownloadDisallowed : UserMessage
        data object DownloadFailed : UserMessage
        data object DownloadEnqueued : UserMessage
        data object NoFilesToTransfer : UserMessage
        data object TransferFailed : UserMessage
        data object TransferSuccess : UserMessage
        // Carries separate success and failure counts, unlike TransferSuccess, so a partly failed
        // transfer can still be reported with numbers.
        data class TransferResult(val success: Int, val failed: Int) : UserMessage
        data object ReportReasonRequired : UserMessage
        data object ReportSubmitted : UserMessage
        data object ReportFailed : UserMessage
        data object GrantExpired : UserMessage
        // Holds server-supplied text as it is, unlike the other cases, which are fixed messages or
        // carry counts.
        data class RemoteError(val text: String) : UserMessage
    }

    sealed interface Event {
        // 生命周期
        data object LoadRoot : Event
        data object RetryLoad : Event
        data object EnterBrowsing : Event
        /**
         * Like EnterBrowsing, but it names the directory to open first.
         */
        data class EnterBrowsingAt(val dirId: Long) : Event
        data object ExitBrowsing : Event

        // 浏览导航
        data class OpenDir(val dirId: Long) : Event
        data object GoUp : Event
        data object LoadMore : Event

        // 选择 / 转存
        data class ToggleSelect(val item: ShareFolderItem) : Event
        data object ClearSelection : Event
        data object Transfer : Event

        // 单文件下载
        data class DownloadItem(val item: ShareFolderItem) : Event

        // 转存选项选择器
        data object TransferTo : Event
        data object DismissTransferPathPicker : Event
        /**
         * Changes the picker's location only; State.showTransferPathPicker and the selection stay
         * as they are.
         */
        data class TransferPathNavigate(val path: String) : Event
        /**
         * Carries no path, so the destination is whatever the picker state already holds when this
         * arrives.
         */
        data object ConfirmTransferPath : Event
        data object DismissTransferSuccess : Event

        // 举报
        data object OpenReport : Event
        data object CloseReport : Event
        data class ReportReasonChange(val reason: String) : Event
        data class ReportDescriptionChange(val description: String) : Event
        data object SubmitReport : Event
    }

    /**
     * Holds one-shot outputs kept out of State so they are not shown again when State is re-read;
     * Toast is the only case.
     */
    sealed interface Effect {
        data class Toast(val message: UserMessage) : Effect
    }
}
