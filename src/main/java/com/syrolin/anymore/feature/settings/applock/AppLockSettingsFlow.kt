/*
 * Lists three app-lock settings flows: Setup, Disable and ChangePin, in that order.
 */
package com.syrolin.anymore.feature.settings.applock

enum class AppLockSettingsFlow {
    Setup,
    Disable,
    ChangePin,
}
