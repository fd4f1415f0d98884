/*
 * Renders the change-password form as a stateless view. It reads a Contract.State and sends every
 * edit and the submit tap back through onEvent as Contract.Event values, so whoever owns the state
 * decides validation and submission. All three secure fields and the button are disabled while
 * isSubmitting is true. The button also stays disabled until each field holds at least six
 * characters. A nullable errorMessage key is turned into display text by resolveErrorMessage and
 * shown below the button.
 */
package com.syrolin.anymore.feature.account.ui.changepassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_load_failed
import anymore.feature_account.generated.resources.account_save_failed
import anymore.feature_account.generated.resources.change_password_confirm_hint
import anymore.feature_account.generated.resources.change_password_hint
import anymore.feature_account.generated.resources.change_password_mismatch
import anymore.feature_account.generated.resources.change_password_new_hint
import anymore.feature_account.generated.resources.change_password_old_hint
import anymore.feature_account.generated.resources.change_password_password_min
import anymore.feature_account.generated.resources.change_password_submit
import anymore.feature_account.generated.resources.change_password_title

import com.syrolin.anymore.ui.auth.AppAuthTextField
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsTabPage
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
public fun ChangePasswordScreen(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    AppSettingsTabPage(
        title = stringResource(Res.string.change_password_title),
        contentWidth = AppPageWidth.Standard,
    ) {
        // The weight(1f) modifier lets this column claim the space the page layout leaves, so long
        // content scrolls inside the column. Padding is applied after verticalScroll, so the
        // vertical gap scrolls with the content instead of staying fixed.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = AppSpacing.lg),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
        ) {
            AppText(
                text = stringResource(Res.string.change_password_hint),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
            )

            // Each field only forwards typed text as an event and displays whatever the state
            // holds. A keystroke appears on screen only after the state owner applies the event
            // and recomposes with the new value.
            AppAuthTextField(
                value = state.oldPassword,
                onValueChange = { onEvent(Contract.Event.OldPasswordChange(it)) },
                placeholder = stringResource(Res.string.change_password_old_hint),
                enabled = !state.isSubmitting,
                isSecure = true,
            )
            AppAuthTextField(
                value = state.newPassword,
                onValueChange = { onEvent(Contract.Event.NewPasswordChange(it)) },
                placeholder = stringResource(Res.string.change_password_new_hint),
                enabled = !state.isSubmitting,
                isSecure = true,
            )
            AppAuthTextField(
                value = state.confirmPassword,
                onValueChange = { onEvent(Contract.Event.ConfirmPasswordChange(it)) },
                placeholder = stringResource(Res.string.change_password_confirm_hint),
                enabled = !state.isSubmitting,
                isSecure = true,
            )

            // The button is enabled only when every field meets the length minimum and no submit
            // is in progress, while loading shows progress during a submit. For example, with
            // fields "abc123", "abcdef" and "abcde", the last has length 5, so the button stays
            // off. New and confirm matching is not checked here.
            AppButton(
                text = stringResource(Res.string.change_password_submit),
                onClick = { onEvent(Contract.Event.Submit) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                loading = state.isSubmitting,
                enabled = meetsMinimumInput(state) && !state.isSubmitting,
            )

            // The error line is composed only when errorMessage is non-null, so clearing it in
            // state removes the text entirely.
            state.errorMessage?.let {
                AppText(
                    text = resolveErrorMessage(it),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.fill.error,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Checks that each of the three fields has a String.length of at least 6. An empty field has
 * length 0, so the check fails whenever any field is empty.
 */
private fun meetsMinimumInput(state: Contract.State): Boolean {
    return listOf(state.oldPassword, state.newPassword, state.confirmPassword)
        .all { it.length >= 6 }
}

// Known error keys map to localized text; any other non-blank message is shown as-is.
@Composable
private fun resolveErrorMessage(key: String): String {
    // The reserved double-underscore keys select localized strings. A blank or whitespace-only
    // message falls back to the generic save-failed text, so a non-null error always shows
    // something readable.
    return when (key) {
        "__network__" -> stringResource(Res.string.account_load_failed)
        "__password_min__" -> stringResource(Res.string.change_password_password_min)
        "__password_mismatch__" -> stringResource(Res.string.change_password_mismatch)
        "__submit_failed__" -> stringResource(Res.string.account_save_failed)
        else -> key.takeIf { it.isNotBlank() } ?: stringResource(Res.string.account_save_failed)
    }
}
