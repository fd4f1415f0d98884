/*
 * Plays MP3 bytes through a temporary file and a single shared MediaPlayer, replacing any earlier
 * playback under a lock; every exception is swallowed.
 */
package com.syrolin.lib.utils.voice

import android.media.AudioAttributes
import android.media.MediaPlayer
import java.io.File

@Volatile
private var activePlayer: MediaPlayer? = null
private var activeFile: File? = null
private val lock = Any()

actual fun playMp3Bytes(bytes: ByteArray) {
    runCatching {
        synchronized(lock) {
            // Release errors are ignored so cleanup and the new playback still go ahead.
            activePlayer?.let { runCatching { it.release() } }
            activeFile?.delete()
            activePlayer = null
            activeFile = null

            val tmp = File.createTempFile("voice_", ".mp3")
            tmp.deleteOnExit()
            tmp.writeBytes(bytes)

            val player = MediaPlayer()
            try { player.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                setDataSource(tmp.absolutePath)
                setOnCompletionListener {
                    it.release()
                    tmp.delete()
                    // Clears the shared slot only if no newer player has replaced this one.
                    synchronized(lock) { if (activePlayer === it) activePlayer = null }
                }
                setOnErrorListener { mp, _, _ ->
                    mp.release()
                    tmp.delete()
                    synchronized(lock) { if (activePlayer === mp) activePlayer = null }
                    // True marks the error handled, so the completion listener does not also run.
                    true
                }
                prepare()
                start()
            } } catch (e: Exception) {
                // Frees the half-built player and file, then rethrows to the outer runCatching.
                player.release()
                tmp.delete()
                throw e
            }
            activePlayer = player
            activeFile = tmp
        }
    }
}
