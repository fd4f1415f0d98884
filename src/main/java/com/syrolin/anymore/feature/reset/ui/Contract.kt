/*
 * Models the password-reset screen as one-way data: Event values carry field edits and clicks in,
 * State holds the form, current Step, loading flag and resend countdown, and Effect values carry
 * one-off outputs such as messages, a mismatch signal or back navigation.
 */
package com.syrolin.anymore.feature.reset.ui

object Contract {

    enum class Step {
        REQUEST_CODE,
        RESET_PASSWORD,
        SUCCESS
    }

    /**
     * The defaults describe a blank form at the code-request step with no resend countdown
     * running.
     */
    data class State(
        val step: Step = Step.REQUEST_CODE,
        val username: String = "",
        val mobile: String = "",
        val code: String = "",
        val newPassword: String = "",
        val confirmPassword: String = "",
        val isLoading: Boolean = false,
        val resendCountdown: Int = 0
    )

    sealed interface Event {
        data object NavigateBackClick : Event
        data class ChangeUsername(val username: String) : Event
        data class ChangeMobile(val mobile: String) : Event
        data class ChangeCode(val code: String) : Event
        data class ChangeNewPassword(val password: String) : Event
        data class ChangeConfirmPassword(val password: String) : Event
        data object SendCodeClick : Event
        data object ResendCodeClick : Event
        data object SubmitResetClick : Event
    }

    sealed interface Effect {
        data class ShowMessage(val message: String) : Effect
        data object NavigateBack : Effect
        data object PasswordMismatch : Effect
    }
}
