/*
 * Renders the messages hub tab bar for desktop, mapping an integer selection onto MessagesHubTab
 * and back. Per-tab labels and badge counts come from the caller and go to the shared AppTabRow in
 * underline style.
 */
package com.syrolin.anymore.feature.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.AppTabRowStyle
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun MessagesHubDesktopTabBar(
    selectedTab: Int,
    notifyLabel: String,
    chatLabel: String,
    notifyBadge: Int,
    chatBadge: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // Only 0 selects Notify; any other value, such as 2 or -1, selects Chat.
    val selected =
        if (selectedTab == 0) {
            MessagesHubTab.Notify
        } else {
            MessagesHubTab.Chat
        }
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = colors.screen.card)
                .padding(
                    start = AppSpacing.sm + 2.dp,
                    top = AppSpacing.xs,
                    end = AppSpacing.sm + 2.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppTabRow(
            tabs = MessagesHubTab.entries,
            selectedTab = selected,
            onSelectedTabChange = { tab ->
                onTabSelected(
                    when (tab) {
                        MessagesHubTab.Notify -> 0
                        MessagesHubTab.Chat -> 1
                    },
                )
            },
            style = AppTabRowStyle.Underline,
            label = { tab ->
                when (tab) {
                    MessagesHubTab.Notify -> notifyLabel
                    MessagesHubTab.Chat -> chatLabel
                }
            },
            badge = { tab ->
                when (tab) {
                    // Badge counts are passed on unchanged.
                    MessagesHubTab.Notify -> notifyBadge
                    MessagesHubTab.Chat -> chatBadge
                }
            },
            underlineIndicatorColor = colors.text.link,
        )
    }
}
