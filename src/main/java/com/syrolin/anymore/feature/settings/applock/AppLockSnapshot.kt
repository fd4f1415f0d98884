/*
 * Persisted app lock state; a lockoutUntilMillis of zero means no lockout.
 */
package com.syrolin.anymore.feature.settings.applock

internal data class AppLockSnapshot(
    val enabled: Boolean,
    val biometryEnabled: Boolean,
    val failedAttempts: Int,
    val lockoutUntilMillis: Long,
)
