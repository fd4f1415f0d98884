/*
 * Scrolls the looping pager to a requested plan index by the shorter direction and keeps
 * programmaticScroll true for the whole animation.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal class VipMembershipScrollCollector(
    private val pagerState: PagerState,
    private val planCount: Int,
    private val programmaticScroll: MutableState<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val pageCount = planCount
        val rawPage = pagerState.currentPage
        // The double modulo keeps the index within 0 until pageCount even if the raw page is
        // negative.
        val currentVirtual = ((rawPage % pageCount) + pageCount) % pageCount
        val delta = (value - currentVirtual + pageCount) % pageCount
        if (delta == 0) return
        val targetAbsolute = rawPage + delta
        // Scroll the shorter way around the looping pager
        val target = if (delta <= pageCount / 2) targetAbsolute else targetAbsolute - pageCount
        programmaticScroll.value = true
        try {
            pagerState.animateScrollToPage(target)
        } catch (e: CancellationException) {
            // An interrupted animation is swallowed while this coroutine is still active; the
            // exception is rethrown only when the collector itself is cancelled.
            if (!coroutineContext.isActive) throw e
        } finally {
            // Cleared in finally so plan selection resumes even after a failure or cancellation.
            programmaticScroll.value = false
        }
    }
}
