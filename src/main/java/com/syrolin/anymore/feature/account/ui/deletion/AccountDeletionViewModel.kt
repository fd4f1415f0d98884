/*
 * Drives an account deletion screen by holding all of its UI data in one state flow that the
 * screen reads and changes through onEvent. Creation and Refresh load a deletion check. When the
 * check allows a request, a countdown starts that counts down once per second. Requesting or
 * cancelling deletion calls a use case, and on success reloads the check, passing the outcome
 * message into that reload. countdownJob is the only state outside the flow. Each sync cancels it
 * before starting again, so at most one countdown loop runs.
 */
package com.syrolin.anymore.feature.account.ui.deletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.DeletionCheck
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountDeletionViewModel : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * Refers to the running countdown coroutine so the next sync can cancel it. It is null when no
     * countdown is running.
     */
    private var countdownJob: Job? = null

    init {
        load()
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Refresh -> load()
            // Opening and closing the dialog both clear the password, so typed text never carries
            // over into the next time the dialog opens.
            Contract.Event.OpenPasswordDialog -> _state.update { it.copy(showPasswordDialog = true, password = "") }
            Contract.Event.ClosePasswordDialog -> _state.update { it.copy(showPasswordDialog = false, password = "") }
            is Contract.Event.PasswordChange -> _state.update { it.copy(password = event.value) }
            Contract.Event.ConfirmRequest -> requestDeletion()
            Contract.Event.OpenCancelDialog -> _state.update { it.copy(showCancelDialog = true) }
            Contract.Event.CloseCancelDialog -> _state.update { it.copy(showCancelDialog = false) }
            Contract.Event.ConfirmCancel -> cancelDeletion()
            Contract.Event.DismissMessage -> _state.update { it.copy(userMessage = null) }
            // Decrements only while the value is above zero. A tick that arrives at 0 leaves the
            // countdown at 0, so it never goes negative.
            Contract.Event.TickCountdown -> {
                val remaining = _state.value.applyCountdown
                if (remaining > 0) {
                    _state.update { it.copy(applyCountdown = remaining - 1) }
                }
            }
        }
    }

    // Restarts the per-second countdown before a deletion request may be applied.
    private fun syncApplyCountdown(check: DeletionCheck?) {
        // Cancelling first means a reload during a running countdown restarts it from the full
        // value, instead of leaving two loops that would each decrement every second.
        countdownJob?.cancel()
        countdownJob = null
        if (check == null || !check.canRequest) {
            _state.update { it.copy(applyCountdown = 0) }
            return
        }
        // The loop sets the countdown to 30 and waits one second before each tick. After 30 ticks
        // it reaches 0 and the loop ends, about 30 seconds later.
        countdownJob = viewModelScope.launch {
            _state.update { it.copy(applyCountdown = APPLY_COUNTDOWN_SECONDS) }
            while (_state.value.applyCountdown > 0) {
                delay(1000)
                onEvent(Contract.Event.TickCountdown)
            }
        }
    }

    // message is the outcome of the action that reloads, shown once the reload has started.
    private fun load(message: Contract.UserMessage? = null) {
        viewModelScope.launch {
            // The Success branch below never touches userMessage, so a message set here stays
            // visible after a successful reload.
            _state.update { it.copy(isLoading = true, userMessage = message) }
            when (val result = AccountWiring.getDeletionCheckUseCase()) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            check = result.data,
                        )
                    }
                    // The countdown is synced only after the new check is stored, so it follows
                    // the check's current canRequest flag.
                    syncApplyCountdown(result.data)
                }
                is AppResult.Failure -> {
                    syncApplyCountdown(null)
                    _state.update {
                        it.copy(
                            isLoading = false,
                            check = null,
                            userMessage = message ?: Contract.UserMessage.RemoteError(result.error ?: ""),
                        )
                    }
                }
                is AppResult.Exception -> {
                    syncApplyCountdown(null)
                    _state.update {
                        it.copy(
                            isLoading = false,
                            check = null,
                            userMessage = message ?: Contract.UserMessage.LoadFailed,
                        )
                    }
                }
            }
        }
    }

    private fun requestDeletion() {
        viewModelScope.launch {
            val password = _state.value.password
            // A blank password ends the request with no state change, so the dialog stays open and
            // nothing is sent.
            if (password.isBlank()) return@launch
            _state.update { it.copy(isActionLoading = true, userMessage = null) }
            when (val result = AccountWiring.requestDeletionUseCase(password)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isActionLoading = false,
                            showPasswordDialog = false,
                            password = "",
                        )
                    }
                    // When the use case returns null data, scheduledAt and daysLeft both fall back
                    // to 0 in the message.
                    load(
                        Contract.UserMessage.RequestSubmitted(
                            scheduledAt = result.data?.scheduledAt ?: 0L,
                            daysLeft = result.data?.daysLeft ?: 0,
                        ),
                    )
                }
                is AppResult.Failure -> {
                    // The password dialog and the typed password are left as they are, so the user
                    // can retry right away.
                    _state.update {
                        it.copy(
                            isActionLoading = false,
                            userMessage = Contract.UserMessage.RemoteError(result.error ?: ""),
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isActionLoading = false,
                            userMessage = Contract.UserMessage.SubmitFailed,
                        )
                    }
                }
            }
        }
    }

    private fun cancelDeletion() {
        viewModelScope.launch {
            _state.update { it.copy(isActionLoading = true, userMessage = null) }
            when (val result = AccountWiring.cancelDeletionUseCase()) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isActionLoading = false,
                            showCancelDialog = false,
                        )
                    }
                    // The cancel dialog is already closed by this point, and the reload shows
                    // CancelSuccess while it fetches the updated check.
                    load(Contract.UserMessage.CancelSuccess)
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isActionLoading = false,
                            userMessage = Contract.UserMessage.RemoteError(result.error ?: ""),
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isActionLoading = false,
                            userMessage = Contract.UserMessage.CancelFailed,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starting value of applyCountdown, in seconds, because the loop waits 1000 ms per tick.
         */
        const val APPLY_COUNTDOWN_SECONDS = 30
    }
}
