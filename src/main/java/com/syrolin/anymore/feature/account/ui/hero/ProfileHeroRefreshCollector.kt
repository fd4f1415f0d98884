/*
 * Turns each refresh signal into one refresh() call on the view model, finished before the next
 * signal.
 */
package com.syrolin.anymore.feature.account.ui.hero

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileHeroRefreshCollector(
    private val viewModel: ProfileHeroViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.refresh()
    }
}
