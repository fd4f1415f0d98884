/*
 * Renders the passkey settings page from a Contract.State and reports user actions through
 * onEvent, so any change on screen must come from a new state. The page shows an add button and
 * then either an empty state or one row per saved credential. A dialog appears on top whenever the
 * state carries a user message, and resolveUserMessage turns that message into localized text.
 */
package com.syrolin.anymore.feature.passkey.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import anymore.feature_passkey.generated.resources.Res
import anymore.feature_passkey.generated.resources.passkey_account_unavailable
import anymore.feature_passkey.generated.resources.passkey_add
import anymore.feature_passkey.generated.resources.passkey_challenge_failed
import anymore.feature_passkey.generated.resources.passkey_confirm
import anymore.feature_passkey.generated.resources.passkey_created
import anymore.feature_passkey.generated.resources.passkey_description
import anymore.feature_passkey.generated.resources.passkey_device
import anymore.feature_passkey.generated.resources.passkey_empty
import anymore.feature_passkey.generated.resources.passkey_load_failed
import anymore.feature_passkey.generated.resources.passkey_registration_cancelled
import anymore.feature_passkey.generated.resources.passkey_register_failed
import anymore.feature_passkey.generated.resources.passkey_register_success
import anymore.feature_passkey.generated.resources.passkey_register_unavailable
import anymore.feature_passkey.generated.resources.passkey_title
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless: nothing here changes registration or the list, so the caller must update state,
 * including isRegistering and userMessage, in response to the events.
 */
@Composable
fun PasskeyScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    AppSettingsPage(
        title = stringResource(Res.string.passkey_title),
        subtitle = stringResource(Res.string.passkey_description),
        isLoading = state.isLoading,
        contentWidth = AppPageWidth.Standard,
    ) {
        // The button is disabled while isRegistering is true, so repeated taps during a
        // registration cannot send a second RegisterClick. The click lambda is remembered per
        // onEvent, keeping the same instance across recompositions until onEvent changes.
        AppButton(
            text = stringResource(Res.string.passkey_add),
            style = AppButtonStyle.Primary,
            loading = state.isRegistering,
            enabled = !state.isRegistering,
            onClick = remember(onEvent) { { onEvent(Contract.Event.RegisterClick) } },
        )
        // An empty credential list shows the empty state instead of an empty section card.
        if (state.credentials.isEmpty()) {
            AppEmptyState(
                title = stringResource(Res.string.passkey_empty),
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            AppSettingsSectionCard {
                // Each credential becomes one row, with deviceName and createdAt passed as format
                // arguments into the device and created string templates.
                state.credentials.forEach { credential ->
                    AppSettingsRow(
                        title = stringResource(Res.string.passkey_device, credential.deviceName),
                        subtitle = stringResource(Res.string.passkey_created, credential.createdAt),
                        showChevron = false,
                    )
                }
            }
        }
    }

    // The dialog is shown only while userMessage is non-null, which is why visible is always true
    // here. Confirm and dismiss both send DismissMessage, so the dialog stays up until the state
    // holder clears the message.
    state.userMessage?.let { message ->
        AppDialog(
            visible = true,
            title = stringResource(Res.string.passkey_title),
            message = resolveUserMessage(message),
            confirmText = stringResource(Res.string.passkey_confirm),
            onConfirm = remember(onEvent) { { onEvent(Contract.Event.DismissMessage) } },
            onDismissRequest = remember(onEvent) { { onEvent(Contract.Event.DismissMessage) } },
        )
    }
}

/**
 * Each fixed message maps to its own string resource. RemoteError shows the text it carries unless
 * that text is empty or only whitespace; for example, "  " falls back to the generic
 * registration-failed string.
 */
@Composable
private fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.PlatformUnsupported -> stringResource(Res.string.passkey_register_unavailable)
    Contract.UserMessage.AccountUnavailable -> stringResource(Res.string.passkey_account_unavailable)
    Contract.UserMessage.ChallengeFailed -> stringResource(Res.string.passkey_challenge_failed)
    Contract.UserMessage.RegistrationCancelled -> stringResource(Res.string.passkey_registration_cancelled)
    Contract.UserMessage.RegisterSuccess -> stringResource(Res.string.passkey_register_success)
    Contract.UserMessage.RegisterFailed -> stringResource(Res.string.passkey_register_failed)
    Contract.UserMessage.LoadFailed -> stringResource(Res.string.passkey_load_failed)
    is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.passkey_register_failed) }
}
