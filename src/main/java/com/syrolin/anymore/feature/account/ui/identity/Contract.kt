/*
 * Defines the immutable screen state, the one-shot user messages and the input events for an
 * identity verification screen, all as plain data with no behavior. State carries form text, three
 * upload flags and loading or submitting flags. Events describe user actions, and a nullable field
 * in State holds a pending message.
 */
package com.syrolin.anymore.feature.account.ui.identity

import com.syrolin.anymore.service.account.domain.IdentityStatus

object Contract {
    /**
     * Tags which of the three uploads a DocumentPicked event refers to, one value per uploaded
     * flag in State.
     */
    enum class DocumentPickType {
        Front,
        Back,
        Video,
    }

    /**
     * With its defaults, a new State has isLoading true and status Unknown, so it describes a
     * screen still waiting for its first load.
     */
    data class State(
        val isLoading: Boolean = true,
        val isSubmitting: Boolean = false,
        val isUploading: Boolean = false,
        val hasBoundPhone: Boolean = false,
        val status: IdentityStatus = IdentityStatus.Unknown,
        val realName: String = "",
        val idCard: String = "",
        val frontUploaded: Boolean = false,
        val backUploaded: Boolean = false,
        val videoUploaded: Boolean = false,
        val userMessage: UserMessage? = null,
    )

    /**
     * State can hold at most one of these at a time, because userMessage is a single nullable
     * field.
     */
    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data object OperationFailed : UserMessage
        data object SubmitFailed : UserMessage
        data object UploadFailed : UserMessage
        data object InfoSubmitted : UserMessage
        data object UploadSuccess : UserMessage
        data object DocsConfirmed : UserMessage
        data object ReviewSubmitted : UserMessage
        /**
         * Unlike the fixed objects above, this one carries free text rather than a predefined
         * case.
         */
        data class RemoteError(val text: String) : UserMessage
    }

    sealed interface Event {
        data object Refresh : Event
        data class RealNameChange(val value: String) : Event
        data class IdCardChange(val value: String) : Event
        data object SubmitInfo : Event
        data object ConfirmDocuments : Event
        data object SubmitReview : Event
        data object NavigateBindPhone : Event
        data object DismissMessage : Event
        /**
         * Pairs the picked file's path string with the document slot it is meant for.
         */
        data class DocumentPicked(
            val type: DocumentPickType,
            val filePath: String,
        ) : Event
    }
}
