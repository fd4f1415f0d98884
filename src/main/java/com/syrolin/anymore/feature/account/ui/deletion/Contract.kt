package com.syrolin.anymore.feature.account.ui.deletion

import com.syrolin.anymore.service.account.domain.DeletionCheck

object Contract {

    /**
     * Defaults describe the first frame: loading, no check yet, both dialogs closed.
     */
    data class State(
        val isLoading: Boolean = true,
        val check: DeletionCheck? = null,
        val isActionLoading: Boolean = false,
        val showPasswordDialog: Boolean = false,
        val password: String = "",
        val showCancelDialog: Boolean = false,
        val applyCountdown: Int = 0,
        val userMessage: UserMessage? = null,
    )

    sealed interface Event {
        data object Refresh : Event
        data object OpenPasswordDialog : Event
        data object ClosePasswordDialog : Event
        data class PasswordChange(val value: String) : Event
        data object ConfirmRequest : Event
        data object OpenCancelDialog : Event
        data object CloseCancelDialog : Event
        data object ConfirmCancel : Event
        data object DismissMessage : Event
        data object TickCountdown : Event
    }

    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
        data class RequestSubmitted(val scheduledAt: Long, val daysLeft: Int) : UserMessage
        data object CancelSuccess : UserMessage
        data object SubmitFailed : UserMessage
        data object CancelFailed : UserMessage
    }
}
