/*
 * Keeps the login-devices screen state in one StateFlow that changes only through onEvent, and
 * starts a fetch as soon as it is created. Loading calls the device-list use case and turns its
 * result into UI items or a user message. Kicking a device takes two steps: RequestKick stores a
 * target, then ConfirmKick sends the request and, on success, drops that device from the list
 * without reloading. Every result branch clears the busy flags it set, so the spinners always
 * stop.
 */
package com.syrolin.anymore.feature.account.ui.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.account.domain.GetLoginDevicesUseCase
import com.syrolin.anymore.service.account.domain.KickDeviceInput
import com.syrolin.anymore.service.account.domain.KickDeviceUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DevicesViewModel(
    private val getLoginDevicesUseCase: GetLoginDevicesUseCase,
    private val kickDeviceUseCase: KickDeviceUseCase,
) : ViewModel() {
    /**
     * Only this class writes the state; the UI reads it through the read-only state below.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    init {
        // Uses refreshing false so the first fetch can show the full-screen loader.
        onEvent(Contract.Event.Load)
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Load -> loadDevices(refreshing = false)
            Contract.Event.Refresh -> loadDevices(refreshing = true)
            is Contract.Event.RequestKick -> {
                // Only records the chosen device so the UI can ask for confirmation; no request is
                // sent until ConfirmKick.
                _state.update { it.copy(kickTarget = event.device) }
            }
            Contract.Event.CancelKick -> {
                // Dismisses the confirmation without sending anything.
                _state.update { it.copy(kickTarget = null) }
            }
            Contract.Event.ConfirmKick -> {
                confirmKick()
            }
            Contract.Event.DismissMessage -> {
                // Called once the UI has shown the message; each new load also clears it.
                _state.update { it.copy(userMessage = null) }
            }
        }
    }

    private fun loadDevices(refreshing: Boolean) {
        viewModelScope.launch {
            // Resets loadFailed and the message so a retry starts clean; for example, Refresh with
            // three devices listed gives isLoading false and isRefreshing true.
            _state.update {
                it.copy(
                    // The full-screen loader is only shown for the first load of an empty list
                    isLoading = !refreshing && it.devices.isEmpty(),
                    isRefreshing = refreshing,
                    loadFailed = false,
                    userMessage = null,
                )
            }
            when (val result = getLoginDevicesUseCase()) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            devices = result.data.orEmpty().map { device -> device.toUi() },
                            loadFailed = false,
                        )
                    }
                }
                is AppResult.Failure -> {
                    // The devices from the last good load stay in place, so a failed refresh still
                    // shows them.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            loadFailed = true,
                            userMessage = Contract.UserMessage.RemoteError(result.error.orEmpty()),
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            loadFailed = true,
                            userMessage = Contract.UserMessage.LoadFailed,
                        )
                    }
                }
            }
        }
    }

    private fun confirmKick() {
        // If no device is pending, confirming does nothing.
        val target = state.value.kickTarget ?: return
        // The device in use is never kicked here, even if it was set as the target.
        if (target.isCurrentDevice) return
        if (state.value.isKicking) return
        // Set before launching so a second tap sees the flag at once and is ignored by the check
        // above.
        _state.update { it.copy(isKicking = true) }
        viewModelScope.launch {
            when (val result = kickDeviceUseCase(KickDeviceInput(target.id))) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isKicking = false,
                            kickTarget = null,
                            devices = it.devices.filterNot { item -> item.id == target.id },
                            userMessage = Contract.UserMessage.KickSuccess,
                        )
                    }
                }
                is AppResult.Failure -> {
                    // The target is cleared on every outcome, which closes the confirmation.
                    _state.update {
                        it.copy(
                            isKicking = false,
                            kickTarget = null,
                            // A blank error reads as a kick failure even beside a failed load.
                            userMessage = result.error?.takeIf(String::isNotBlank)
                                ?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.KickFailed,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isKicking = false,
                            kickTarget = null,
                            userMessage = Contract.UserMessage.KickFailed,
                        )
                    }
                }
            }
        }
    }
}
