package com.syrolin.anymore.feature.settings.applock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import anymore.feature_settings.generated.resources.*
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppSettingsToggleRow
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Clock
import org.jetbrains.compose.resources.stringResource

/**
 * The app lock card of the preferences page: the master switch, biometric unlock and change
 * passcode. A finished setup, disable or change flow leaves a toast, shown here.
 */
@Composable
fun AppLockSettingsSection(snackbarHostState: AppSnackbarHostState) {
    val store = AppLockStore
    store.ensureReady()
    val scope = rememberCoroutineScope()
    val enableReason = stringResource(Res.string.app_lock_biometry_enable_reason)
    val cancel = stringResource(Res.string.cancel)
    val toastTexts = mapOf(
        AppLockToast.Enabled to stringResource(Res.string.app_lock_enabled_toast),
        AppLockToast.Disabled to stringResource(Res.string.app_lock_disabled_toast),
        AppLockToast.PinChanged to stringResource(Res.string.app_lock_change_pin_success),
    )
    LaunchedEffect(store.toastNonce) {
        store.consumeToast()?.let { snackbarHostState.showSnackbar(toastTexts.getValue(it)) }
    }
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
        AppText(
            text = stringResource(Res.string.app_lock_section_title),
            style = AppTheme.typography.labelMedium,
            color = AppTheme.colors.text.secondary,
            modifier = Modifier.padding(start = AppSpacing.xs),
        )
        AppSettingsSectionCard {
            AppSettingsToggleRow(
                title = stringResource(Res.string.app_lock_master_toggle),
                checked = store.isEnabled,
                onCheckedChange = { on -> if (on) store.requestEnable() else store.requestDisable() },
            )
            if (store.isEnabled) {
                if (store.canUseBiometry) {
                    AppDivider()
                    AppSettingsToggleRow(
                        title = stringResource(Res.string.app_lock_biometry_row),
                        subtitle = biometryLabel(store.biometryKind),
                        checked = store.isBiometryUnlockEnabled,
                        onCheckedChange = { on ->
                            if (on) {
                                scope.launch { appLockSettingsEnableBiometry(store, enableReason, cancel) }
                            } else {
                                store.disableBiometryUnlock()
                            }
                        },
                    )
                }
                AppDivider()
                AppSettingsRow(
                    title = stringResource(Res.string.app_lock_change_pin),
                    onClick = remember { AppLockSettingsRequestChangePin(store) },
                )
            }
        }
        AppText(
            text = stringResource(Res.string.app_lock_footer),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.muted,
            modifier = Modifier.padding(start = AppSpacing.xs),
        )
    }
}

/**
 * The full-screen passcode pages of the flow the settings card started.
 */
@Composable
internal fun AppLockFlowScreen() {
    val store = AppLockStore
    Box(modifier = Modifier.fillMaxSize().appScreenBackground(false)) {
        when (store.activeFlow) {
            AppLockSettingsFlow.Setup -> AppLockSetupPage(store)
            AppLockSettingsFlow.Disable -> AppLockDisablePage(store)
            AppLockSettingsFlow.ChangePin -> AppLockChangePinPage(store)
            null -> Unit
        }
    }
}

@Composable
private fun AppLockSetupPage(store: AppLockStore) {
    val scope = rememberCoroutineScope()
    val hint = stringResource(Res.string.app_lock_setup_create_hint)
    val mismatch = stringResource(Res.string.app_lock_pin_mismatch)
    val saveFailed = stringResource(Res.string.app_lock_pin_save_failed)
    val enableReason = stringResource(Res.string.app_lock_biometry_enable_reason)
    val cancel = stringResource(Res.string.cancel)
    val step = remember { mutableStateOf(SetupStep.Create) }
    val firstPin = remember { mutableStateOf("") }
    val pin = remember { mutableStateOf("") }
    val message = remember { mutableStateOf(AppLockPasscodeMessage(hint, false)) }
    var shake by remember { mutableIntStateOf(0) }
    var offerBiometry by remember { mutableStateOf(false) }
    AppLockPasscodeView(
        title = stringResource(
            if (step.value == SetupStep.Create) Res.string.app_lock_setup_create_title else Res.string.app_lock_setup_confirm_title,
        ),
        message = message.value,
        pin = pin.value,
        onPinChange = { pin.value = it },
        shakeTrigger = shake,
        isInputDisabled = offerBiometry,
        footerTitle = cancel,
        onFooterTap = remember { AppLockSetupCancelFlow(store) },
        onComplete = { entered ->
            when {
                step.value == SetupStep.Create -> {
                    firstPin.value = entered
                    pin.value = ""
                    step.value = SetupStep.Confirm
                }
                entered != firstPin.value -> {
                    shake += 1
                    scope.launch { appLockSetupMismatchReset(mismatch, firstPin, pin, message, step) }
                }
                !store.enable(entered) -> {
                    pin.value = ""
                    message.value = AppLockPasscodeMessage(saveFailed, true)
                }
                // Biometry is offered once the passcode is saved; without a sensor the flow ends.
                store.canUseBiometry -> offerBiometry = true
                else -> store.finishFlow(AppLockToast.Enabled)
            }
        },
    )
    AppDialog(
        visible = offerBiometry,
        onDismissRequest = {
            offerBiometry = false
            store.finishFlow(AppLockToast.Enabled)
        },
        title = stringResource(Res.string.app_lock_biometry_alert_title),
        message = stringResource(Res.string.app_lock_biometry_alert_message),
        confirmText = stringResource(Res.string.app_lock_biometry_alert_enable),
        onConfirm = {
            offerBiometry = false
            scope.launch { appLockSetupEnableBiometry(store, enableReason, cancel) }
        },
        cancelText = stringResource(Res.string.app_lock_biometry_alert_later),
        onCancel = {
            offerBiometry = false
            store.finishFlow(AppLockToast.Enabled)
        },
    )
}

@Composable
private fun AppLockDisablePage(store: AppLockStore) {
    val scope = rememberCoroutineScope()
    val disableReason = stringResource(Res.string.app_lock_biometry_disable_reason)
    val cancel = stringResource(Res.string.cancel)
    val pin = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<AppLockPasscodeMessage?>(null) }
    val verifyTexts = rememberVerifyTexts()
    val lockout = rememberLockoutState(store, verifyTexts.lockout)
    var shake by remember { mutableIntStateOf(0) }
    AppLockPasscodeView(
        title = stringResource(Res.string.app_lock_disable_pin_title),
        message = lockout.message ?: message.value,
        pin = pin.value,
        onPinChange = { pin.value = it },
        shakeTrigger = shake,
        isInputDisabled = lockout.message != null || store.isAuthenticating,
        leadingAccessory = biometryAccessory(store) { scope.launch { appLockDisableConfirm(store, disableReason, cancel) } },
        footerTitle = cancel,
        onFooterTap = remember { AppLockDisableCancelFlow(store) },
        onComplete = { entered ->
            val result = store.verifyPin(entered)
            if (result is AppLockVerifyResult.Success) {
                store.disable()
                store.finishFlow(AppLockToast.Disabled)
            } else {
                shake += 1
                onVerifyFailed(result, pin, message, lockout, verifyTexts)
            }
        },
    )
}

@Composable
private fun AppLockChangePinPage(store: AppLockStore) {
    val scope = rememberCoroutineScope()
    val incorrect = stringResource(Res.string.app_lock_pin_incorrect)
    val same = stringResource(Res.string.app_lock_pin_same)
    val mismatch = stringResource(Res.string.app_lock_pin_mismatch)
    val saveFailed = stringResource(Res.string.app_lock_pin_save_failed)
    val step = remember { mutableStateOf(ChangeStep.Current) }
    val currentPin = remember { mutableStateOf("") }
    val newPin = remember { mutableStateOf("") }
    val pin = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<AppLockPasscodeMessage>(AppLockPasscodeMessage(" ", false)) }
    var shake by remember { mutableIntStateOf(0) }
    AppLockPasscodeView(
        title = stringResource(
            when (step.value) {
                ChangeStep.Current -> Res.string.app_lock_change_current_title
                ChangeStep.New -> Res.string.app_lock_change_new_title
                ChangeStep.Confirm -> Res.string.app_lock_change_confirm_title
            },
        ),
        message = message.value,
        pin = pin.value,
        onPinChange = { pin.value = it },
        shakeTrigger = shake,
        isInputDisabled = false,
        footerTitle = stringResource(Res.string.cancel),
        onFooterTap = remember { AppLockChangePinCancelFlow(store) },
        onComplete = { entered ->
            pin.value = ""
            when (step.value) {
                ChangeStep.Current -> if (store.isCurrentPin(entered)) {
                    currentPin.value = entered
                    message.value = AppLockPasscodeMessage(" ", false)
                    step.value = ChangeStep.New
                } else {
                    shake += 1
                    message.value = AppLockPasscodeMessage(incorrect, true)
                }
                ChangeStep.New -> if (entered == currentPin.value) {
                    shake += 1
                    message.value = AppLockPasscodeMessage(same, true)
                } else {
                    newPin.value = entered
                    message.value = AppLockPasscodeMessage(" ", false)
                    step.value = ChangeStep.Confirm
                }
                ChangeStep.Confirm -> when {
                    entered != newPin.value -> {
                        shake += 1
                        scope.launch { appLockChangePinMismatchReset(mismatch, newPin, pin, message, step) }
                    }
                    store.updatePin(entered) -> store.finishFlow(AppLockToast.PinChanged)
                    else -> message.value = AppLockPasscodeMessage(saveFailed, true)
                }
            }
        },
    )
}

/**
 * The lock screen over the whole app. The right passcode or biometry opens it; five wrong
 * passcodes start a lockout that grows with each further miss.
 */
@Composable
internal fun AppLockOverlay() {
    val store = AppLockStore
    val scope = rememberCoroutineScope()
    val unlockReason = stringResource(Res.string.app_lock_biometry_unlock_reason)
    val cancel = stringResource(Res.string.cancel)
    val pin = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<AppLockPasscodeMessage?>(null) }
    val verifyTexts = rememberVerifyTexts()
    val lockout = rememberLockoutState(store, verifyTexts.lockout)
    var shake by remember { mutableIntStateOf(0) }
    var showForgot by remember { mutableStateOf(false) }
    LaunchedEffect(store) {
        snapshotFlow { store.pendingAutoPrompt }.collect(AppLockOverlayUnlockCollector(store, unlockReason, cancel))
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground(false)
            // Swallows taps so nothing under the lock screen can be reached.
            .clickable(enabled = true, onClick = {}),
        contentAlignment = Alignment.Center,
    ) {
        AppLockPasscodeView(
            title = stringResource(Res.string.app_lock_unlock_title),
            message = lockout.message ?: message.value,
            pin = pin.value,
            onPinChange = { pin.value = it },
            shakeTrigger = shake,
            isInputDisabled = lockout.message != null || store.isAuthenticating,
            leadingAccessory = biometryAccessory(store) { scope.launch { appLockOverlayBiometryRetry(store, unlockReason, cancel) } },
            footerTitle = stringResource(Res.string.app_lock_forgot_passcode),
            onFooterTap = { showForgot = true },
            onComplete = { entered ->
                val result = store.submitUnlockPin(entered)
                if (result !is AppLockVerifyResult.Success) {
                    shake += 1
                    onVerifyFailed(result, pin, message, lockout, verifyTexts)
                }
            },
        )
    }
    AppDialog(
        visible = showForgot,
        onDismissRequest = { showForgot = false },
        title = stringResource(Res.string.app_lock_forgot_title),
        message = stringResource(Res.string.app_lock_forgot_message),
        confirmText = stringResource(Res.string.app_lock_forgot_confirm),
        onConfirm = {
            showForgot = false
            store.requestForgotPasscode()
        },
        cancelText = cancel,
        onCancel = { showForgot = false },
    )
}

private class VerifyTexts(val incorrect: String, val remaining: String, val lockout: String)

@Composable
private fun rememberVerifyTexts() = VerifyTexts(
    stringResource(Res.string.app_lock_pin_incorrect),
    stringResource(Res.string.app_lock_pin_wrong_remaining),
    stringResource(Res.string.app_lock_lockout_countdown),
)

/**
 * The running lockout as a message, ticking each second; null when no lockout is in force.
 */
private class LockoutState(val until: MutableState<Long?>) {
    var message: AppLockPasscodeMessage? = null
}

@Composable
private fun rememberLockoutState(store: AppLockStore, template: String): LockoutState {
    val state = remember { LockoutState(mutableStateOf(store.currentLockout())) }
    val until = state.until.value
    var now by remember(until) { mutableLongStateOf(Clock.System.now().toEpochMilliseconds()) }
    LaunchedEffect(until) {
        while (until != null && until > now) {
            delay(1000)
            now = Clock.System.now().toEpochMilliseconds()
        }
    }
    state.message = if (until != null && until > now) {
        AppLockPasscodeMessage(fillCount(template, ((until - now + 999L) / 1000L).toInt()), true)
    } else {
        null
    }
    return state
}

private fun onVerifyFailed(
    result: AppLockVerifyResult,
    pin: MutableState<String>,
    message: MutableState<AppLockPasscodeMessage?>,
    lockout: LockoutState,
    texts: VerifyTexts,
) {
    pin.value = ""
    when (result) {
        is AppLockVerifyResult.Wrong -> message.value = AppLockPasscodeMessage(
            result.remainingBeforeLockout?.let { fillCount(texts.remaining, it) } ?: texts.incorrect,
            true,
        )
        is AppLockVerifyResult.LockedOut -> {
            message.value = null
            lockout.until.value = result.untilMillis
        }
        AppLockVerifyResult.Success -> Unit
    }
}

@Composable
private fun biometryAccessory(store: AppLockStore, onClick: () -> Unit): AppLockPasscodeAccessory? =
    if (store.isBiometryUnlockAvailable) {
        AppLockPasscodeAccessory(store.biometryKind, biometryLabel(store.biometryKind), onClick)
    } else {
        null
    }

@Composable
private fun biometryLabel(kind: AppLockBiometryKind): String = stringResource(
    when (kind) {
        AppLockBiometryKind.Face -> Res.string.app_lock_biometry_face
        AppLockBiometryKind.Fingerprint -> Res.string.app_lock_biometry_fingerprint
        else -> Res.string.app_lock_biometry_generic
    },
)
