/*
 * Waits for the store to enable biometry, then always finishes the flow with the Enabled toast.
 */
package com.syrolin.anymore.feature.settings.applock

internal suspend fun appLockSetupEnableBiometry(store: AppLockStore, enableReason: String, cancel: String) {
    store.enableBiometryUnlock(enableReason, cancel)
    store.finishFlow(AppLockToast.Enabled)
}
