/*
 * Runs the bind-phone screen. The UI passes Contract.Event values to onEvent, which either edits
 * the form in _state or launches a coroutine that calls an AccountWiring use case. Each request
 * sets its busy flag and clears userMessage, then maps the AppResult to a UserMessage. A
 * successful bind also resets the form and emits BindSuccess on effect.
 */
package com.syrolin.anymore.feature.account.ui.bindphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 绑定手机页：提示文案由 [Contract.UserMessage] 承载；绑定成功通过 [Contract.Effect.BindSuccess] 通知。
 *
 * @see Contract
 */
class BindPhoneViewModel : ViewModel() {

    /**
     * Every change goes through update with copy, so collectors of state always get a whole
     * snapshot.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * This flow has no replay or buffer. An effect emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * Text edits are stored raw. Trimming happens only when a value is sent to a use case.
     */
    fun onEvent(event: Contract.Event) {
        // 单向数据流 Event→Domain→State；提示文案只放在 UserMessage。
        when (event) {
            is Contract.Event.MobileChange -> _state.update { it.copy(mobile = event.value) }
            is Contract.Event.CodeChange -> _state.update { it.copy(code = event.value) }
            Contract.Event.SendCode -> sendCode()
            Contract.Event.ConfirmBind -> confirmBind()
            Contract.Event.DismissMessage -> _state.update { it.copy(userMessage = null) }
        }
    }

    private fun sendCode() {
        viewModelScope.launch {
            // Mobile is read when the coroutine runs. For example, "  " trims to "", so nothing is
            // sent and state is unchanged.
            val m = _state.value.mobile.trim()
            if (m.isBlank()) return@launch
            // The old message is cleared so that the coming result replaces it.
            _state.update { it.copy(isSendingCode = true, userMessage = null) }
            when (val r = AccountWiring.sendBindCodeUseCase(m)) {
                is AppResult.Success -> _state.update {
                    it.copy(isSendingCode = false, userMessage = Contract.UserMessage.SendCodeSuccess)
                }
                is AppResult.Failure -> _state.update {
                    // A null error text becomes RemoteError("").
                    it.copy(
                        isSendingCode = false,
                        userMessage = Contract.UserMessage.RemoteError(r.error.orEmpty()),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isSendingCode = false, userMessage = Contract.UserMessage.SendFailed)
                }
            }
        }
    }

    private fun confirmBind() {
        viewModelScope.launch {
            // This snapshot is taken before isBinding is set, and it supplies the mobile and code
            // that are sent.
            val s = _state.value
            _state.update { it.copy(isBinding = true, userMessage = null) }
            // 成功后清空表单并发出 [Contract.Effect.BindSuccess]。
            when (val r = AccountWiring.bindMobileUseCase(s.mobile.trim(), s.code.trim())) {
                is AppResult.Success -> {
                    // The form is cleared before emitting, so a collector handling BindSuccess
                    // already sees empty fields.
                    _state.update { it.copy(isBinding = false, mobile = "", code = "") }
                    _effect.emit(Contract.Effect.BindSuccess)
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isBinding = false,
                        userMessage = Contract.UserMessage.RemoteError(r.error.orEmpty()),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isBinding = false, userMessage = Contract.UserMessage.BindFailed)
                }
            }
        }
    }
}
