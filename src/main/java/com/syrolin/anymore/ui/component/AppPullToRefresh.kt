/*
 * Implements a pull-to-refresh container. A nested scroll connection turns downward scroll that
 * the child content leaves unused into a damped pull distance. That distance offsets the content
 * and shows an indicator, and releasing past the threshold launches onRefresh. The box rewrites
 * the threshold, refreshing flag and pull fraction on the shared AppPullToRefreshState at every
 * recomposition, so these fields follow the box's own arguments.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import com.syrolin.anymore.ui.theme.AppSpacing
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun rememberAppPullToRefreshState(
    isRefreshing: Boolean = false,
    threshold: Dp = AppSpacing.huge,
): AppPullToRefreshState {
    val density = LocalDensity.current
    val thresholdPx = with(density) { threshold.toPx() }
    // The state is keyed on the pixel threshold, so a density or threshold change yields a new
    // state object.
    val state = remember(thresholdPx) { AppPullToRefreshState(thresholdPx) }
    state.isRefreshing = isRefreshing
    if (isRefreshing) state.distanceFraction = 0f
    return state
}

@Composable
fun AppPullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: AppPullToRefreshState = rememberAppPullToRefreshState(isRefreshing = isRefreshing),
    enabled: Boolean = true,
    threshold: Dp = AppSpacing.huge,
    indicatorTopPadding: Dp = AppSpacing.sm,
    indicator: @Composable BoxScope.(AppPullToRefreshState) -> Unit = { pullState ->
        DefaultPullToRefreshIndicator(pullState = pullState)
    },
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val thresholdPx = with(density) { threshold.toPx() }
    state.thresholdPx = thresholdPx
    val scope = rememberCoroutineScope()
    var pullDistance by remember { mutableFloatStateOf(0f) }
    // The content offset animates toward the pull capped at the threshold, e.g. threshold 100px
    // with pull 150 gives offset 100. While refreshing it springs back to 0.
    val animatedOffset by animateFloatAsState(
        targetValue = if (isRefreshing) 0f else pullDistance.coerceAtMost(thresholdPx),
        label = "pullOffset",
    )
    state.isRefreshing = isRefreshing
    // The fraction can exceed 1, up to 1.5, because the pull is capped at 1.5x the threshold.
    state.distanceFraction = if (thresholdPx > 0f) pullDistance / thresholdPx else 0f
    if (isRefreshing) pullDistance = 0f

    // Clears any pull left over once refreshing ends.
    LaunchedEffect(isRefreshing) {
        if (!isRefreshing) {
            pullDistance = 0f
        }
    }

    // The connection is rebuilt when these keys change. pullDistance is read through state, so it
    // always sees the current value.
    val connection = remember(enabled, isRefreshing, thresholdPx, onRefresh) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only upward scroll is intercepted, and only while a pull is open, so an open
                // pull shrinks before the content scrolls back.
                if (pullDistance <= 0f || available.y >= 0f) return Offset.Zero

                // Takes at most the open pull: with pull 30 and available -50, consumed is -30,
                // the pull becomes 0 and -20 reaches the content.
                val consumed = max(available.y, -pullDistance)
                pullDistance += consumed
                return Offset(0f, consumed)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Only downward scroll that the child could not use counts, such as when it is
                // already at its top.
                if (!enabled || isRefreshing || available.y <= 0f) return Offset.Zero

                // Overscroll is damped by half and capped at 1.5x the threshold.
                pullDistance = min(pullDistance + available.y * 0.5f, thresholdPx * 1.5f)
                // Reports all of the available scroll as consumed although only half was added, so
                // nothing is passed on to outer scrollers.
                return Offset(0f, available.y)
            }

            /**
             * Release triggers refresh at or beyond the threshold, e.g. 220px of overscroll damps
             * to 110 ≥ 100. The pull is reset either way, and no velocity is consumed.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                if (enabled && !isRefreshing && pullDistance >= thresholdPx) {
                    scope.launch { onRefresh() }
                }
                pullDistance = 0f
                return Velocity.Zero
            }
        }
    }

    Box(
        modifier = modifier.nestedScroll(connection),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The indicator appears once the pull exceeds a quarter of the threshold, e.g. above 25px
        // for 100px.
        if (enabled && (isRefreshing || pullDistance > 0.25f * thresholdPx)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = indicatorTopPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                indicator(state)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, animatedOffset.roundToInt()) },
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * Shows a centered progress indicator without reading pullState.
 */
@Composable
private fun BoxScope.DefaultPullToRefreshIndicator(
    pullState: AppPullToRefreshState,
) {
    AppCircularProgress(
        modifier = Modifier.align(Alignment.TopCenter),
    )
}
