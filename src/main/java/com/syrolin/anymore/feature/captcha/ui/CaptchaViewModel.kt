/*
 * Runs a captcha screen: it fetches a challenge through the use case, publishes screen data as a
 * state flow and one-time toasts or success as a shared flow. A successful load stores the
 * challenge id, starts behavioral observation and begins a countdown. Submitting stops the
 * observation and sends the parsed number, the tapped points and the observed data. A rejected
 * submit loads a fresh challenge, and clearing the model cancels the countdown and stops
 * observation.
 */
package com.syrolin.anymore.feature.captcha.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.captcha.domain.UseCase
import com.syrolin.anymore.service.risk.BehavioralObserving
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CaptchaViewModel(
    private val useCase: UseCase
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * waits until active collectors have received it.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * This stays null until the first successful load, and submitAnswer refuses to send without
     * it.
     */
    private var currentCaptchaId: String? = null
    private var timerJob: Job? = null

    init {
        getCaptchaInfo()
    }

    private fun getCaptchaInfo() {
        viewModelScope.launch {

            // The answer and taps are cleared before the request, so a refresh never carries input
            // into the next challenge.
            _state.update { it.copy(isLoading = true, inputAnswer = "", clickPositions = emptyList()) }

            val result = useCase()

            // Loading is cleared before the branch, so it also ends on failure and exception.
            _state.update { it.copy(isLoading = false) }

            when (result) {
                is AppResult.Success -> {
                    // A success with null data keeps the previous id, state and timer.
                    result.data?.let { success ->
                        currentCaptchaId = success.id

                        _state.update {
                            success.toUiState(it)
                        }

                        BehavioralObserving.start()

                        startTimer(success.expiryTimeSeconds)
                    }
                }

                is AppResult.Failure -> {
                    _effect.emit(
                        Contract.Effect.ShowToast(Contract.UserMessage.FetchFailed)
                    )
                }

                is AppResult.Exception -> {
                    _effect.emit(
                        Contract.Effect.ShowToast(Contract.UserMessage.Exception(result.throwable.message.orEmpty()))
                    )
                }
            }
        }
    }

    // Updates the remaining seconds once a second until the captcha expires
    private fun startTimer(expiryTimeSeconds: Long) {
        // Cancelling first keeps a single countdown, so a refresh cannot leave two loops writing
        // remainingSeconds.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (true) {
                // The expiry is an absolute timestamp, not a duration: with an expiry of 1000 and
                // a current time of 970, remaining is 30.
                val remaining = expiryTimeSeconds - Utils.time.getCurrentTimestampSeconds()
                if (remaining <= 0) {
                    _state.update { it.copy(remainingSeconds = 0L) }
                    // The expiry toast is shown only while an image is loaded.
                    if (state.value.captchaBytes != null) {
                        _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.Expired))
                    }
                    break
                } else {
                    _state.update { it.copy(remainingSeconds = remaining) }
                }
                delay(1000L)
            }
        }
    }

    fun onEvent(event: Contract.Event) {
        viewModelScope.launch {
            when (event) {
                is Contract.Event.OnAnswerChange -> {
                    _state.update { it.copy(inputAnswer = event.answer) }
                }
                is Contract.Event.OnSubmit -> {
                    submitAnswer()
                }
                is Contract.Event.OnRefresh -> {
                    getCaptchaInfo()
                }

                is Contract.Event.OnImageClick -> {
                    // Taps accumulate in order until the next load clears them.
                    _state.update { state ->
                        state.copy(
                            clickPositions = state.clickPositions + (event.x to event.y)
                        )
                    }
                }
            }
        }
    }

    private suspend fun submitAnswer() {
        val id = currentCaptchaId
        val answerStr = _state.value.inputAnswer

        if (id == null) {
            _effect.emit(
                Contract.Effect.ShowToast(Contract.UserMessage.InfoMissing)
            )
            return
        }

        // The answer must parse as an Int: "12" passes, but "12a" or " 12" gives null, so a toast
        // is shown and nothing is sent.
        val answerInt = answerStr.toIntOrNull()
        if (answerInt == null) {
            _effect.emit(
                Contract.Effect.ShowToast(Contract.UserMessage.NumericAnswerRequired)
            )
            return
        }

        _state.update { it.copy(isLoading = true) }

        // Float coordinates are truncated toward zero, so (10.7, 3.2) becomes [10, 3].
        val clicksAsList = _state.value.clickPositions.map { listOf(it.first.toInt(), it.second.toInt()) }

        // Observation restarts only when a new challenge loads successfully.
        val data = BehavioralObserving.stop()

        val result = useCase.submit(id, answerInt, clicksAsList, data)
        _state.update { it.copy(isLoading = false) }
        when (result) {
            is AppResult.Failure -> {
                _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.FetchFailed))
                // The reload resets the answer, the taps and the timer; an exception result does
                // not trigger a reload.
                getCaptchaInfo()
            }
            is AppResult.Success -> {
                _effect.emit(Contract.Effect.VerificationSuccess)
            }
            is AppResult.Exception -> {
                _effect.emit(
                    Contract.Effect.ShowToast(Contract.UserMessage.Exception(result.throwable.message.orEmpty()))
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The countdown and observation are ended so that neither outlives the screen.
        timerJob?.cancel()
        BehavioralObserving.stop()
    }
}
