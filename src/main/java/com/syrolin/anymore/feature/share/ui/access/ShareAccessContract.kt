/*
 * Defines the state, user events, effects and message values for a share access screen, grouped
 * under one object as immutable types. The state holds the share's metadata, file list, permission
 * flags, transfer flags and a nested folder picker state for choosing a transfer destination.
 * Messages are sealed values rather than text, and only RemoteError carries a raw string.
 */
package com.syrolin.anymore.feature.share.ui.access

import com.syrolin.anymore.service.share.domain.ShareAccessFile

object ShareAccessContract {
    /**
     * Holds a known value for State.trafficBillingMode, which is a plain string that defaults to
     * empty.
     */
    object TrafficBillingMode {
        const val OWNER_INSUFFICIENT_FALLBACK_VISITOR = "owner_insufficient_fallback_visitor"
    }

    /**
     * Every field has a default, so State() is a valid starting value in which download is allowed
     * and preview is not.
     */
    data class State(
        val shareUuid: String = "",
        val grantExpiresAt: Long = 0L,
        val title: String = "",
        val description: String = "",
        val fileName: String = "",
        val fileSize: Long = 0L,
        val ownerName: String = "",
        val ownerUsername: String = "",
        val ownerAvatar: String = "",
        val files: List<ShareAccessFile> = emptyList(),
        val allowDownload: Boolean = true,
        val allowPreview: Boolean = false,
        val trafficBillingMode: String = "",
        val trafficBillingHint: String = "",
        val showDownloadFallbackConfirm: Boolean = false,
        val hasFilePreviewBenefit: Boolean = true,
        val isTransferring: Boolean = false,
        val showTransferPathPicker: Boolean = false,
        val transferPathPicker: TransferPathPickerState = TransferPathPickerState(),
        val transferSuccessMessage: UserMessage? = null
    )

    sealed interface UserMessage {
        data object PreviewNotSupported : UserMessage
        data object PreviewFailed : UserMessage
        data object DownloadEnqueued : UserMessage
        data object GrantExpired : UserMessage
        data object NetworkError : UserMessage
        data object NoFilesToTransfer : UserMessage
        data object TransferFailed : UserMessage
        data object TransferSuccess : UserMessage
        /**
         * Carries counts of succeeded and failed items, unlike the plain TransferSuccess and
         * TransferFailed outcomes.
         */
        data class TransferResult(val success: Int, val failed: Int) : UserMessage
        data object LoadFolderFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }

    data class TransferFolderOption(
        val path: String,
        val name: String
    )

    /**
     * Starts at the root path "/" with no folders, and its errorMessage reuses UserMessage, for
     * example LoadFolderFailed.
     */
    data class TransferPathPickerState(
        val currentPath: String = "/",
        val folders: List<TransferFolderOption> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: UserMessage? = null
    )

    sealed interface Event {
        data object Preview : Event
        data object Download : Event
        data object ConfirmDownloadFallback : Event
        data object DismissDownloadFallbackConfirm : Event
        data object RefreshFilePreviewBenefit : Event
        data object Transfer : Event
        data object TransferTo : Event
        /**
         * Carries the folder path to show next in the transfer path picker.
         */
        data class TransferPathNavigate(val path: String) : Event
        data object ConfirmTransferPath : Event
        data object DismissTransferPathPicker : Event
        data object DismissTransferSuccess : Event
    }

    sealed interface Effect {
        data class Toast(val message: UserMessage) : Effect
        data object NavigateToFiles : Effect
        /**
         * Bundles the file id, name and video flag with the shareUuid of the share the file came
         * from.
         */
        data class OpenPreview(
            val globalFileId: Int,
            val fileName: String,
            val isVideo: Boolean,
            val shareUuid: String
        ) : Effect
    }
}
