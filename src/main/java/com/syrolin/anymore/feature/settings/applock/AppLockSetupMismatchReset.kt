package com.syrolin.anymore.feature.settings.applock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun appLockSetupMismatchReset(
    mismatch: String,
    firstPin: MutableState<String>,
    pin: MutableState<String>,
    message: MutableState<AppLockPasscodeMessage>,
    step: MutableState<SetupStep>,
) {
    // Short pause before clearing the entries and returning to the create step
    delay(450)
    firstPin.value = ""
    pin.value = ""
    message.value = AppLockPasscodeMessage(mismatch, true)
    // The step changes last, so SetupStep.Create opens with both entries empty and the mismatch
    // shown.
    step.value = SetupStep.Create
}
