/*
 * Holds the account settings screen's data model: one immutable State, a sealed set of Event
 * inputs, and a sealed set of UserMessage outcomes that State can hold in its nullable userMessage
 * field. The loaded profile values (username, nickname, gender and so on) sit beside separate edit
 * fields.
 */
package com.syrolin.anymore.feature.account.ui.settings

object Contract {

    /**
     * With the defaults, a new state is loading, with no saving or upload in progress, every text
     * field empty and both crop fields null.
     */
    data class State(
        val isLoading: Boolean = true,
        val isSaving: Boolean = false,
        val isUploadingAvatar: Boolean = false,
        val username: String = "",
        val nickname: String = "",
        val avatarUrl: String = "",
        val phone: String = "",
        val gender: String = "",
        val editNickname: String = "",
        val editFamilyName: String = "",
        val editGivenName: String = "",
        val editGender: String = "",
        val showDeleteConfirmDialog: Boolean = false,
        val cropSourcePath: String? = null,
        val cropSourceExtension: String? = null,
        val userMessage: UserMessage? = null
    )

    /**
     * Because Event is sealed, a when over it can be exhaustive without an else branch.
     */
    sealed interface Event {
        data object Load : Event
        data class NicknameChange(val value: String) : Event
        data class FamilyNameChange(val value: String) : Event
        data class GivenNameChange(val value: String) : Event
        data class GenderChange(val value: String) : Event
        data object SaveProfile : Event
        data object NavigateChangePassword : Event
        data object NavigateBindPhone : Event
        data object NavigateDeletion : Event
        data class OpenAvatarCrop(val path: String, val extension: String) : Event
        data class AvatarPicked(val filePath: String) : Event
        data object CropFailed : Event
        data object CloseAvatarCrop : Event
        data object OpenDeleteConfirm : Event
        data object CloseDeleteConfirm : Event
        data object DismissMessage : Event
    }

    /**
     * Only RemoteError and SaveInfo carry their own text; Contract.UserMessage.CropFailed is a
     * separate type from Event.CropFailed.
     */
    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data object SaveFailed : UserMessage
        data object UploadFailed : UserMessage
        data object AvatarUpdated : UserMessage
        data object AvatarPending : UserMessage
        data object SaveSuccess : UserMessage
        data object CropFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
        data class SaveInfo(val text: String) : UserMessage
    }
}
