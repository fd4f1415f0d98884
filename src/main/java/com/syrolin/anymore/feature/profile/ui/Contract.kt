/*
 * Defines the profile screen's data contract: enums for layout, relation tabs, sorting, view mode
 * and file-type filters, a sealed Event hierarchy of inputs, a sealed Effect hierarchy of one-off
 * outputs, and one immutable State snapshot. UserMessage values appear both inside
 * Effect.ShowMessage and in several nullable State fields, so one message set covers both one-off
 * and stored display. The nested transfer-picker, folder-option, file and breadcrumb types are
 * plain value holders nested inside State. Nothing here has behaviour or mutable state; every type
 * is data only.
 */
package com.syrolin.anymore.feature.profile.ui

import com.syrolin.anymore.service.user.domain.ProfileBusinessCode
import com.syrolin.anymore.service.user.domain.ProfileTheme
import com.syrolin.anymore.service.user.domain.ProfileVerificationBadge
import com.syrolin.anymore.ui.component.AppFileCover

/**
 * Groups every contract type under one name, so they are referenced as Contract.Event,
 * Contract.State and so on.
 */
object Contract {

    enum class Layout { Mobile, Desktop }

    enum class RelationsTab { Following, Followers }

    /**
     * Each constant keeps a lowercase string in apiValue apart from its Kotlin name, so a constant
     * can be renamed without changing that string.
     */
    enum class SortBy(val apiValue: String) {
        CreatedAt("created_at"),
        Name("name"),
        FileSize("file_size"),
    }

    /**
     * Desc is declared first, which makes it ordinal 0; State.sortOrder also defaults to Desc.
     */
    enum class SortOrder(val apiValue: String) {
        Desc("desc"),
        Asc("asc"),
    }

    enum class ViewMode { List, Grid }

    /**
     * Folder sits beside the content categories, so a single selected filter chooses between
     * folders and the kinds of file.
     */
    enum class FileTypeFilter(val apiValue: String) {
        All(""),
        Folder("folder"),
        Image("image"),
        Document("document"),
        Video("video"),
        Archive("archive"),
    }

    sealed interface Event {
        /**
         * The defaults match State's defaults for parentPath and layout, so Load("name") describes
         * the root folder in the mobile layout.
         */
        data class Load(
            val username: String,
            val parentPath: String = "/",
            val layout: Layout = Layout.Mobile,
        ) : Event

        data object Reload : Event
        data class NavigateToPath(val path: String) : Event
        data class OpenFolder(val file: ProfileFileUi) : Event
        data object LoadMoreFiles : Event
        data object ApplySearch : Event
        data object ClearKeyword : Event
        data class KeywordChange(val value: String) : Event
        data class SortByChange(val sortBy: SortBy) : Event
        data class SortOrderChange(val sortOrder: SortOrder) : Event
        data class ViewModeChange(val mode: ViewMode) : Event
        data class FileTypeFilterChange(val filter: FileTypeFilter) : Event
        /**
         * Carries an explicit page number, unlike LoadMoreFiles, which carries none;
         * State.filesPage starts at 1.
         */
        data class LoadFilesPage(val page: Int) : Event
        data class OpenFileDetail(val file: ProfileFileUi) : Event
        data object DismissFileDetail : Event
        /**
         * QuickTransfer and TransferTo both identify a file only by its Int id, the same type as
         * ProfileFileUi.fileId and State.transferringFileId.
         */
        data class QuickTransfer(val fileId: Int) : Event
        data class TransferTo(val fileId: Int) : Event
        data object ConfirmTransferPath : Event
        data object DismissTransferPathPicker : Event
        data object DismissTransferResult : Event
        data class TransferPathNavigate(val path: String) : Event
        data object FollowAndContinueTransfer : Event
        data object ContinuePendingTransfer : Event
        data object DismissFollowTransferPrompt : Event
        data object OpenReportSheet : Event
        data object CloseReportSheet : Event
        data class ReportReasonChange(val value: String) : Event
        data class ReportDescriptionChange(val value: String) : Event
        data object SubmitReport : Event
        data object DismissReportResult : Event
        data object Follow : Event
        data object Unfollow : Event
        data object ManageFiles : Event
        data object EditSettings : Event
        data object CopyProfileLink : Event
        data object SendMessage : Event
        data class OpenRelations(val tab: RelationsTab) : Event
        data object DismissMessage : Event
    }

    sealed interface Effect {
        /**
         * All three fields are plain strings; State has String fields peerUid, nickname and avatar
         * of matching type.
         */
        data class NavigateToImChat(
            val peerUid: String,
            val name: String,
            val avatar: String,
        ) : Effect

        data object NavigateToManageFiles : Effect
        data object NavigateToProfileSettings : Effect
        data class CopyProfileLink(val url: String) : Effect
        data class NavigateToRelations(val tab: RelationsTab) : Effect
        /**
         * The only effect that carries a UserMessage, so every message shown through effects is
         * one of the UserMessage cases below.
         */
        data class ShowMessage(val message: UserMessage) : Effect
    }

    /**
     * Only TransferSuccess and RemoteError carry data; every other case is a singleton. Because of
     * data-class equality, TransferSuccess(3) == TransferSuccess(3) holds while TransferSuccess(3)
     * != TransferSuccess(4).
     */
    sealed interface UserMessage {
        data object LoadProfileFailed : UserMessage
        data object LoadFilesFailed : UserMessage
        data object LinkCopied : UserMessage
        data object SendMessageFailed : UserMessage
        data object FollowSuccess : UserMessage
        data object FollowFailed : UserMessage
        data object UnfollowSuccess : UserMessage
        data object UnfollowFailed : UserMessage
        data object ReportSubmitted : UserMessage
        data object ReportFailed : UserMessage
        data object ReportReasonRequired : UserMessage
        data object TransferFailed : UserMessage
        data object LoginBeforeTransfer : UserMessage
        data class TransferSuccess(val count: Int) : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }

    /**
     * Every field has a default, so State() is a complete starting value: isLoading true, path
     * "/", filesPage 1, filePageSize 50, statsDays and recentSinceDays 7. All fields are val, so
     * any change means a new instance, for example through the generated copy. statsViews,
     * statsDownloads and statsTransfers default to null rather than 0, so an absent value stays
     * distinct from a zero count. hasMoreFiles is stored as its own flag and is not computed from
     * filesTotal, filesPage and filePageSize.
     */
    data class State(
        val isLoading: Boolean = true,
        val businessError: ProfileBusinessCode? = null,
        val username: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val signature: String = "",
        val followerCount: Int = 0,
        val followingCount: Int = 0,
        val publicFileCount: Int = 0,
        val bannerTheme: ProfileTheme = ProfileTheme.Spring,
        val verificationBadges: List<ProfileVerificationBadge> = emptyList(),
        val pinnedFiles: List<ProfileFileUi> = emptyList(),
        val profileUrl: String = "",
        val isSelf: Boolean = false,
        val isLoggedIn: Boolean = false,
        val peerUid: String = "",
        val iFollow: Boolean = false,
        val blockedMe: Boolean = false,
        val resourceRequireFollow: Boolean = false,
        val isRelationLoading: Boolean = false,
        val relationActionLoading: Boolean = false,
        val statsDays: Int = 7,
        val statsViews: Int? = null,
        val statsDownloads: Int? = null,
        val statsTransfers: Int? = null,
        val recentFiles: List<ProfileFileUi> = emptyList(),
        val recentSinceDays: Int = 7,
        val isRecentLoading: Boolean = false,
        val parentPath: String = "/",
        val breadcrumbs: List<BreadcrumbUi> = emptyList(),
        val files: List<ProfileFileUi> = emptyList(),
        val filesPage: Int = 1,
        val filesTotal: Int = 0,
        val hasMoreFiles: Boolean = false,
        val isFilesLoading: Boolean = false,
        val isLoadingMoreFiles: Boolean = false,
        val keyword: String = "",
        val fileTypeFilter: FileTypeFilter = FileTypeFilter.All,
        val sortBy: SortBy = SortBy.CreatedAt,
        val sortOrder: SortOrder = SortOrder.Desc,
        val viewMode: ViewMode = ViewMode.List,
        val layout: Layout = Layout.Mobile,
        val filePageSize: Int = 50,
        val isTransferring: Boolean = false,
        val transferringFileId: Int? = null,
        val showTransferPathPicker: Boolean = false,
        val transferPathPicker: TransferPathPickerState = TransferPathPickerState(),
        val showFollowTransferPrompt: Boolean = false,
        val pendingTransferFileId: Int? = null,
        val pendingTransferKind: PendingTransferKind? = null,
        val followTransferPromptLoading: Boolean = false,
        val showReportSheet: Boolean = false,
        val reportReason: String = "",
        val reportDescription: String = "",
        val isReporting: Boolean = false,
        val reportResultInfo: String? = null,
        val transferResultMessage: UserMessage? = null,
        val fileDetail: ProfileFileUi? = null,
        val message: UserMessage? = null,
        val errorMessage: UserMessage? = null,
    )

    /**
     * Has exactly one constant for each of the two transfer events, QuickTransfer and TransferTo,
     * and State.pendingTransferKind holds it next to pendingTransferFileId.
     */
    enum class PendingTransferKind { Quick, ToPath }

    data class TransferFolderOption(
        val path: String,
        val name: String,
    )

    /**
     * currentPath defaults to "/", the same root string that State.parentPath defaults to, so a
     * fresh picker and a fresh file list start at the same path.
     */
    data class TransferPathPickerState(
        val currentPath: String = "/",
        val folders: List<TransferFolderOption> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: UserMessage? = null,
    )

    /**
     * fileId is an Int while fileSize and createdAt are Long. mimeType has no default and is
     * nullable, so callers must pass it explicitly even when it is null. Only cover can be
     * omitted, and it then defaults to null.
     */
    data class ProfileFileUi(
        val fileId: Int,
        val fileName: String,
        val fileSize: Long,
        val mimeType: String?,
        val isFolder: Boolean,
        val createdAt: Long,
        val cover: AppFileCover? = null,
    )

    data class BreadcrumbUi(
        val name: String,
        val path: String,
    )
}
