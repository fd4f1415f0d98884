package com.syrolin.anymore.feature.share.ui.myshares

import com.syrolin.anymore.feature.share.ShareCreateFormState
import com.syrolin.anymore.feature.share.ShareCreateResultUi
import com.syrolin.anymore.feature.share.ShareCreateStep
import com.syrolin.anymore.feature.share.poster.SharePosterPayload

/**
 * 我的分享页契约定义。
 *
 * 包含：
 * - [State]：页面数据（列表、统计、各阶段状态）
 * - [Event]：用户操作（筛选、批量、编辑、创建、复制、海报）
 * - [Effect]：一次性副作用（导航、Toast、剪贴板）
 */
object Contract {
    /**
     * 页面状态。
     *
     * @property isLoading 首屏【分享列表】加载中
     * @property isRefreshing 刷新中
     * @property isLoadingMore 加载更多中
     * @property hasLoadedFirstPage 首屏数据是否已加载完成
     * @property items 当前已加载的分享列表
     * @property selectedStatus 当前选中的筛选标签
     * @property searchKeyword 搜索关键词
     * @property summary 各状态计数统计
     * @property isSummaryLoading 计数统计加载中
     * @property hasMore 是否还有更多数据可加载
     * @property errorMessage 页面级错误消息
     * @property showCreateSheet 是否显示创建分享底部抽屉
     * @property showAccessSheet 是否显示访问分享底部抽屉
     * @property showBatchCancelConfirm 是否显示批量取消分享确认弹窗
     * @property copiedComboShareId 当前已复制组合格式的分享 ID
     * @property createFileId 创建时使用的文件 ID
     * @property isCreatingShare 创建分享异步进行中
     * @property createErrorMessage 创建分享的错误消息
     * @property editTarget 编辑目标分享（null 表示未打开编辑弹窗）
     * @property editTitle 编辑弹窗：分享标题
     * @property editExpiresDays 编辑弹窗：有效期天数
     * @property editDescription 编辑弹窗：分享说明
     * @property editMaxVisits 编辑弹窗：总访问次数限制
     * @property editMaxDownloads 编辑弹窗：下载次数限制
     * @property editAllowDownload 编辑弹窗：是否允许下载
     * @property editAllowPreview 编辑弹窗：是否允许预览
     * @property editRequireLogin 编辑弹窗：是否需要登录
     * @property editIsLoadingDetail 编辑弹窗：详情加载中
     * @property isSavingEdit 保存编辑异步进行中
     * @property editErrorMessage 编辑弹窗错误消息
     * @property statsTarget 统计目标分享（null 表示未打开统计弹窗）
     * @property statsContent 统计详情内容
     * @property isLoadingStats 统计详情加载中
     * @property statsErrorMessage 统计详情错误消息
     * @property cancelConfirmTarget 待取消分享（null 表示未显示确认弹窗）
     * @property isCancelling 取消分享异步进行中
     * @property isBatchMode 批量选择模式开关
     * @property selectedShareIds 批量模式下选中的分享 ID 集合
     * @property isBatchCancelling 批量取消异步进行中
     * @property showFilePicker 是否显示文件选择抽屉
     * @property pickerFiles 文件选择器已加载的云盘文件列表
     * @property pickerLoading 文件列表加载中
     * @property createFileName 待创建分享的目标文件名
     * @property createSelectedFiles 创建抽屉内已选文件列表
     * @property createForm 创建分享表单
     * @property createStep 创建抽屉当前步骤
     * @property createResult 创建分享成功后的结果
     * @property pickerSelectedIds 文件选择器中选中的文件 ID 集合
     */
    data class State(
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false,
        val hasLoadedFirstPage: Boolean = false,
        val items: List<ShareItemUi> = emptyList(),
        val selectedStatus: String = "all",
        val searchKeyword: String = "",
        val summary: SummaryCounts = SummaryCounts(),
        val isSummaryLoading: Boolean = false,
        val hasMore: Boolean = true,
        val errorMessage: UserMessage? = null,
        val showCreateSheet: Boolean = false,
        val showAccessSheet: Boolean = false,
        val showBatchCancelConfirm: Boolean = false,
        val copiedComboShareId: Long? = null,
        val createFileId: String = "",
        val isCreatingShare: Boolean = false,
        val createErrorMessage: UserMessage? = null,

        // ── 编辑分享 ──
        val editTarget: ShareItemUi? = null,
        val editTitle: String = "",
        val editExpiresDays: Int = 7,
        val editDescription: String = "",
        val editMaxVisits: Int = 0,
        val editMaxDownloads: Int = 0,
        val editAllowDownload: Boolean = true,
        val editAllowPreview: Boolean = true,
        val editRequireLogin: Boolean = false,
        val editIsLoadingDetail: Boolean = false,
        val isSavingEdit: Boolean = false,
        val editErrorMessage: UserMessage? = null,

        // ── 分享统计 ──
        val statsTarget: ShareItemUi? = null,
        val statsContent: ShareStatsUi? = null,
        val isLoadingStats: Boolean = false,
        val statsErrorMessage: UserMessage? = null,

        // ── 取消分享 ──
        val cancelConfirmTarget: ShareItemUi? = null,
        val isCancelling: Boolean = false,

        // ── 批量操作 ──
        val isBatchMode: Boolean = false,
        val selectedShareIds: Set<Long> = emptySet(),
        val isBatchCancelling: Boolean = false,

        // ── 文件选择器 ──
        val showFilePicker: Boolean = false,
        val pickerFiles: List<PickerFileUi> = emptyList(),
        val pickerLoading: Boolean = false,
        val createFileName: String = "",
        val createSelectedFiles: List<PickerFileUi> = emptyList(),
        val createForm: ShareCreateFormState = ShareCreateFormState(),
        val createStep: ShareCreateStep = ShareCreateStep.Form,
        val createResult: ShareCreateResultUi? = null,
        val pickerSelectedIds: Set<Int> = emptySet(),
        val existingShareByPath: ExistingShareUi? = null,

        // ── 分享海报 ──
        val posterTarget: ShareItemUi? = null,
        val posterSaving: Boolean = false,
        val posterMessage: UserMessage? = null,
        val detailTarget: ShareItemUi? = null,
        val detailLoading: Boolean = false
    )

    /**
     * 分享项 UI 模型。
     *
     * @property id 分享记录 ID
     * @property title 分享标题
     * @property fileName 关联的文件名
     * @property shortUrl 短链接 URL
     * @property sharePassword 提取码
     * @property status 分享状态
     * @property expiresAt 过期时间戳
     * @property visitCount 访问次数
     * @property downloadCount 下载次数
     * @property maxVisits 最大访问限制
     * @property maxDownloads 最大下载限制
     * @property createdAt 创建时间戳
     * @property isFolder 是否为文件夹分享
     * @property allowDownload 是否允许下载
     * @property allowPreview 是否允许预览
     * @property requireLogin 是否需要登录访问
     */
    data class ShareItemUi(
        val id: Long,
        val title: String,
        val fileName: String,
        val shortUrl: String,
        val sharePassword: String,
        val pickupPhrase: String = "",
        val status: String,
        val expiresAt: Long = 0L,
        val visitCount: Int,
        val downloadCount: Int,
        val maxVisits: Int = 0,
        val maxDownloads: Int = 0,
        val createdAt: Long = 0L,
        val isFolder: Boolean = false,
        val allowDownload: Boolean? = null,
        val allowPreview: Boolean? = null,
        val requireLogin: Boolean? = null
    )

    /**
     * 各状态分享数量汇总。
     *
     * @property all 全部分享数量
     * @property active 有效状态数量
     * @property expired 已过期数量
     * @property disabled 已失效数量
     */
    data class SummaryCounts(
        val all: Int = 0,
        val active: Int = 0,
        val expired: Int = 0,
        val disabled: Int = 0
    )

    /**
     * 分享统计详情 UI 模型。
     *
     * @property title 分享标题
     * @property fileName 文件名
     * @property status 状态文本
     * @property totalVisits 总访问次数
     * @property uniqueVisitors 独立访客数
     * @property downloads 下载次数
     * @property expiresAt 过期时间戳
     * @property allowDownload 是否允许下载
     * @property allowPreview 是否允许预览
     * @property requireLogin 是否需要登录
     * @property createdAt 创建时间戳
     */
    data class ShareStatsUi(
        val title: String,
        val fileName: String,
        val status: String,
        val totalVisits: Int,
        val uniqueVisitors: Int,
        val downloads: Int,
        val expiresAt: Long = 0L,
        val allowDownload: Boolean = true,
        val allowPreview: Boolean = true,
        val requireLogin: Boolean = false,
        val createdAt: Long = 0L
    )

    /**
     * 已存在分享的信息，用于"文件已分享"提示。
     */
    data class ExistingShareUi(
        val title: String,
        val shortUrl: String,
        val sharePassword: String,
        val fileName: String
    )

    /**
     * 文件选择器中的文件 UI 模型。
     *
     * @property id 文件 ID
     * @property name 文件名
     * @property path 文件路径
     */
    data class PickerFileUi(
        val id: Int,
        val name: String,
        val path: String
    )

    /**
     * 用户操作事件。
     */
    sealed interface Event {
        data object Load : Event
        data object Refresh : Event
        data object LoadMore : Event
        // status is a plain string and is held as State.selectedStatus, whose default is "all"; no
        // other values are fixed by these types.
        data class StatusFilter(val status: String) : Event
        data class SearchKeywordChange(val keyword: String) : Event
        data object CreateShareClick : Event
        data object DismissCreateSheet : Event
        data object OpenAccessSheet : Event
        data object DismissAccessSheet : Event
        // This holds the ShareItemUi value as it was when sent; the model is immutable, so a later
        // reload of State.items does not change it.
        data class ShowDetail(val item: ShareItemUi) : Event
        data object DismissDetail : Event
        // Carries the link and pickup code of a share opened from the access sheet; the same pair
        // reappears in Effect.NavigateOpenedShare, which adds only the autoDownload flag.
        data class ShareAccessOpenSuccess(
            val shortUrl: String,
            val pickupCode: String
        ) : Event

        data class ShowPoster(val item: ShareItemUi) : Event
        data object DismissPoster : Event
        // The payload type comes from the poster package; this contract only carries it.
        data class SavePoster(val payload: SharePosterPayload) : Event
        data object DismissPosterMessage : Event

        data class CopyPickup(val item: ShareItemUi) : Event
        data class CopyCombo(val item: ShareItemUi) : Event
        data class CopyPhrase(val item: ShareItemUi) : Event
        data class CopyLink(val item: ShareItemUi) : Event
        // Unlike the four item-based copy events above, this carries ready-made text.
        data class CopyText(val text: String) : Event

        // value is a String, matching State.createFileId, while the picker events identify files
        // by Int ids.
        data class CreateFileIdChange(val value: String) : Event
        data class CreateFormChange(val form: ShareCreateFormState) : Event
        data object ConfirmCreateShare : Event
        data object ResetCreateForm : Event

        // ── 编辑分享 ──
        data class ShowEdit(val item: ShareItemUi) : Event
        data class EditTitleChange(val value: String) : Event
        data class EditExpiresDaysChange(val days: Int) : Event
        data class EditDescriptionChange(val value: String) : Event
        data class EditMaxVisitsChange(val value: Int) : Event
        data class EditMaxDownloadsChange(val value: Int) : Event
        data class EditAllowDownloadChange(val value: Boolean) : Event
        data class EditAllowPreviewChange(val value: Boolean) : Event
        data class EditRequireLoginChange(val value: Boolean) : Event
        // Carries no item; the share being edited is held in State.editTarget.
        data object ConfirmEdit : Event
        data object DismissEdit : Event

        // ── 分享统计 ──
        data class ShowStats(val item: ShareItemUi) : Event
        data object DismissStats : Event
        // Carries no item; the stats dialog's share is held in State.statsTarget.
        data object RetryStats : Event

        // ── 取消分享 ──
        data class RequestCancel(val item: ShareItemUi) : Event
        // Carries no item; the pending share is held in State.cancelConfirmTarget.
        data object ConfirmCancel : Event
        data object DismissCancelConfirm : Event

        // ── 批量操作 ──
        data object ToggleBatchMode : Event
        // shareId is a Long, matching ShareItemUi.id. State.selectedShareIds is a Set, so an id is
        // held at most once.
        data class ToggleShareSelection(val shareId: Long) : Event
        // State.items holds only the pages loaded so far, so the current page does not cover
        // shares that are not yet loaded.
        data object ToggleSelectAllCurrentPage : Event
        data object RequestBatchCancel : Event
        // Carries no ids; the selection is held in State.selectedShareIds.
        data object ConfirmBatchCancel : Event
        data object DismissBatchCancelConfirm : Event
        data object CancelBatchMode : Event
        data object ClearFilters : Event

        // ── 文件选择器 ──
        data object OpenFilePicker : Event
        data object DismissFilePicker : Event
        // fileId is an Int like PickerFileUi.id, whereas State.createFileId is a String. The name
        // travels with the id, and State keeps a separate createFileName.
        data class SelectCreateFile(val fileId: Int, val fileName: String) : Event
        data object DismissExistingShare : Event
        // fileId has the same Int type as the entries of State.pickerSelectedIds, a Set that holds
        // each id at most once.
        data class TogglePickerFile(val fileId: Int) : Event
        data object ConfirmPickerSelection : Event
    }

    /**
     * 一次性副作用。
     */
    sealed interface Effect {
        data class ShowToast(val message: UserMessage) : Effect
        data class CopyPickupCode(val code: String) : Effect
        /**
         * This and CopySharePhrase carry the whole item rather than finished text, unlike
         * CopyPickupCode and CopyText, which carry a single string.
         */
        data class CopyShareCombo(val item: ShareItemUi) : Effect
        data class CopySharePhrase(val item: ShareItemUi) : Effect
        data class CopyText(val text: String) : Effect
        data object NavigateToFiles : Effect
        /**
         * autoDownload has no default, so every place that builds this effect must supply it.
         */
        data class NavigateOpenedShare(val shortUrl: String, val pickupCode: String, val autoDownload: Boolean) : Effect
    }

    /**
     * 用户可见的消息。
     */
    sealed interface UserMessage {
        /**
         * Most messages are data objects, so two uses of the same message are equal. Only
         * BatchCancelSuccess, RemoteError and PosterSaveFailed carry values, and they compare by
         * those values.
         */
        data object NeedDownloadOrPreview : UserMessage

        data object Copied : UserMessage
        data object LinkMissing : UserMessage
        data object PasswordCopied : UserMessage
        data object PickupMissing : UserMessage
        data object SelectFile : UserMessage
        data object SelectShareFile : UserMessage

        data object CreateFailed : UserMessage

        /** 加载分享失败 */
        data object LoadSharesFailed : UserMessage
        /** 加载文件列表失败 */
        data object LoadFilesFailed : UserMessage
        /** 通用加载失败 */
        data object LoadFailed : UserMessage
        /** 通用保存失败 */
        data object SaveFailed : UserMessage
        /** 通用取消失败 */
        data object CancelFailed : UserMessage
        /** 编辑保存成功 */
        data object SaveSuccess : UserMessage
        /** 取消分享成功 */
        data object CancelSuccess : UserMessage
        /** 批量取消成功 */
        data class BatchCancelSuccess(val count: Int) : UserMessage
        /** 批量取消失败 */
        data object BatchCancelFailed : UserMessage
        /** 远端返回的错误文本 */
        data class RemoteError(val text: String) : UserMessage

        data object PosterNoUrl : UserMessage

        data object PosterSaved : UserMessage

        data object PosterRenderFailed : UserMessage

        data object PosterAlbumPermissionDenied : UserMessage

        /**
         * Unlike the other poster messages, this one carries a text message.
         */
        data class PosterSaveFailed(val message: String) : UserMessage
    }
}
