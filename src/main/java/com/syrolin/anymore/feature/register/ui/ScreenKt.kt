/*
 * Renders the registration form from a Contract.State, sends user input to the caller as
 * Contract.Event values, and shows snackbars for one-shot Contract.Effect emissions. Data moves in
 * one direction: fields and buttons emit events, the owner updates state, and Screen recomposes
 * with the new values. Username validity comes from UsernameRules in two places: usernameErrorText
 * builds the inline message, and the register button's enabled check calls isValid. Consent to the
 * terms is held in one remembered agreement controller, which the agreement row, the register
 * button and the confirmation dialog all share.
 */
package com.syrolin.anymore.feature.register.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import anymore.feature_register.generated.resources.Res
import anymore.feature_register.generated.resources.error_invalid_request
import anymore.feature_register.generated.resources.error_register_invalid_password
import anymore.feature_register.generated.resources.error_register_invalid_username
import anymore.feature_register.generated.resources.error_username_charset
import anymore.feature_register.generated.resources.error_username_exists
import anymore.feature_register.generated.resources.error_username_format_error
import anymore.feature_register.generated.resources.error_username_length
import anymore.feature_register.generated.resources.error_username_pure_digits
import anymore.feature_register.generated.resources.error_username_too_many_digits
import anymore.feature_register.generated.resources.has_account_login
import anymore.feature_register.generated.resources.register_and_login
import anymore.feature_register.generated.resources.register_confirm_password_hint
import anymore.feature_register.generated.resources.register_password_hint
import anymore.feature_register.generated.resources.register_username_hint

import com.syrolin.anymore.lib.ui.composable.AppValue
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
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.stringResource

@Composable
fun Screen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
) {
    // Remembered across recompositions; the effect collector below and the scaffold use this same
    // instance, so snackbars shown from effects appear in this screen's host.
    val snackbarHostState = rememberAppSnackbarHostState()
    // Last resort for failure toasts: it is used only when the API message has no mapped copy and
    // the raw message is blank.
    val fallbackMessage = AppValue.ResultFailed
    // The copies are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine; mapRegisterApiInfo receives these plain strings
    // instead.
    val errorCopies = RegisterErrorCopies(
        invalidRequest = stringResource(Res.string.error_invalid_request),
        invalidUsername = stringResource(Res.string.error_register_invalid_username),
        invalidPassword = stringResource(Res.string.error_register_invalid_password),
        usernameExists = stringResource(Res.string.error_username_exists),
        usernameFormatError = stringResource(Res.string.error_username_format_error),
    )
    val colors = AppTheme.colors
    val agreementController = rememberAuthAgreementController()
    // Recomputed on every recomposition from the current username; null means UsernameRules
    // reported no violations, which clears the field's error state.
    val usernameError = usernameErrorText(state.username)

    // Keyed on the flow instance, so collection restarts only if a different flow is passed in.
    // With collectLatest, a new effect cancels handling of the previous one, and showSnackbar
    // suspends while a snackbar is showing, so a newer effect replaces a pending one.
    LaunchedEffect(effect) {
        effect.collectLatest { sideEffect ->
            when (sideEffect) {
                is Contract.Effect.RegisterSuccess -> {
                    snackbarHostState.showSnackbar("Register Success")
                }

                is Contract.Effect.RegisterFailedToast -> {
                    // Prefer the mapped API copy, then the raw message, then the generic failure text
                    snackbarHostState.showSnackbar(
                        mapRegisterApiInfo(sideEffect.message, errorCopies) ?: sideEffect.message.ifBlank { fallbackMessage }
                    )
                }
                // Navigation back is handled by RegisterEntry.
                else -> Unit
            }
        }
    }

    AppScaffold(
        snackbarHostState = snackbarHostState,
        containerColor = colors.screen.page,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .appScreenBackground(),
        ) {
            AppAuthImmersiveScreen {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both the error flag and the supporting text come from usernameError, so the
                    // red state and its message always appear together.
                    AppAuthTextField(
                        value = state.username,
                        onValueChange = { event(Contract.Event.ChangeUsername(it)) },
                        placeholder = stringResource(Res.string.register_username_hint),
                        enabled = !state.isLoading,
                        isError = usernameError != null,
                        supportingText = usernameError,
                    )
                    AppAuthTextField(
                        value = state.password,
                        onValueChange = { event(Contract.Event.ChangePassword(it)) },
                        placeholder = stringResource(Res.string.register_password_hint),
                        enabled = !state.isLoading,
                        isSecure = true,
                    )
                    AppAuthTextField(
                        value = state.confirmPassword,
                        onValueChange = { event(Contract.Event.ChangeConfirmPassword(it)) },
                        placeholder = stringResource(Res.string.register_confirm_password_hint),
                        enabled = !state.isLoading,
                        isSecure = true,
                    )

                    // The button is enabled only when nothing is loading, the username passes
                    // UsernameRules, both passwords are non-blank, and the two match exactly. For
                    // example, "abc" and "abd" keep it disabled. The click only sends
                    // RegisterAndLoginClick through the lambda given to performWithAgreementCheck.
                    AppAuthButton(
                        title = stringResource(Res.string.register_and_login),
                        onClick = {
                            agreementController.performWithAgreementCheck {
                                event(Contract.Event.RegisterAndLoginClick)
                            }
                        },
                        style = AppButtonStyle.Primary,
                        isLoading = state.isLoading,
                        enabled = !state.isLoading
                                && UsernameRules.isValid(state.username)
                                && state.password.isNotBlank()
                                && state.confirmPassword.isNotBlank()
                                && state.password == state.confirmPassword,
                    )

                    // The checkbox state is read from and written back to the shared controller,
                    // so the register button's agreement check sees the same value.
                    AppAuthAgreementRow(
                        agreementController.agreedToTerms,
                        { agreementController.agreedToTerms = it },
                        true,
                        enabled = !state.isLoading,
                    )

                    AppButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(Res.string.has_account_login),
                        onClick = { event(Contract.Event.NavigateToLoginClick) },
                        style = AppButtonStyle.Text,
                        size = AppButtonSize.Small,
                        enabled = !state.isLoading,
                    )
                }
            }
        }
    }

    // Placed outside the scaffold and given the same controller that the register button uses.
    AppAuthAgreementConfirmDialog(agreementController)
}

/**
 * Composable because it resolves string resources; it returns one line with every current
 * violation, or null when the username is valid.
 */
@Composable
private fun usernameErrorText(username: String): String? {
    val violations = UsernameRules.violations(username)
    // Returns early for a valid username, so no message strings are resolved in that case.
    if (violations.isEmpty()) return null

    // All four messages are resolved up front because the joinToString transform is not a
    // composable context, so stringResource cannot be called inside it.
    val lengthMessage = stringResource(Res.string.error_username_length)
    val charsetMessage = stringResource(Res.string.error_username_charset)
    val pureDigitsMessage = stringResource(Res.string.error_username_pure_digits)
    val tooManyDigitsMessage = stringResource(Res.string.error_username_too_many_digits)

    // Messages keep the order in which violations are returned and are joined with a full-width
    // semicolon. For example, Length followed by PureDigits gives the length message, then "；",
    // then the pure-digits message.
    return violations.joinToString(separator = "；") { violation ->
        when (violation) {
            UsernameViolation.Length -> lengthMessage
            UsernameViolation.Charset -> charsetMessage
            UsernameViolation.PureDigits -> pureDigitsMessage
            UsernameViolation.TooManyDigits -> tooManyDigitsMessage
        }
    }
}
