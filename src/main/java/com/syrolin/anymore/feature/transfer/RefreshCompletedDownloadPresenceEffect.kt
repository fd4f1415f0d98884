/*
 * Pause-or-dispose result for a resume/pause lifecycle effect: when the lifecycle pauses or the
 * effect leaves composition, it cancels the held job.
 */
package com.syrolin.anymore.feature.transfer

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.Job

internal class RefreshCompletedDownloadPresenceEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val job: Job,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        job.cancel()
    }
}
