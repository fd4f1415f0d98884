/*
 * Drives the login screen: UI events arrive through onEvent, the form fields and a loading flag
 * live in a StateFlow, and one-off outcomes such as toasts, navigation and success go out through
 * a SharedFlow. Password login and passkey login each run in viewModelScope and set isLoading
 * around the server work. Each then either emits a failure effect or calls completeLoginSuccess,
 * which the QR login event also uses.
 */
package com.syrolin.anymore.feature.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.login.platform.isPasskeyPlatformSupported
import com.syrolin.anymore.feature.login.platform.performPasskeyAssertion
import com.syrolin.anymore.service.account.domain.SyncUserLocaleAfterLoginUseCase
import com.syrolin.anymore.service.auth.domain.GetPasskeyLoginChallengeUseCase
import com.syrolin.anymore.service.auth.domain.LoginUseCase
import com.syrolin.anymore.service.auth.domain.PasskeyLoginInput
import com.syrolin.anymore.service.auth.domain.PasskeyLoginUseCase
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel(
    private val useCase: LoginUseCase,
    private val getPasskeyLoginChallengeUseCase: GetPasskeyLoginChallengeUseCase,
    private val passkeyLoginUseCase: PasskeyLoginUseCase,
    private val syncUserLocaleAfterLoginUseCase: SyncUserLocaleAfterLoginUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * No replay or extra buffer is configured, so emit suspends until every current collector
     * takes the effect, and an effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.ChangeUsername -> _state.update { it.copy(username = event.username) }
            is Contract.Event.ChangePassword -> _state.update { it.copy(password = event.password) }
            Contract.Event.LoginClick -> login()
            Contract.Event.PasskeyClick -> passkeyLogin()
            // QR login is confirmed outside this class, so only the shared success steps run here,
            // inside a coroutine because completeLoginSuccess suspends.
            Contract.Event.QrLoginSuccess -> {
                viewModelScope.launch {
                    completeLoginSuccess()
                }
            }

            Contract.Event.RegisterClick -> viewModelScope.launch {
                _effect.emit(Contract.Effect.NavigateToRegister)
            }

            Contract.Event.ResetClick -> viewModelScope.launch {
                _effect.emit(Contract.Effect.NavigateToResetPassword)
            }
        }
    }

    private fun login() {
        // The state is read before the coroutine starts, so the credentials are the field values
        // at the moment of the click.
        val currentState = _state.value
        viewModelScope.launch {
            // 正在请求服务器
            _state.update { it.copy(isLoading = true) }

            val credentials = currentState.toCredentials()
            val result = useCase.login(credentials)

            // 无论失败还是成功，都需要重置这个标记
            _state.update { it.copy(isLoading = false) }

            when(result) {
                is AppResult.Failure -> {
                    // A null error message becomes an empty string in the toast.
                    _effect.emit(Contract.Effect.LoginFailedToast(result.error ?: ""))
                }
                is AppResult.Exception -> {
                    // A throwable without a message also gives an empty toast text.
                    _effect.emit(Contract.Effect.LoginFailedToast(result.throwable.message ?: ""))
                }
                is AppResult.Success -> {
                    completeLoginSuccess()
                }
            }
        }
    }

    private fun passkeyLogin() {
        // On an unsupported platform the failure effect is emitted at once, and isLoading is never
        // set.
        if (!isPasskeyPlatformSupported()) {
            viewModelScope.launch { _effect.emit(Contract.Effect.PasskeyLoginFailed) }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val challengeResult = getPasskeyLoginChallengeUseCase()
            // Any non-success result or missing data gives a null challenge, which the blank check
            // below treats as failure.
            val challenge = when (challengeResult) {
                is AppResult.Success -> challengeResult.data?.challenge
                else -> null
            }
            // Both early exits clear isLoading before emitting; without that, the loading flag
            // would stay set after the failure.
            if (challenge.isNullOrBlank()) {
                _state.update { it.copy(isLoading = false) }
                _effect.emit(Contract.Effect.PasskeyLoginFailed)
                return@launch
            }
            // The platform assertion signs the server challenge; a null or blank result counts as
            // a failure.
            val assertionJson = performPasskeyAssertion(challenge)
            if (assertionJson.isNullOrBlank()) {
                _state.update { it.copy(isLoading = false) }
                _effect.emit(Contract.Effect.PasskeyLoginFailed)
                return@launch
            }
            // The assertion is sent together with the device name taken from Environment.
            val loginResult = passkeyLoginUseCase.login(
                PasskeyLoginInput(
                    assertionJson,
                    Environment.device.name,
                )
            )
            // isLoading is cleared before branching, so it is false on both success and failure.
            _state.update { it.copy(isLoading = false) }
            when (loginResult) {
                is AppResult.Success -> completeLoginSuccess()
                else -> _effect.emit(Contract.Effect.PasskeyLoginFailed)
            }
        }
    }

    /**
     * The locale sync is awaited and its result is ignored, so LoginSuccess is emitted only after
     * the sync call returns.
     */
    private suspend fun completeLoginSuccess() {
        syncUserLocaleAfterLoginUseCase()
        _effect.emit(Contract.Effect.LoginSuccess)
    }
}
