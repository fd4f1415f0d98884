/*
 * Readies download tasks, then plays today's welcome voice if needed, and only then sets the
 * shared Compose flag. An exception in either step leaves it unset.
 */
package com.syrolin.anymore

import androidx.compose.runtime.MutableState
import com.syrolin.anymore.service.file.download.DownloadTaskWiring
import com.syrolin.anymore.voice.WelcomeVoicePlayer

class WelcomeVoiceInitialization(
    private val welcomeVoiceInitialDone: MutableState<Boolean>,
) {
    suspend fun run() {
        DownloadTaskWiring.ensureInitialized()
        WelcomeVoicePlayer.playTodayIfNeeded()
        welcomeVoiceInitialDone.value = true
    }
}
