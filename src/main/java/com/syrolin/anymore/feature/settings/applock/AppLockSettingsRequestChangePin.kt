/*
 * Wraps the store as a zero-argument function that calls its requestChangePin when invoked.
 */
package com.syrolin.anymore.feature.settings.applock

internal class AppLockSettingsRequestChangePin(
    private val store: AppLockStore,
) : () -> Unit {
    override fun invoke() {
        store.requestChangePin()
    }
}
