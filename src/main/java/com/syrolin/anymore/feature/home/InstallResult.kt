/*
 * Install outcome: success, install permission still needed, or failure carrying a message.
 */
package com.syrolin.anymore.feature.home

internal sealed interface InstallResult {
    data object Success : InstallResult
    data object NeedInstallPermission : InstallResult
    data class Failed(val message: String) : InstallResult
}
