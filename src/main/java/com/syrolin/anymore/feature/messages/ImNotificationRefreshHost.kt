package com.syrolin.anymore.feature.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.notification.NotificationRefreshHub

/**
 * Keeps the notification unread state current while the main shell shows: one sync on entry,
 * then one for each new-notification push that reaches the IM connection.
 */
@Composable
fun ImNotificationRefreshHost() {
    LaunchedEffect(Unit) {
        NotificationRefreshHub.refreshNow(false)
        ImWiring.chatController.notificationRefreshNeeded.collect {
            NotificationRefreshHub.refreshNow(true)
        }
    }
}
