/*
 * Drives a password-reset screen: UI events edit a single State held in a StateFlow, and one-off
 * outcomes go out on the effect SharedFlow. Sending a verify code calls the use case and, on
 * success, moves to the RESET_PASSWORD step and starts a sixty-second resend countdown. Submitting
 * checks that the two passwords match, calls the use case, and on success cancels the countdown
 * and moves to SUCCESS. The countdown job is shared by startCountdown, submitReset and onCleared.
 */
package com.syrolin.anymore.feature.reset.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrolin.anymore.feature.reset.ui.Contract.Effect
import com.syrolin.anymore.feature.reset.ui.Contract.Event
import com.syrolin.anymore.feature.reset.ui.Contract.State
import com.syrolin.anymore.feature.reset.ui.Contract.Step
import com.syrolin.anymore.service.auth.domain.ResetPasswordUseCase
import com.syrolin.lib.foundation.AppResult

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

class ResetViewModel(private val useCase: ResetPasswordUseCase) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped, not
     * queued.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Holds at most one running countdown; startCountdown cancels the previous one before
     * replacing it.
     */
    private var countdownJob: Job? = null

    private companion object {
        const val RESEND_INTERVAL_SECONDS = 60
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.ChangeUsername -> _state.update { it.copy(username = event.username) }
            is Event.ChangeMobile -> _state.update { it.copy(mobile = event.mobile) }
            is Event.ChangeCode -> _state.update { it.copy(code = event.code) }
            is Event.ChangeNewPassword -> _state.update { it.copy(newPassword = event.password) }
            is Event.ChangeConfirmPassword -> _state.update { it.copy(confirmPassword = event.password) }
            // Both clicks share one path, so the guard in sendVerifyCode limits resends as well as
            // the first send.
            Event.SendCodeClick, Event.ResendCodeClick -> sendVerifyCode()
            Event.SubmitResetClick -> submitReset()
            Event.NavigateBackClick -> viewModelScope.launch { _effect.emit(Effect.NavigateBack) }
        }
    }

    private fun sendVerifyCode() {
        val current = _state.value
        // The snapshot is taken before launching, so the request uses the fields as they were at
        // the tap, and taps during loading or a countdown are ignored.
        if (current.isLoading || current.resendCountdown > 0) return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val result = useCase.sendVerifyCode(current.toVerifyCodeRequest())
            _state.update { it.copy(isLoading = false) }
            when (result) {
                is AppResult.Success -> {
                    // The countdown must be set before startCountdown, because its loop exits at
                    // once while the value is zero.
                    _state.update { it.copy(step = Step.RESET_PASSWORD, resendCountdown = RESEND_INTERVAL_SECONDS) }
                    startCountdown()
                }
                is AppResult.Failure -> {
                    _effect.emit(Effect.ShowMessage(result.error ?: ""))
                }
                is AppResult.Exception -> {
                    _effect.emit(Effect.ShowMessage(""))
                }
            }
        }
    }

    private fun submitReset() {
        val current = _state.value
        // On a mismatch no request is made, and the screen only gets the PasswordMismatch effect.
        if (current.newPassword != current.confirmPassword) {
            viewModelScope.launch { _effect.emit(Effect.PasswordMismatch) }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val result = useCase.resetPassword(current.toResetCredentials())
            _state.update { it.copy(isLoading = false) }
            when (result) {
                is AppResult.Success -> {
                    // Stops further ticks from updating state once the flow has finished.
                    countdownJob?.cancel()
                    _state.update { it.copy(step = Step.SUCCESS) }
                }
                is AppResult.Failure -> {
                    _effect.emit(Effect.ShowMessage(result.error ?: ""))
                }
                is AppResult.Exception -> {
                    _effect.emit(Effect.ShowMessage(""))
                }
            }
        }
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Starting at 60, each one-second tick subtracts one, so the loop ends after about
            // sixty seconds; coerceAtLeast keeps the value from going below zero.
            while (_state.value.resendCountdown > 0) {
                delay(1000)
                _state.update { it.copy(resendCountdown = (it.resendCountdown - 1).coerceAtLeast(0)) }
            }
        }
    }

    override fun onCleared() {
        countdownJob?.cancel()
        super.onCleared()
    }
}
