package com.syrolin.anymore.feature.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.notification.NotificationRefreshHub

/** The Messages tab badge: unread chat messages plus unread notifications. */
@Composable
fun rememberMessagesHubBadgeCount(): Int {
    val chatUnread by ImWiring.chatController.totalUnread.collectAsState()
    val summary by NotificationRefreshHub.unreadSummary.collectAsState()
    return chatUnread + summary.total
}
