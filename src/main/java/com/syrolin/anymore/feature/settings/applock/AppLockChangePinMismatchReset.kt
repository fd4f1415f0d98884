package com.syrolin.anymore.feature.settings.applock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun appLockChangePinMismatchReset(
    mismatch: String,
    newPin: MutableState<String>,
    pin: MutableState<String>,
    message: MutableState<AppLockPasscodeMessage>,
    step: MutableState<ChangeStep>,
) {
    // Short pause before clearing the entries and returning to the new PIN step
    delay(450)
    newPin.value = ""
    pin.value = ""
    message.value = AppLockPasscodeMessage(mismatch, true)
    // The step changes last, so ChangeStep.New opens with both entries empty and the mismatch
    // shown.
    step.value = ChangeStep.New
}
