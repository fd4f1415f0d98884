/*
 * Defines the discovery feature's UI contract as plain immutable types: a Screen value saying
 * which page is shown, a single State holding the data for every page, the Event inputs a page can
 * send, and one-off Effect outputs for previewing a file or showing a message. UI models such as
 * CollectionUi, CollectionDetailUi and FileViewUi sit inside State, while FileActionTarget pins
 * down the file that a report or transfer acts on.
 */
package com.syrolin.anymore.feature.discovery.ui

import com.syrolin.anymore.feature.discovery.DiscoveryPreviewRequest

object Contract {
    /**
     * Each page that needs context carries its own ids. CollectionDetail holds a collection id,
     * and FileView holds the eid together with the collection and file ids.
     */
    sealed interface Screen {
        data object CollectionList : Screen
        data class CollectionDetail(val collectionId: Long) : Screen
        data class FileView(val eid: String, val collectionId: Long, val fileId: Long) : Screen
        data object TransferPathPicker : Screen
    }

    /**
     * Fixed outcomes are data objects, so two equal messages compare equal. Only RemoteError
     * carries free text.
     */
    sealed interface UserMessage {
        data object FollowSuccess : UserMessage
        data object FollowFailed : UserMessage
        data object ReportSubmitted : UserMessage
        data object ReportFailed : UserMessage
        data object ReportReasonRequired : UserMessage
        data object TransferSuccess : UserMessage
        data object TransferFailed : UserMessage
        data object LoadFailed : UserMessage
        data object LoadDirectoryFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }

    data class CollectionUi(
        val id: Long,
        val title: String,
        val description: String,
        val coverImage: String,
        val itemCount: Int,
    )

    data class FileOwnerUi(
        val username: String,
        val nickname: String,
        val avatar: String,
    )

    /**
     * previewKind is a plain String, and valid is a separate flag on the item.
     */
    data class FileItemUi(
        val fileId: Long,
        val eid: String,
        val fileName: String,
        val fileSize: Long,
        val mimeType: String,
        val note: String,
        val createdAt: Long,
        val owner: FileOwnerUi,
        val profileUrl: String,
        val valid: Boolean,
        val previewKind: String,
    )

    data class CollectionDetailUi(
        val id: Long,
        val title: String,
        val description: String,
        val coverImage: String,
        val itemCount: Int,
        val items: List<FileItemUi>,
    )

    /**
     * Unlike FileItemUi, which nests a FileOwnerUi, the owner fields are flattened here. Transfer
     * needs two flags: whether following is required, and whether the current user already
     * follows.
     */
    data class FileViewUi(
        val eid: String,
        val collectionId: Long,
        val collectionTitle: String,
        val fileId: Long,
        val fileName: String,
        val fileSize: Long,
        val mimeType: String,
        val note: String,
        val createdAt: Long,
        val previewKind: String,
        val canPreview: Boolean,
        val ownerUsername: String,
        val ownerNickname: String,
        val ownerAvatar: String,
        val ownerProfileUrl: String,
        val transferRequireFollow: Boolean,
        val transferIFollow: Boolean,
    )

    /**
     * Holds the same five fields as DiscoveryPreviewRequest, so toPublic converts it without loss.
     */
    data class PreviewRequest(
        val eid: String,
        val collectionId: Long,
        val fileId: Long,
        val fileName: String,
        val previewKind: String,
    ) {
        // Copies every field one-to-one into the request type that callers of the discovery pages
        // receive.
        fun toPublic(): DiscoveryPreviewRequest {
            return DiscoveryPreviewRequest(
                eid = eid,
                collectionId = collectionId,
                fileId = fileId,
                fileName = fileName,
                previewKind = previewKind,
            )
        }
    }

    /**
     * Names a file by its collection id, file id, eid and display name. State stores one for the
     * report dialog and one for the transfer target.
     */
    data class FileActionTarget(
        val collectionId: Long,
        val fileId: Long,
        val eid: String,
        val fileName: String,
    )

    /**
     * PreviewFile and ShowMessage are the two one-off outputs. They are kept apart from State,
     * which only holds the current view.
     */
    sealed interface Effect {
        data class PreviewFile(val request: PreviewRequest) : Effect
        data class ShowMessage(val message: UserMessage) : Effect
    }

    data class TransferFolderOption(
        val path: String,
        val name: String,
    )

    /**
     * Starts at the root path "/" with no folders, not loading and no error.
     */
    data class TransferPathPickerState(
        val currentPath: String = "/",
        val folders: List<TransferFolderOption> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: UserMessage? = null,
    )

    /**
     * Defaults to the CollectionList screen with isLoading true, so the first view shows loading
     * before any collections exist. actionLoadingEid is a single nullable string, so at most one
     * eid can be marked at a time. Report and transfer each keep a nullable FileActionTarget.
     * hasFilePreviewBenefit defaults to true.
     */
    data class State(
        val screen: Screen = Screen.CollectionList,
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val collections: List<CollectionUi> = emptyList(),
        val selectedCollectionId: Long? = null,
        val detail: CollectionDetailUi? = null,
        val fileView: FileViewUi? = null,
        val actionLoadingEid: String? = null,
        val followLoading: Boolean = false,
        val showReportDialog: FileActionTarget? = null,
        val reportReason: String = "",
        val reportResultInfo: String? = null,
        val transferPathPicker: TransferPathPickerState = TransferPathPickerState(),
        val transferTarget: FileActionTarget? = null,
        val transferResultMessage: UserMessage? = null,
        val errorMessage: UserMessage? = null,
        val hasFilePreviewBenefit: Boolean = true,
    )

    /**
     * Each page's user actions and the loading requests are listed as one sealed set. Only
     * OpenCollection, OpenFile, ReportReasonChange and TransferPathNavigate carry data.
     */
    sealed interface Event {
        data object LoadCollections : Event
        data object RefreshCollections : Event
        data class OpenCollection(val collectionId: Long) : Event
        data class OpenFile(val item: FileItemUi) : Event
        data object BackToList : Event
        data object BackToCollectionDetail : Event
        data object PreviewFromFileView : Event
        data object RefreshFilePreviewBenefit : Event
        data object ReportFromFileView : Event
        data class ReportReasonChange(val value: String) : Event
        data object SubmitReport : Event
        data object CloseReportDialog : Event
        data object TransferFromFileView : Event
        /**
         * Carries the folder path to open inside the transfer path picker.
         */
        data class TransferPathNavigate(val path: String) : Event
        data object ConfirmTransferPath : Event
        data object DismissTransferPathPicker : Event
        data object FollowAndTransfer : Event
        data object DismissReportResult : Event
        data object DismissTransferResult : Event
    }
}
