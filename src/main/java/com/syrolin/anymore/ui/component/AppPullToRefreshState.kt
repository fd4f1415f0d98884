/*
 * Holds Compose-observable pull-to-refresh state that any caller can read but only code in this
 * module can change.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class AppPullToRefreshState(
    thresholdPx: Float,
) {
    internal var thresholdPx = thresholdPx

    var isRefreshing by mutableStateOf(false)
        internal set

    var distanceFraction by mutableFloatStateOf(0f)
        internal set

    /**
     * Counts as reached at a fraction of 1 or more, so both 1.0 and 1.3 qualify.
     */
    val isThresholdReached: Boolean
        get() = distanceFraction >= 1f
}
