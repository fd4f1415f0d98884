/*
 * Plays a randomly chosen bundled MP3 clip when voice broadcast is on.
 */
package com.syrolin.anymore.voice

import anymore.composeapp.generated.resources.Res
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.lib.utils.voice.playMp3Bytes

/**
 * 开启语音播报时，从三条购买流量配音中随机播放一条；读取或播放失败时忽略。
 */
object BuyTrafficVoicePlayer {

    private val clipPaths = listOf(
        "files/buy_traffic_voice_01.mp3",
        "files/buy_traffic_voice_02.mp3",
        "files/buy_traffic_voice_03.mp3",
    )

    suspend fun play() {
        if (!AppPreferences.voiceBroadcastEnabled) return
        val path = clipPaths.randomOrNull() ?: return
        // Reading the resource and playing it share one runCatching, so a failure in either is
        // dropped silently and play returns normally.
        runCatching {
            val bytes = Res.readBytes(path)
            playMp3Bytes(bytes)
        }
    }
}
