/*
 * Renders the check-in page from a Contract.State and reports every user action back through
 * onEvent, so the screen holds no check-in data of its own. The available width is measured once
 * and passed as isStacked to the hero and tabs sections. The page content sits inside a
 * pull-to-refresh box. The reward modal and the message dialog are drawn above it whenever their
 * state fields are non-null. Both dialogs close only when the caller clears those fields after
 * handling the dismiss events.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_checkin.generated.resources.Res
import anymore.feature_checkin.generated.resources.checkin_confirm
import anymore.feature_checkin.generated.resources.checkin_dialog_title

import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.modifier.appScreenBackground

import org.jetbrains.compose.resources.stringResource

/**
 * Widths strictly below this count as compact: a width of 919.dp gives isStacked = true, while
 * exactly 920.dp gives false.
 */
internal val WebHeroStackBreakpoint = 920.dp

@Composable
fun CheckInScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // During a first load the screen draws only the skeleton and returns, so neither dialog
    // appears. During a refresh the content stays on screen under the pull indicator.
    if (state.isLoading && !state.isRefreshing) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize(), content = ComposableSingletonsScreen.webSkeletonLambda)
        return
    }

    // The outer Box lets the dialogs draw as siblings on top of the refreshable content, so they
    // neither scroll with the page nor sit under the refresh indicator.
    Box(modifier = Modifier.fillMaxSize()) {
        AppPullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { onEvent(Contract.Event.Refresh) },
            modifier = Modifier.fillMaxSize(),
        ) {
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize()
            ) {
                val isCompact = maxWidth < WebHeroStackBreakpoint
                // This one scroll state drives the page column and is also handed to the tabs
                // section, so both work with the same scroll position.
                val scrollState = rememberScrollState()

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .appScreenBackground(false)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 24.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The outer column spans the full width for background and scrolling, while
                    // this one caps content at 1200.dp. On a 1600.dp window, 1552.dp remains after
                    // padding and the content stays 1200.dp wide and centred.
                    Column(
                        modifier = Modifier
                            .widthIn(max = 1200.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                    ) {
                        CheckInPageHeader(state = state)
                        CheckInHeroSection(
                            state = state,
                            isStacked = isCompact,
                            onEvent = onEvent,
                        )
                        CheckInMilestoneSection(
                            state = state,
                            onEvent = onEvent,
                        )
                        // Skipping the section entirely when there are no days avoids an empty
                        // block plus an extra 20.dp gap.
                        if (state.calendarDays.isNotEmpty()) {
                            CheckInCalendarSection(state = state)
                        }
                        CheckInTabsSection(
                            state = state,
                            onEvent = onEvent,
                            scrollState = scrollState,
                            isStacked = isCompact,
                        )
                    }
                }
            }
        }

        state.rewardDialog?.let { rewardDialog ->
            CheckInRewardModal(
                reward = rewardDialog,
                onDismiss = { onEvent(Contract.Event.DismissReward) },
            )
        }

        // Copying into a local val allows the smart cast to non-null for resolveCheckInMessage.
        // Dismissing and confirming both send DismissError, so the dialog stays until the state
        // clears userMessage.
        val message = state.userMessage
        if (message != null) {
            AppDialog(
                visible = true,
                onDismissRequest = { onEvent(Contract.Event.DismissError) },
                title = stringResource(Res.string.checkin_dialog_title),
                message = resolveCheckInMessage(message),
                confirmText = stringResource(Res.string.checkin_confirm),
                onConfirm = { onEvent(Contract.Event.DismissError) },
            )
        }
    }
}
