package com.syrolin.anymore.voice

import anymore.composeapp.generated.resources.Res
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.lib.utils.voice.DailyRandomVoicePlayer

/**
 * 进入主区时的欢迎语：开启语音播报时，每天最多经 [DailyRandomVoicePlayer] 随机播放一条欢迎语音，
 * 播放日期记在 [AppPreferences.welcomeVoicePlayedDate]。
 */
object WelcomeVoicePlayer {

    private const val VOICE_COUNT = 5
    private val player = DailyRandomVoicePlayer(
        voiceCount = VOICE_COUNT,
        isEnabled = { AppPreferences.voiceBroadcastEnabled },
        loadVoiceBytes = { index ->
            Res.readBytes("files/welcome_voice_${index.toString().padStart(2, '0')}.mp3")
        },
        getPlayedDate = { AppPreferences.welcomeVoicePlayedDate },
        setPlayedDate = { AppPreferences.welcomeVoicePlayedDate = it },
    )

    suspend fun playTodayIfNeeded() {
        player.playTodayIfNeeded()
    }
}
