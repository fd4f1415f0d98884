/*
 * Biometric sensor types the app lock can report.
 */
package com.syrolin.anymore.feature.settings.applock

enum class AppLockBiometryKind {
    None,
    Face,
    Fingerprint,
    Generic,
}
