package com.syrolin.anymore.feature.settings.ui.about

import com.syrolin.anymore.service.client.release.domain.ClientUpdateCheckResult

/**
 * File-private: only code in this file can create or match these outcomes.
 */
private sealed interface HiddenUpdateOutcome {
    data object AlreadyLatest : HiddenUpdateOutcome

    data class Available(
        val info: ClientUpdateCheckResult,
    ) : HiddenUpdateOutcome

    data class Failed(
        val message: String,
    ) : HiddenUpdateOutcome
}
