/*
 * Suspends while the store attempts biometric unlock with the given reason and cancel texts.
 */
package com.syrolin.anymore.feature.settings.applock

internal suspend fun appLockOverlayBiometryUnlock(store: AppLockStore, unlockReason: String, cancel: String) {
    store.unlockWithBiometry(unlockReason, cancel)
}
