package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * A collection of singleton lambdas used by the check-in screen.
 */
internal object ComposableSingletonsScreen {
    /**
     * Picks the mobile skeleton when the available width is below the breakpoint, and re-checks
     * whenever the constraints change.
     */
    val webSkeletonLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        CheckInWebSkeleton(isMobile = maxWidth < WebHeroStackBreakpoint)
    }
}
