/*
 * On a false value, unless a code-driven scroll is running, snaps the pager back onto currentPage
 * when it rests more than 0.001 of a page off alignment.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

internal class VipMembershipSettleCollector(
    private val programmaticScroll: MutableState<Boolean>,
    private val pagerState: PagerState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value && !programmaticScroll.value &&
            abs(pagerState.currentPageOffsetFraction) > 0.001f
        ) {
            pagerState.animateScrollToPage(pagerState.currentPage)
        }
    }
}
