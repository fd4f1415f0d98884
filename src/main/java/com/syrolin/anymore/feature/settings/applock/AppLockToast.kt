/*
 * Outcomes announced after a settings flow, queued by AppLockStore.finishFlow.
 */
package com.syrolin.anymore.feature.settings.applock

enum class AppLockToast {
    Enabled,
    Disabled,
    PinChanged,
}
