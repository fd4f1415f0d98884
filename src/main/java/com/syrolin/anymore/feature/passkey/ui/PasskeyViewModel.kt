/*
 * Drives a passkey screen through one state flow that the UI observes, and accepts input only
 * through onEvent. It loads the registered credentials when it is created and again on Refresh. On
 * RegisterClick it checks platform support, fetches account info, asks for registration options,
 * shows the platform prompt, and then submits the response along with the device name. Each step
 * that fails ends the sequence with its own user message and clears isRegistering. A successful
 * registration sets a success message and then reloads the list.
 */
package com.syrolin.anymore.feature.passkey.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.passkey.platform.isPasskeyPlatformSupported
import com.syrolin.anymore.feature.passkey.platform.performPasskeyRegistration
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.passkey.PasskeyWiring
import com.syrolin.anymore.service.passkey.domain.RegisterPasskeyInput
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PasskeyViewModel : ViewModel() {

    /**
     * Refresh and register each run in their own coroutine and may overlap. Every write goes
     * through update, so each change starts from the latest value instead of overwriting the
     * other's fields.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    init {
        // Runs once per ViewModel instance, so the list is not reloaded just because the screen is
        // recreated while this instance lives.
        refresh()
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Refresh -> refresh()
            Contract.Event.RegisterClick -> register()
            Contract.Event.DismissMessage -> _state.update { it.copy(userMessage = null) }
        }
    }

    private fun refresh() {
        viewModelScope.launch {
            // Clears any other message but keeps RegisterSuccess. The reload that follows a
            // registration therefore leaves the success notice visible, while an earlier
            // RemoteError, for example, is dropped.
            _state.update {
                it.copy(
                    isLoading = true,
                    userMessage = it.userMessage.takeIf { m -> m == Contract.UserMessage.RegisterSuccess },
                )
            }
            // Only a Success result replaces credentials. A Failure or Exception leaves the
            // previous list in place and only sets a message: the server's text for Failure, or
            // the generic LoadFailed for Exception.
            when (val r = PasskeyWiring.listCredentialsUseCase()) {
                is AppResult.Success -> {
                    // Null data becomes an empty list, so the screen shows no credentials instead
                    // of keeping the old ones.
                    val list = r.data.orEmpty().map { c ->
                        Contract.CredentialUi(
                            c.credentialId,
                            c.deviceName,
                            c.createdAt,
                            c.lastUsedAt,
                        )
                    }
                    _state.update { it.copy(isLoading = false, credentials = list) }
                }

                is AppResult.Failure -> {
                    val msg = r.error.orEmpty()
                    _state.update {
                        it.copy(
                            isLoading = false,
                            userMessage = Contract.UserMessage.RemoteError(msg),
                        )
                    }
                }

                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            userMessage = Contract.UserMessage.LoadFailed,
                        )
                    }
                }
            }
        }
    }

    private fun register() {
        // This check runs before any coroutine starts. On an unsupported platform the message
        // appears at once and isRegistering is never set.
        if (!isPasskeyPlatformSupported()) {
            _state.update { it.copy(userMessage = Contract.UserMessage.PlatformUnsupported) }
            return
        }
        viewModelScope.launch {
            // Clears an earlier message so that an old error does not stay on screen while
            // registration is in progress.
            _state.update { it.copy(isRegistering = true, userMessage = null) }
            val account = when (val a = AccountWiring.getAccountInfoUseCase()) {
                is AppResult.Success -> a.data
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isRegistering = false,
                            userMessage = Contract.UserMessage.RemoteError(a.error.orEmpty()),
                        )
                    }
                    return@launch
                }

                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isRegistering = false,
                            userMessage = Contract.UserMessage.AccountUnavailable,
                        )
                    }
                    return@launch
                }
            }
            // A Success that carries no account ends the same way as an Exception, with
            // AccountUnavailable.
            if (account == null) {
                _state.update {
                    it.copy(
                        isRegistering = false,
                        userMessage = Contract.UserMessage.AccountUnavailable,
                    )
                }
                return@launch
            }

            val optionsJson = when (val begin = PasskeyWiring.beginRegistrationUseCase()) {
                is AppResult.Success -> begin.data
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isRegistering = false,
                            userMessage = Contract.UserMessage.RemoteError(begin.error.orEmpty()),
                        )
                    }
                    return@launch
                }

                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isRegistering = false,
                            userMessage = Contract.UserMessage.RegisterFailed,
                        )
                    }
                    return@launch
                }
            }
            // Null or blank options count as a challenge failure, and the platform prompt is never
            // shown.
            if (optionsJson.isNullOrBlank()) {
                _state.update {
                    it.copy(
                        isRegistering = false,
                        userMessage = Contract.UserMessage.ChallengeFailed,
                    )
                }
                return@launch
            }

            // Suspends until the platform prompt finishes. The account's numeric userId is passed
            // as its string form.
            val credentialResponseJson = performPasskeyRegistration(
                challengeB64Url = optionsJson,
                userId = account.userId.toString(),
                userName = account.username,
                displayName = account.displayName,
            )
            // Any null or blank result is reported as RegistrationCancelled, whether the user
            // dismissed the prompt or it failed for another reason.
            if (credentialResponseJson.isNullOrBlank()) {
                _state.update {
                    it.copy(
                        isRegistering = false,
                        userMessage = Contract.UserMessage.RegistrationCancelled,
                    )
                }
                return@launch
            }

            // Submits the platform's response together with Environment.device.name. A new
            // credential appears on screen only after the refresh that follows success.
            when (val end = PasskeyWiring.registerPasskeyUseCase(
                RegisterPasskeyInput(
                    credentialResponseJson,
                    Environment.device.name,
                ),
            )) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isRegistering = false,
                            userMessage = Contract.UserMessage.RegisterSuccess,
                        )
                    }
                    // Reloads the list so the new credential appears. This runs after the success
                    // message is set, and refresh keeps that message when it starts.
                    refresh()
                }

                is AppResult.Failure -> {
                    // On failure the list is not reloaded. The server's error text, or an empty
                    // text when there is none, becomes the message.
                    _state.update {
                        it.copy(
                            isRegistering = false,
                            userMessage = Contract.UserMessage.RemoteError(end.error.orEmpty()),
                        )
                    }
                }

                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isRegistering = false,
                            userMessage = Contract.UserMessage.RegisterFailed,
                        )
                    }
                }
            }
        }
    }
}
