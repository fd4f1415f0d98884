package com.syrolin.anymore.feature.file.store.ui.store

/**
 * Holds no state; it only groups Effect and Event, which are module-visible because this class is
 * internal.
 */
internal class StoreContract {
    // Navigation/one-shot side effect event
    sealed interface Effect {
        /**
         * Info and Error both carry only a message string, so a receiver can tell them apart only
         * by type.
         */
        data class Info(val message: String) : Effect
        data class Error(val message: String) : Effect
        data class Copied(val snapshot: FileOperationViewModel.CopySnapshot) : Effect
        data class OpenFiles(val keys: List<String>) : Effect
    }

    /**
     * Sealed, so a `when` over events is exhaustive and adding a subtype forces every handler to
     * cover it. Data objects carry no payload, and two dispatches of the same one compare equal.
     */
    sealed interface Event {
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

        data object DismissUploadBatchLimitDialog : Event
    }

}
