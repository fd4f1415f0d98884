/*
 * Defines the captcha screen's contract: State is what the screen renders, Event carries user
 * input in, Effect carries one-off outcomes out, and UserMessage names toast texts that
 * resolveCaptchaMessage turns into strings.
 */
package com.syrolin.anymore.feature.captcha.ui

object Contract {
    /**
     * Defaults describe an empty screen before any fetch; captchaBytes is an array, so the
     * generated equals compares it by reference, not by content.
     */
    data class State(
        val question: String = "",
        val clickMessage: String? = null,
        val captchaBytes: ByteArray? = null,
        val inputAnswer: String = "",
        val remainingSeconds: Long = 0,
        val isLoading: Boolean = false,
        val clickPositions: List<Pair<Float, Float>> = emptyList(),
    )

    sealed interface Event {
        data object OnRefresh : Event
        data class OnImageClick(val x: Float, val y: Float) : Event
        data class OnAnswerChange(val answer: String) : Event
        data object OnSubmit : Event
    }

    sealed interface UserMessage {
        data object FetchFailed : UserMessage
        data object Expired : UserMessage
        data object InfoMissing : UserMessage
        data object NumericAnswerRequired : UserMessage
        data class Exception(val detail: String) : UserMessage
    }

    sealed interface Effect {
        data object VerificationSuccess : Effect
        data class ShowToast(val message: UserMessage) : Effect
    }
}
