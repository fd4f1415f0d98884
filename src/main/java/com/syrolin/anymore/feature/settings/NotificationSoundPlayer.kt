/*
 * Reads and writes the chosen sound in AppPreferences, and plays a sound from a bundled mp3
 * resource.
 */
package com.syrolin.anymore.feature.settings

import anymore.feature_settings.generated.resources.Res
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.lib.utils.voice.playMp3Bytes

object NotificationSoundPlayer {
    fun selected(): NotificationSound = NotificationSound.fromStorage(AppPreferences.notificationSound)

    fun select(sound: NotificationSound) {
        AppPreferences.notificationSound = sound.storageValue
    }

    suspend fun playSelected() {
        play(selected())
    }

    suspend fun play(sound: NotificationSound) {
        // None has no file, so the method returns before any resource is read.
        if (sound == NotificationSound.None) return
        runCatching {
            // The path is built as files/ plus storageValue plus .mp3, so Tone2 reads
            // files/notification_sound_02.mp3; runCatching drops any read or playback failure
            // without reporting it.
            playMp3Bytes(Res.readBytes("files/${sound.storageValue}.mp3"))
        }
    }
}
