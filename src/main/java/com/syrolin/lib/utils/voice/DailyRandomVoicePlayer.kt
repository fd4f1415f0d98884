package com.syrolin.lib.utils.voice

import kotlin.random.Random
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

/**
 * Plays a random voice line once per day.
 * It can also play a random voice line with a configured probability.
 * 
 * @param voiceCount The total count of available voice samples.
 * @param isEnabled A function to check if voice playback is enabled.
 * @param loadVoiceBytes A suspend function to load the byte data of a specific voice sample by number.
 * @param getPlayedDate A function to retrieve the date string of the last played voice, providing the date "yyyy-MM-dd".
 * @param setPlayedDate A function to update the date string of the last played voice.
 */
class DailyRandomVoicePlayer(
    private val voiceCount: Int,
    private val isEnabled: () -> Boolean,
    private val loadVoiceBytes: suspend (Int) -> ByteArray,
    // Provide yyyy-MM-dd
    private val getPlayedDate: (() -> String)? = null,
    private val setPlayedDate: ((String) -> Unit)? = null,
) {

    suspend fun playTodayIfNeeded() {
        // Without both date callbacks the player cannot record a day, so the daily play is skipped
        // entirely.
        val getter = getPlayedDate ?: return
        val setter = setPlayedDate ?: return

        if (!isEnabled()) return

        val today = localDateString()
        if (getter() == today) return

        // The date is saved before playback, so a failed load or play still counts as today's play
        // and is not retried.
        setter(today)
        playRandomNow()
    }

    suspend fun playWithProbability(probability: Double) {
        if (!isEnabled()) return
        if (probability <= 0.0) return
        // nextDouble() is in [0, 1), so 1.0 or above always plays and 0.3 plays about 30% of the
        // time.
        if (Random.nextDouble() >= probability) return

        playRandomNow()
    }

    suspend fun playNow() {
        if (!isEnabled()) return
        playRandomNow()
    }

    private suspend fun playRandomNow() {
        // A voiceCount below 1 gives an empty range, and random() then throws outside runCatching.
        val fileNumber = (1..voiceCount).random()
        // Load and playback failures are swallowed and never reach the caller.
        kotlin.runCatching {
            val bytes = loadVoiceBytes(fileNumber)
            playMp3Bytes(bytes)
        }
    }

    private fun localDateString(): String {
        val now = Clock.System.now()
        val dt = now.toLocalDateTime(TimeZone.currentSystemDefault())
        // Zero padding makes month 3, day 5 read 03 and 05, so the stored string compares equal.
        return "${dt.year}-${dt.month.number.toString().padStart(2, '0')}-${dt.day.toString().padStart(2, '0')}"
    }
}
