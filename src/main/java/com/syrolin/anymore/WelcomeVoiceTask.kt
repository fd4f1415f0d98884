/*
 * Thin suspend wrapper; WelcomeVoicePlayer decides whether today's greeting plays.
 */
package com.syrolin.anymore

import com.syrolin.anymore.voice.WelcomeVoicePlayer

/** 主区初始化：按需播放当日欢迎语。 */
internal suspend fun playWelcomeVoiceIfNeeded() {
    WelcomeVoicePlayer.playTodayIfNeeded()
}
