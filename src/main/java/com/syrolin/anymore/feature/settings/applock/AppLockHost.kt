/*
 * Wires the app lock into Compose: when supported, readies AppLockStore, forwards lifecycle
 * changes to it, and shows the flow screen and lock overlay from its state.
 */
package com.syrolin.anymore.feature.settings.applock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

fun isAppLockOverlayVisible(): Boolean {
    if (!isAppLockSupported()) return false
    AppLockStore.ensureReady()
    return AppLockStore.isLocked
}

@Composable
fun AppLockHost(onForgotPasscode: suspend () -> Unit) {
    if (!isAppLockSupported()) return

    AppLockStore.ensureReady()
    ObserveAppLockLifecycle(
        onInactive = AppLockStore::onBecameInactive,
        onBackground = AppLockStore::onMovedToBackground,
        onActive = AppLockStore::onBecameActive
    )

    // Runs once per nonce change and skips the initial 0; the lock is disabled only after
    // onForgotPasscode returns.
    LaunchedEffect(AppLockStore.forgotNonce) {
        if (AppLockStore.forgotNonce == 0) return@LaunchedEffect
        onForgotPasscode()
        AppLockStore.disable()
    }

    AppLockSecureWindowEffect(active = AppLockStore.isLocked)
    if (AppLockStore.activeFlow != null) {
        AppLockFlowScreen()
    }
    if (AppLockStore.isLocked) {
        AppLockOverlay()
    }
}
