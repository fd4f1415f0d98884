package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.feature.share.ShareCreateFormState

object StoreContract {
    /**
     * Sealed, so a `when` over Event used as an expression must cover every subtype; adding an
     * event breaks such handlers until they handle it.
     */
    sealed interface Event {
        /**
         * Events without a payload are data objects, which gives them a readable toString and
         * singleton equality.
         */
        data object Upload : Event

        data object UploadFolder : Event

        data object SubmitSearch : Event

        data class SearchKeywordChange(val keyword: String) : Event

        data object Refresh : Event

        data class SelectSortMode(val sortMode: SortMode) : Event

        data object ToggleViewMode : Event

        data class SwitchZone(val isTemp: Boolean) : Event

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
    }
}
