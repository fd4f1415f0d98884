/*
 * Suspends while the store enables biometry unlock with the given reason and cancel texts.
 */
package com.syrolin.anymore.feature.settings.applock

internal suspend fun appLockSettingsEnableBiometry(store: AppLockStore, enableReason: String, cancel: String) {
    store.enableBiometryUnlock(enableReason, cancel)
}
