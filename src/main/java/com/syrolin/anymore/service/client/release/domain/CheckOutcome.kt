/*
 * Splits a check result into no update or an available update with details.
 */
package com.syrolin.anymore.service.client.release.domain

sealed interface CheckOutcome {
    data object NoUpdate : CheckOutcome

    data class Available(
        val result: ClientUpdateCheckResult,
    ) : CheckOutcome
}
