package com.syrolin.anymore.feature.file.store.ui.store

object StoreContract {
    /**
     * Sealed, so an exhaustive when over Event stops compiling until a new case is handled. Only
     * CopyFile and DeleteFile carry a card; the other events carry no data.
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
        data class CopyFile(val fileCardState: FileCardState) : Event
        data class DeleteFile(val fileCardState: FileCardState) : Event
    }

    /**
     * With the defaults, a newly built dialog is not submitting and has no result message.
     */
    data class DeleteDialogState(
        val fileIds: List<Int>,
        val fileNames: List<String>,
        val hasFolder: Boolean,
        val isSubmitting: Boolean = false,
        val resultMessage: UserMessage? = null,
    )

    /**
     * Sealed as well, so exhaustive handlers must cover all three effects.
     */
    sealed interface Effect {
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
}
