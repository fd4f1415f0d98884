/*
 * Renders a phone-binding settings page from a Contract.State and reports every user action as a
 * Contract.Event through onEvent. Data only flows down and events only flow up, so these
 * composables keep no state of their own. BindPhoneScreen puts the form and a confirm button
 * inside a settings tab page, then adds the message dialog next to that page. The dialog shows
 * while userMessage is non-null, and closing it relies on the event handler clearing that message.
 */
package com.syrolin.anymore.feature.account.ui.bindphone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_bind_failed
import anymore.feature_account.generated.resources.account_bind_phone
import anymore.feature_account.generated.resources.account_confirm_bind
import anymore.feature_account.generated.resources.account_mobile_hint
import anymore.feature_account.generated.resources.account_send_code
import anymore.feature_account.generated.resources.account_send_code_success
import anymore.feature_account.generated.resources.account_send_failed
import anymore.feature_account.generated.resources.account_verify_code
import anymore.feature_account.generated.resources.confirm

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsTabPage
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.theme.AppSpacing

import org.jetbrains.compose.resources.stringResource

/**
 * Holds two text fields and a send-code button. Each keystroke sends MobileChange or CodeChange
 * with the whole new text, so the fields only show what the state sends back.
 */
@Composable
fun BindPhoneFormContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        horizontalAlignment = Alignment.Start,
    ) {
        AppTextField(
            value = state.mobile,
            onValueChange = { onEvent(Contract.Event.MobileChange(it)) },
            placeholder = stringResource(Res.string.account_mobile_hint),
            modifier = Modifier.fillMaxWidth(),
        )
        AppTextField(
            value = state.code,
            onValueChange = { onEvent(Contract.Event.CodeChange(it)) },
            placeholder = stringResource(Res.string.account_verify_code),
            modifier = Modifier.fillMaxWidth(),
        )
        // The button is disabled while isSendingCode is true, so repeated taps cannot send
        // SendCode during a pending send. No check on the mobile number is done here.
        AppButton(
            text = stringResource(Res.string.account_send_code),
            onClick = { onEvent(Contract.Event.SendCode) },
            style = AppButtonStyle.Text,
            size = AppButtonSize.Small,
            enabled = !state.isSendingCode,
        )
    }
}

/**
 * BindPhoneMessageDialog is composed outside the AppSettingsTabPage content lambda, so showing a
 * message does not depend on the page's layout.
 */
@Composable
fun BindPhoneScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    AppSettingsTabPage(
        title = stringResource(Res.string.account_bind_phone),
        contentWidth = AppPageWidth.Standard,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = AppSpacing.lg),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
            horizontalAlignment = Alignment.Start,
        ) {
            BindPhoneFormContent(state = state, onEvent = onEvent)
            // Both loading and enabled come from isBinding, so the confirm button shows progress
            // and ignores taps at the same time.
            AppButton(
                text = stringResource(Res.string.account_confirm_bind),
                onClick = { onEvent(Contract.Event.ConfirmBind) },
                style = AppButtonStyle.Primary,
                loading = state.isBinding,
                enabled = !state.isBinding,
            )
        }
    }

    BindPhoneMessageDialog(state = state, onEvent = onEvent)
}

@Composable
fun BindPhoneMessageDialog(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // If there is no message, the function returns before AppDialog is composed, which is why
    // visible can be fixed to true below. Dismissing and confirming both send DismissMessage, so
    // the dialog only goes away once the state drops userMessage.
    val message = state.userMessage ?: return
    AppDialog(
        visible = true,
        onDismissRequest = { onEvent(Contract.Event.DismissMessage) },
        title = stringResource(Res.string.account_bind_phone),
        message = resolveUserMessage(message),
        confirmText = stringResource(Res.string.confirm),
        onConfirm = { onEvent(Contract.Event.DismissMessage) },
    )
}

/**
 * Turns each message into localized text. A RemoteError whose text is blank, such as "" or "   ",
 * falls back to the generic bind-failed string, the same text BindFailed shows.
 */
@Composable
private fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.SendCodeSuccess -> stringResource(Res.string.account_send_code_success)
    Contract.UserMessage.SendFailed -> stringResource(Res.string.account_send_failed)
    Contract.UserMessage.BindFailed -> stringResource(Res.string.account_bind_failed)
    is Contract.UserMessage.RemoteError -> message.text.ifBlank {
        stringResource(Res.string.account_bind_failed)
    }
}
