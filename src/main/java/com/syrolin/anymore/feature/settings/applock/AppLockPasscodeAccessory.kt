/*
 * Bundles a biometry kind and its label with the action run when it is clicked.
 */
package com.syrolin.anymore.feature.settings.applock

internal data class AppLockPasscodeAccessory(
    val kind: AppLockBiometryKind,
    val label: String,
    val onClick: () -> Unit,
)
