/*
 * Runs the store's biometric check for disabling; a false result returns without any change.
 */
package com.syrolin.anymore.feature.settings.applock

internal suspend fun appLockDisableConfirm(store: AppLockStore, disableReason: String, cancel: String) {
    val verified = store.verifyWithBiometryForDisable(disableReason, cancel)
    // Disabling happens before finishFlow, so the Disabled toast follows the change.
    if (verified) {
        store.disable()
        store.finishFlow(AppLockToast.Disabled)
    }
}
