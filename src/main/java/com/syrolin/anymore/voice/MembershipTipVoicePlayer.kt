/*
 * Plays one bundled membership tip MP3 when voice broadcast is enabled, silently ignoring any
 * failure to read or play it.
 */
package com.syrolin.anymore.voice

import anymore.composeapp.generated.resources.Res
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.lib.utils.voice.playMp3Bytes

object MembershipTipVoicePlayer {

    suspend fun play() {
        if (!AppPreferences.voiceBroadcastEnabled) return
        runCatching {
            val bytes = Res.readBytes("files/membership_tip_voice.mp3")
            playMp3Bytes(bytes)
        }
    }
}
