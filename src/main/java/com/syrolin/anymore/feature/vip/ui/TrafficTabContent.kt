package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.theme.AppSpacing

private val TrafficBlue = Color(0xFF0A5D80)
private val MembershipTeal = Color(0xFF0B6D8F)
private val MembershipAmber = Color(0xFF8A5A0E)

@Composable
fun TrafficTabContent(
    state: Contract.State,
    scrollState: ScrollState,
    onEvent: (Contract.Event) -> Unit,
) {
    // Only the Logs page receives scrollState. The Purchase page scrolls with its parent.
    when (state.trafficSubPage) {
        Contract.TrafficSubPage.Purchase -> TrafficPurchaseContent(state, onEvent)
        Contract.TrafficSubPage.Logs -> TrafficLogsContent(state, scrollState, onEvent)
    }
}

@Composable
private fun TrafficPurchaseContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Spacing between sections comes only from each child's own padding, since the arrangement
    // adds zero.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null balance omits the card. The card still renders above the spinner during the first
        // load.
        state.trafficBalance?.let { balance ->
            TrafficBalanceCard(
                ui = balance,
                onOpenLogs = { onEvent(Contract.Event.OpenTrafficLogs) },
                modifier = Modifier.padding(top = AppSpacing.lg, bottom = AppSpacing.base),
            )
        }

        // While the first options are loading, only a spinner is shown below the balance.
        if (state.isLoadingTraffic && state.trafficOptions.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgress()
            }
            // Returning from the Column lambda ends the content after the spinner, so the tiers,
            // grid and payment blocks are skipped. A reload that already has options keeps them on
            // screen instead.
            return@Column
        }

        if (state.trafficTiers.isNotEmpty()) {
            TrafficTierBanner(
                state = state,
                onToggle = { onEvent(Contract.Event.ToggleTrafficTiersExpanded) },
                modifier = Modifier.padding(bottom = AppSpacing.md),
            )
        }

        if (state.trafficOptions.isNotEmpty()) {
            TrafficPackageGrid(
                state = state,
                onSelect = { onEvent(Contract.Event.SelectTrafficOption(it)) },
                onCustom = { onEvent(Contract.Event.SelectCustomTraffic) },
                onGb = { onEvent(Contract.Event.UpdateCustomTrafficGb(it)) },
                modifier = Modifier.padding(bottom = AppSpacing.sm),
            )
            TrafficPricingTip(
                unitPriceLabel = state.trafficUnitPriceLabel,
                tiersNote = state.trafficTiersNote,
                modifier = Modifier.padding(bottom = AppSpacing.base),
            )
        }

        // Payment uses the same guard as the grid, so it never appears without selectable options.
        if (state.trafficOptions.isNotEmpty()) {
            TrafficPaymentSection(
                state = state,
                onEvent = onEvent,
                modifier = Modifier.padding(bottom = AppSpacing.xl + 4.dp),
            )
        }
    }
}
