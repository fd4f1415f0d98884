/*
 * Holds the registration form state and turns UI events into state changes or one-shot effects.
 * Field events copy their value into the state flow. The register click checks the username, calls
 * the use case with isLoading set around the call, then emits a success or toast effect. The login
 * click emits a back-navigation effect.
 */
package com.syrolin.anymore.feature.register.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.auth.domain.RegisterUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val useCase: RegisterUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.ChangeUsername ->
                _state.update { it.copy(username = event.username) }
            is Contract.Event.ChangePassword ->
                _state.update { it.copy(password = event.password) }
            is Contract.Event.ChangeConfirmPassword ->
                _state.update { it.copy(confirmPassword = event.confirmPassword) }
            is Contract.Event.ChangeAgreement ->
                _state.update { it.copy(agreedToTerms = event.agreed) }
            is Contract.Event.RegisterAndLoginClick -> register()
            is Contract.Event.NavigateToLoginClick ->
                viewModelScope.launch { _effect.emit(Contract.Effect.NavigateToBack) }
        }
    }

    private fun register() {
        val currentState = _state.value
        // An empty or rule-breaking username ends the click here, with no loading state and no
        // effect.
        if (!UsernameRules.isValid(currentState.username)) return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            // The credentials come from the snapshot read before launching, so edits made during
            // the request are not sent.
            val credentials = currentState.toCredentials()
            val result = useCase.registerAndLogin(credentials)
            _state.update { it.copy(isLoading = false) }
            // A Failure with a null error, or an Exception with no message, still shows a toast,
            // with empty text.
            when (result) {
                is AppResult.Success ->
                    _effect.emit(Contract.Effect.RegisterSuccess)
                is AppResult.Failure ->
                    _effect.emit(Contract.Effect.RegisterFailedToast(result.error as String? ?: ""))
                is AppResult.Exception ->
                    _effect.emit(Contract.Effect.RegisterFailedToast(result.throwable.message ?: ""))
            }
        }
    }
}
