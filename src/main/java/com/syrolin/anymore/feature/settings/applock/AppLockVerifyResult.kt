/*
 * Passcode check outcome: success, a wrong attempt with a nullable remaining count, or a lockout
 * end time.
 */
package com.syrolin.anymore.feature.settings.applock

sealed interface AppLockVerifyResult {
    data object Success : AppLockVerifyResult
    data class Wrong(val remainingBeforeLockout: Int?) : AppLockVerifyResult
    data class LockedOut(val untilMillis: Long) : AppLockVerifyResult
}
