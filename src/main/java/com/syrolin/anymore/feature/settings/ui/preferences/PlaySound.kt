/*
 * Plays a single given notification sound directly through the shared player, with no state
 * wrapper.
 */
package com.syrolin.anymore.feature.settings.ui.preferences

import com.syrolin.anymore.feature.settings.NotificationSound
import com.syrolin.anymore.feature.settings.NotificationSoundPlayer

internal suspend fun playSound(
    sound: NotificationSound,
) {
    NotificationSoundPlayer.play(sound)
}
