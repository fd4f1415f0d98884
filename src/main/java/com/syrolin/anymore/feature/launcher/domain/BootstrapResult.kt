/*
 * Bootstrap outcome: ready with a login flag, or a certificate error message.
 */
package com.syrolin.anymore.feature.launcher.domain

sealed interface BootstrapResult {
    data class Ready(val hasValidLogin: Boolean) : BootstrapResult
    data class CertificateFailed(val message: String) : BootstrapResult
}
