/*
 * Renders a three-step password reset flow as a stateless composable: it reads everything from
 * State, reports every user action through the event callback, and listens to a SharedFlow of
 * one-off effects. The current Step picks which private step composable fills the content column.
 * ShowMessage and PasswordMismatch effects become snackbars on a host state shared by the effect
 * collector and the scaffold. While isLoading is true, the text fields and action buttons are
 * disabled, and so is the bottom back-to-login button.
 */
package com.syrolin.anymore.feature.reset.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import anymore.feature_reset.generated.resources.Res
import anymore.feature_reset.generated.resources.btn_back_to_login
import anymore.feature_reset.generated.resources.btn_resend_code
import anymore.feature_reset.generated.resources.btn_resend_countdown
import anymore.feature_reset.generated.resources.btn_send_code
import anymore.feature_reset.generated.resources.btn_submit_reset
import anymore.feature_reset.generated.resources.error_password_mismatch
import anymore.feature_reset.generated.resources.hint_confirm_password
import anymore.feature_reset.generated.resources.hint_mobile
import anymore.feature_reset.generated.resources.hint_new_password
import anymore.feature_reset.generated.resources.hint_username
import anymore.feature_reset.generated.resources.hint_verify_code
import anymore.feature_reset.generated.resources.reset_step1_title
import anymore.feature_reset.generated.resources.reset_step2_title
import anymore.feature_reset.generated.resources.reset_success_hint
import anymore.feature_reset.generated.resources.reset_success_title

import com.syrolin.anymore.feature.reset.ui.Contract.Effect
import com.syrolin.anymore.feature.reset.ui.Contract.Event
import com.syrolin.anymore.feature.reset.ui.Contract.State
import com.syrolin.anymore.feature.reset.ui.Contract.Step
import com.syrolin.anymore.lib.ui.composable.AppValue
import com.syrolin.anymore.ui.auth.AppAuthButton
import com.syrolin.anymore.ui.auth.AppAuthImmersiveScreen
import com.syrolin.anymore.ui.auth.AppAuthTextField
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.stringResource

/**
 * Draws the step that matches state.step below a shared snackbar host, and turns one-off effects
 * into snackbar messages.
 */
@Composable
fun Screen(
    state: State,
    event: (Event) -> Unit,
    effect: SharedFlow<Effect>,
) {
    // The effect collector and AppScaffold must use this same instance, or the snackbars raised
    // below would have no host to appear in.
    val snackbarHostState = rememberAppSnackbarHostState()
    // 消息为空时的兜底文案
    val resultFailed = AppValue.ResultFailed
    // 两次输入的新密码不一致
    val passwordMismatchMessage = stringResource(Res.string.error_password_mismatch)

    // Keyed on the flow instance, so collection restarts only when a different SharedFlow is
    // passed, not on every state recomposition.
    LaunchedEffect(effect) {
        // collectLatest cancels the handling of an earlier effect when a new one arrives, so a
        // showSnackbar call still suspended for an older message gives way to the newer one.
        effect.collectLatest { current ->
            when (current) {
                is Effect.ShowMessage -> {
                    // ifBlank covers both empty and whitespace-only text: a message of "   " shows
                    // AppValue.ResultFailed instead.
                    snackbarHostState.showSnackbar(current.message.ifBlank { resultFailed })
                }
                is Effect.PasswordMismatch -> {
                    // The text is resolved during composition above because stringResource is a
                    // composable call and can't be made inside this coroutine.
                    snackbarHostState.showSnackbar(passwordMismatchMessage)
                }
                // Navigation back is handled by ResetEntry.
                else -> Unit
            }
        }
    }

    AppScaffold(
        snackbarHostState = snackbarHostState,
        containerColor = AppTheme.colors.screen.page,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .appScreenBackground(),
        ) {
            AppAuthImmersiveScreen {
                // A single column with small spacing holds the step content and, for the first two
                // steps, the back-to-login button under it.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                ) {
                    // Only one step is drawn at a time. Moving between steps happens only through
                    // state.step, never through local UI state.
                    when (state.step) {
                        Step.REQUEST_CODE -> RequestCodeStep(state, event)
                        Step.RESET_PASSWORD -> ResetPasswordStep(state, event)
                        Step.SUCCESS -> SuccessStep(event)
                    }

                    // SUCCESS 步骤自带"返回登录"按钮，无需底部重复按钮
                    if (state.step != Step.SUCCESS) {
                        // 加载中不可返回登录
                        AppButton(
                            text = stringResource(Res.string.btn_back_to_login),
                            onClick = { event(Event.NavigateBackClick) },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = AppButtonStyle.Text,
                            size = AppButtonSize.Small,
                            enabled = !state.isLoading,
                        )
                    }
                }
            }
        }
    }
}

/**
 * 第 1 步：输入用户名 + 手机号，点击"发送验证码"
 */
@Composable
private fun RequestCodeStep(uiState: State, onUiEvent: (Event) -> Unit) {
    // Theme colours and typography are read once here and shared by the title text.
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    AppText(
        text = stringResource(Res.string.reset_step1_title),
        style = typography.bodyMedium,
        color = colors.text.secondary,
        modifier = Modifier.fillMaxWidth(),
    )

    // Controlled field: it shows only what state.username holds, so each keystroke counts only
    // after ChangeUsername is handled and a new State comes back.
    AppAuthTextField(
        value = uiState.username,
        onValueChange = { onUiEvent(Event.ChangeUsername(it)) },
        placeholder = stringResource(Res.string.hint_username),
        enabled = !uiState.isLoading,
    )

    AppAuthTextField(
        value = uiState.mobile,
        onValueChange = { onUiEvent(Event.ChangeMobile(it)) },
        placeholder = stringResource(Res.string.hint_mobile),
        enabled = !uiState.isLoading,
    )

    // Enabled only when both fields hold non-whitespace text and no request is running. Username
    // "a" with mobile " " stays disabled. isLoading is passed as well, so the button shows its
    // loading look while the request runs.
    AppAuthButton(
        title = stringResource(Res.string.btn_send_code),
        onClick = { onUiEvent(Event.SendCodeClick) },
        style = AppButtonStyle.Primary,
        isLoading = uiState.isLoading,
        enabled = uiState.username.isNotBlank() && uiState.mobile.isNotBlank() && !uiState.isLoading,
    )
}

/**
 * 第 2 步：输入验证码 + 新密码 + 确认密码
 */
@Composable
private fun ResetPasswordStep(uiState: State, onUiEvent: (Event) -> Unit) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    AppText(
        text = stringResource(Res.string.reset_step2_title),
        style = typography.bodyMedium,
        color = colors.text.secondary,
        modifier = Modifier.fillMaxWidth(),
    )

    // 验证码行：输入框与重发按钮各占一半宽度
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the code field and the resend button take weight(1f), so they split the row width
        // evenly after the sm spacing.
        AppAuthTextField(
            value = uiState.code,
            onValueChange = { onUiEvent(Event.ChangeCode(it)) },
            modifier = Modifier.weight(1f),
            placeholder = stringResource(Res.string.hint_verify_code),
            enabled = !uiState.isLoading,
        )

        // The label and enabled state both come from resendCountdown. At 30 the button shows the
        // countdown text and can't be pressed. At 0 it shows the plain resend text and can be
        // pressed, unless a request is loading.
        AppButton(
            text = if (uiState.resendCountdown > 0) {
                // The remaining count is passed as the format argument of the countdown string
                // resource.
                stringResource(Res.string.btn_resend_countdown, uiState.resendCountdown)
            } else {
                stringResource(Res.string.btn_resend_code)
            },
            onClick = { onUiEvent(Event.ResendCodeClick) },
            modifier = Modifier.weight(1f),
            style = AppButtonStyle.Text,
            size = AppButtonSize.Small,
            enabled = uiState.resendCountdown == 0 && !uiState.isLoading,
        )
    }

    // 新密码
    AppAuthTextField(
        value = uiState.newPassword,
        onValueChange = { onUiEvent(Event.ChangeNewPassword(it)) },
        placeholder = stringResource(Res.string.hint_new_password),
        enabled = !uiState.isLoading,
        isSecure = true,
    )

    // 确认密码
    AppAuthTextField(
        value = uiState.confirmPassword,
        onValueChange = { onUiEvent(Event.ChangeConfirmPassword(it)) },
        placeholder = stringResource(Res.string.hint_confirm_password),
        enabled = !uiState.isLoading,
        isSecure = true,
    )

    // Checks only that the code and both passwords are non-blank. Whether the two passwords match
    // isn't checked here; this screen only shows the mismatch message when a PasswordMismatch
    // effect arrives.
    AppAuthButton(
        title = stringResource(Res.string.btn_submit_reset),
        onClick = { onUiEvent(Event.SubmitResetClick) },
        style = AppButtonStyle.Primary,
        isLoading = uiState.isLoading,
        enabled = uiState.code.isNotBlank() &&
                uiState.newPassword.isNotBlank() &&
                uiState.confirmPassword.isNotBlank() &&
                !uiState.isLoading,
    )
}

/**
 * 第 3 步：重置成功，提示返回登录
 */
@Composable
private fun SuccessStep(onUiEvent: (Event) -> Unit) {
    // This step takes no State, so its button has no loading or disabled handling.
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space3),
    ) {
        // A literal check mark drawn in the success fill colour serves as the success icon.
        AppText(
            text = "✓",
            style = typography.displaySmall,
            color = colors.fill.success,
        )
        AppText(
            text = stringResource(Res.string.reset_success_title),
            style = typography.titleMedium,
            color = colors.text.primary,
        )
        AppText(
            text = stringResource(Res.string.reset_success_hint),
            style = typography.bodyMedium,
            color = colors.text.muted,
        )
        // Sends the same NavigateBackClick as the bottom button, which Screen hides on this step,
        // so the user sees only one way back to login.
        AppAuthButton(
            title = stringResource(Res.string.btn_back_to_login),
            onClick = { onUiEvent(Event.NavigateBackClick) },
            style = AppButtonStyle.Primary,
        )
    }
}
