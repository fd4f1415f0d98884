/*
 * Responds to an incoming private message by choosing at random between a spoken tip and the
 * selected notification sound. The spoken path goes through a DailyRandomVoicePlayer, which gets
 * its enable check and clip loader from here.
 */
package com.syrolin.anymore.voice

import anymore.composeapp.generated.resources.Res
import com.syrolin.anymore.feature.settings.NotificationSoundPlayer
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.lib.utils.voice.DailyRandomVoicePlayer
import kotlin.random.Random

/**
 * 私聊新消息提醒入口：以一定概率经 [DailyRandomVoicePlayer] 播放 5 条消息提示语音之一；其余情况播放所选通知音。
 *
 * 语音部分受 [AppPreferences.voiceBroadcastEnabled] 控制。
 */
object MessageTipVoicePlayer {

    private const val VOICE_COUNT = 5
    /**
     * The index is zero-padded to two digits, so index 3 loads files/message_tip_voice_03.mp3.
     */
    private val ainiPlayer = DailyRandomVoicePlayer(
        voiceCount = VOICE_COUNT,
        isEnabled = { AppPreferences.voiceBroadcastEnabled },
        loadVoiceBytes = { index ->
            val name = "message_tip_voice_${index.toString().padStart(2, '0')}.mp3"
            Res.readBytes("files/$name")
        },
    )

    // 5% 播放消息提示语音
    private const val AINI_TIP_PROBABILITY = 0.05

    suspend fun onIncomingPrivateMessage() {
        // Random.nextDouble is uniform in [0, 1), so only a draw below 0.05 plays a voice, about
        // one message in twenty; every other draw plays the notification sound.
        if (Random.nextDouble() < AINI_TIP_PROBABILITY) {
            ainiPlayer.playNow()
        } else {
            NotificationSoundPlayer.playSelected()
        }
    }
}
