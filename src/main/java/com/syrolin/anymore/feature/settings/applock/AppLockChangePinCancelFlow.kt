/*
 * Wraps the store as a zero-argument function that calls its cancelFlow when invoked.
 */
package com.syrolin.anymore.feature.settings.applock

internal class AppLockChangePinCancelFlow(
    private val store: AppLockStore,
) : () -> Unit {
    override fun invoke() {
        store.cancelFlow()
    }
}
