/*
 * Renders the login screen from a Contract.State, sends user actions back through the event
 * callback, and turns one-shot Contract.Effect values into snackbar messages. Screen resolves its
 * localized strings first, collects the effect flow in a LaunchedEffect, and lays out a scaffold.
 * The scaffold's body is either a Password/QR segmented switch or the password form alone,
 * depending on isQrLoginEnabled. PasswordLoginForm keeps no state of its own; it reads the shared
 * AuthAgreementController and routes its login and passkey clicks through
 * performWithAgreementCheck. While state.isLoading is true, every input and button in the form is
 * disabled.
 */
package com.syrolin.anymore.feature.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import anymore.feature_login.generated.resources.Res
import anymore.feature_login.generated.resources.btn_login
import anymore.feature_login.generated.resources.btn_login_with_passkey
import anymore.feature_login.generated.resources.error_invalid_password
import anymore.feature_login.generated.resources.error_invalid_request
import anymore.feature_login.generated.resources.error_invalid_user_status
import anymore.feature_login.generated.resources.error_invalid_username
import anymore.feature_login.generated.resources.hint_password
import anymore.feature_login.generated.resources.hint_username
import anymore.feature_login.generated.resources.login_password_tab
import anymore.feature_login.generated.resources.login_qr_tab
import anymore.feature_login.generated.resources.login_success
import anymore.feature_login.generated.resources.navigate_forget_password
import anymore.feature_login.generated.resources.navigate_register
import anymore.feature_login.generated.resources.passkey_login_failed

import com.syrolin.anymore.feature.login.platform.isPasskeyPlatformSupported
import com.syrolin.anymore.feature.login.platform.isQrLoginEnabled
import com.syrolin.anymore.lib.ui.composable.AppValue
import com.syrolin.anymore.ui.auth.AuthAgreementController
import com.syrolin.anymore.ui.auth.AppAuthAgreementConfirmDialog
import com.syrolin.anymore.ui.auth.AppAuthAgreementRow
import com.syrolin.anymore.ui.auth.AppAuthButton
import com.syrolin.anymore.ui.auth.AppAuthImmersiveScreen
import com.syrolin.anymore.ui.auth.AppAuthTextField
import com.syrolin.anymore.ui.auth.rememberAuthAgreementController
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppSegmentedControl
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.stringResource

/**
 * Stateless screen entry: the caller owns state and the effect flow. Only the snackbar host, the
 * agreement controller and the selected tab are remembered here.
 */
@Composable
fun Screen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    // Last-resort snackbar text, used only when the failure message is blank and mapLoginApiInfo
    // returns null for it.
    val resultFailed = AppValue.ResultFailed
    // These strings are resolved during composition because stringResource is composable and
    // cannot be called inside the effect coroutine below, which only captures the resulting
    // values.
    val loginSuccessMsg = stringResource(Res.string.login_success)
    val passkeyFailedMsg = stringResource(Res.string.passkey_login_failed)
    // Bundles the four localized error texts so mapLoginApiInfo can swap a raw API message for one
    // of them.
    val loginErrorCopies =
        LoginErrorCopies(
            invalidRequest = stringResource(Res.string.error_invalid_request),
            invalidUsername = stringResource(Res.string.error_invalid_username),
            invalidUserStatus = stringResource(Res.string.error_invalid_user_status),
            invalidPassword = stringResource(Res.string.error_invalid_password),
        )
    val passkeyPlatformSupported = isPasskeyPlatformSupported()
    val colors = AppTheme.colors
    // Remembered above both tab branches, so the form and the confirm dialog at the end of Screen
    // share one agreement state whichever login method is shown.
    val controller = rememberAuthAgreementController()

    // Keyed on the effect flow, so passing a different flow instance restarts collection.
    // collectLatest cancels handling of the previous effect, including a showSnackbar call still
    // suspended, once a new effect arrives.
    LaunchedEffect(effect) {
        effect.collectLatest { singleEvent ->
            when (singleEvent) {
                is Contract.Effect.LoginSuccess -> {
                    snackbarHostState.showSnackbar(loginSuccessMsg)
                }

                is Contract.Effect.LoginFailedToast -> {
                    // Fallback order: a mapped localized copy first, then the raw message, then
                    // resultFailed. For example, a blank message that maps to null shows
                    // resultFailed, and an unmapped non-blank message is shown as it is.
                    val copy =
                        mapLoginApiInfo(singleEvent.message, loginErrorCopies)
                            ?: singleEvent.message.ifBlank { resultFailed }
                    snackbarHostState.showSnackbar(copy)
                }

                is Contract.Effect.PasskeyLoginFailed -> {
                    snackbarHostState.showSnackbar(passkeyFailedMsg)
                }
                // Navigation effects are handled by LoginEntry.
                else -> Unit
            }
        }
    }

    AppScaffold(
        snackbarHostState = snackbarHostState,
        containerColor = colors.screen.page,
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .appScreenBackground(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The tab switch and the QR panel exist only when isQrLoginEnabled returns true;
            // otherwise the password form is shown on its own.
            AppAuthImmersiveScreen {
                if (isQrLoginEnabled()) {
                    // rememberSaveable keeps the chosen tab when the activity is recreated,
                    // starting on Password. Because it is declared inside this branch, no tab
                    // state exists when QR login is off.
                    var method by rememberSaveable { mutableStateOf(LoginMethod.Password) }
                    val passwordTab = stringResource(Res.string.login_password_tab)
                    val qrTab = stringResource(Res.string.login_qr_tab)
                    // The switch is disabled during loading, so the user cannot leave the password
                    // form while a login is in flight.
                    AppSegmentedControl(
                        options = LoginMethod.entries,
                        selectedOption = method,
                        onSelectedOptionChange = { method = it },
                        enabled = !state.isLoading,
                    ) { option, _ ->
                        AppText(
                            when (option) {
                                LoginMethod.Password -> passwordTab
                                LoginMethod.QrCode -> qrTab
                            }
                        )
                    }
                    // Exhaustive over LoginMethod, like the label mapping above; a new entry needs
                    // a branch in both places.
                    when (method) {
                        LoginMethod.Password ->
                            PasswordLoginForm(
                                state = state,
                                event = event,
                                showPasskeyLogin = passkeyPlatformSupported,
                                controller = controller,
                            )

                        LoginMethod.QrCode ->
                            QrLoginPanel(
                                onLoginSuccess = { event(Contract.Event.QrLoginSuccess) },
                            )
                    }
                } else {
                    PasswordLoginForm(
                        state = state,
                        event = event,
                        showPasskeyLogin = passkeyPlatformSupported,
                        controller = controller,
                    )
                }
            }
        }
    }

    // Drawn outside the scaffold content and fed the same controller that the form's buttons check
    // against.
    AppAuthAgreementConfirmDialog(controller = controller)
}

/**
 * Password form: each field edit becomes a ChangeUsername or ChangePassword event, so the text
 * shown always comes back from state rather than from local state.
 */
@Composable
private fun PasswordLoginForm(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    showPasskeyLogin: Boolean,
    controller: AuthAgreementController,
) {
    val typography = AppTheme.typography
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppAuthTextField(
            value = state.username,
            onValueChange = { event(Contract.Event.ChangeUsername(it)) },
            placeholder = stringResource(Res.string.hint_username),
            enabled = !state.isLoading,
        )
        AppAuthTextField(
            value = state.password,
            onValueChange = { event(Contract.Event.ChangePassword(it)) },
            placeholder = stringResource(Res.string.hint_password),
            enabled = !state.isLoading,
            isSecure = true,
        )
        // Enabled only when nothing is loading and both fields contain non-whitespace text; a
        // username of "  " keeps it disabled because isNotBlank ignores whitespace.
        AppAuthButton(
            title = stringResource(Res.string.btn_login),
            onClick = { controller.performWithAgreementCheck { event(Contract.Event.LoginClick) } },
            style = AppButtonStyle.Primary,
            isLoading = state.isLoading,
            enabled = !state.isLoading && state.username.isNotBlank() && state.password.isNotBlank(),
        )
        if (showPasskeyLogin) {
            // Unlike the password button, passkey login needs no typed credentials, only that
            // nothing is loading. It shows the same loading indicator, because both flows share
            // state.isLoading.
            AppAuthButton(
                title = stringResource(Res.string.btn_login_with_passkey),
                onClick = { controller.performWithAgreementCheck { event(Contract.Event.PasskeyClick) } },
                style = AppButtonStyle.Secondary,
                isLoading = state.isLoading,
                enabled = !state.isLoading,
            )
        }
        // The checkbox writes straight to controller.agreedToTerms, which is the value
        // performWithAgreementCheck reads when either login button is pressed.
        AppAuthAgreementRow(
            controller.agreedToTerms,
            { controller.agreedToTerms = it },
            false,
            enabled = !state.isLoading,
        )
        // Forgot-password and register links sit at opposite edges. They only raise events, and
        // the resulting navigation effects are ignored by Screen's effect handler.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            AppButton(
                text = stringResource(Res.string.navigate_forget_password),
                onClick = { event(Contract.Event.ResetClick) },
                style = AppButtonStyle.Text,
                textStyle = typography.bodySmall,
                size = AppButtonSize.Small,
                enabled = !state.isLoading,
            )
            AppButton(
                text = stringResource(Res.string.navigate_register),
                onClick = { event(Contract.Event.RegisterClick) },
                style = AppButtonStyle.Text,
                textStyle = typography.bodySmall,
                size = AppButtonSize.Small,
                enabled = !state.isLoading,
            )
        }
    }
}
