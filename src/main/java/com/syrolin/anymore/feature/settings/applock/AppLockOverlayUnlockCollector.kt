/*
 * Collects Boolean emissions and ignores false ones. Each true value consumes the store's
 * auto-prompt, then starts biometric unlock only if the store still reports being locked.
 */
package com.syrolin.anymore.feature.settings.applock

import kotlinx.coroutines.flow.FlowCollector

internal class AppLockOverlayUnlockCollector(
    private val store: AppLockStore,
    private val unlockReason: String,
    private val cancel: String,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        store.consumeAutoPrompt()
        if (store.isLocked) {
            store.unlockWithBiometry(unlockReason, cancel)
        }
    }
}
