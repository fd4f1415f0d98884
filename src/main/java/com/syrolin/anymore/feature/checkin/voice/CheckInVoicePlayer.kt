package com.syrolin.anymore.feature.checkin.voice

import anymore.composeapp.generated.resources.Res
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.service.checkin.domain.CheckinReward
import com.syrolin.lib.utils.voice.playMp3Bytes

/**
 * 开启语音播报时，签到成功后播放签到配音；读取或播放失败时忽略。
 */
object CheckInVoicePlayer {

    @Suppress("UNUSED_PARAMETER")
    suspend fun playAfterCheckin(reward: CheckinReward) {
        if (!AppPreferences.voiceBroadcastEnabled) return
        // Read or playback failures are swallowed; the check-in result is already on screen.
        runCatching {
            playMp3Bytes(Res.readBytes("files/checkin_voice.mp3"))
        }
    }
}
