/*
 * Plays whichever notification sound a Compose state currently holds, passing it to the shared
 * player.
 */
package com.syrolin.anymore.feature.settings.ui.preferences

import androidx.compose.runtime.MutableState

import com.syrolin.anymore.feature.settings.NotificationSound
import com.syrolin.anymore.feature.settings.NotificationSoundPlayer

internal suspend fun playNotificationSound(notificationSound: MutableState<NotificationSound>) {
    // Reads the value at call time, so later changes are not played.
    NotificationSoundPlayer.play(notificationSound.value)
}
