/*
 * Holds one playback at a time, audio or video, plus an image preview URL, and exposes the video
 * and preview URLs as StateFlows for an overlay to observe. Starting either kind first releases
 * both players. Video takes two steps: playVideo only publishes the URL, and the player is built
 * when attachVideoSurface supplies a surface. activeKind, paused and the two players are shared
 * state that pause, resume and stop read to build their snapshots.
 */
package com.syrolin.anymore.feature.main.bridge

import android.content.Context
import android.view.SurfaceView

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 单实例播放状态，供壳层叠加渲染。 */
class BridgeMediaSession(context: Context) {
  private val appContext = context.applicationContext
  private var audioPlayer: ExoPlayer? = null
  private var videoPlayer: ExoPlayer? = null

  private val _videoUrl = MutableStateFlow<String?>(null)
  val videoUrl: StateFlow<String?> = _videoUrl.asStateFlow()

  private val _imagePreviewUrl = MutableStateFlow<String?>(null)
  val imagePreviewUrl: StateFlow<String?> = _imagePreviewUrl.asStateFlow()

  private var activeKind: Kind? = null
  private var paused = false
  private var audioLoop = false

  private enum class Kind { Audio, Video }

  fun playAudio(url: String, loop: Boolean) {
    stopInternal(snapshotClearOverlay = true)
    audioLoop = loop
    paused = false
    activeKind = Kind.Audio
    audioPlayer =
      ExoPlayer.Builder(appContext).build().apply {
        setMediaItem(MediaItem.fromUri(url))
        repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        prepare()
        playWhenReady = true
      }
  }

  fun playVideo(url: String) {
    stopInternal(snapshotClearOverlay = true)
    paused = false
    activeKind = Kind.Video
    _videoUrl.value = url
  }

  /** 绑定 Surface 后再拉起播放。 */
  fun attachVideoSurface(surfaceView: SurfaceView) {
    // Does nothing before playVideo or after a stop, since the URL is null then; a repeated attach
    // replaces the earlier player.
    val url = _videoUrl.value ?: return
    videoPlayer?.release()
    videoPlayer =
      ExoPlayer.Builder(appContext).build().apply {
        setVideoSurfaceView(surfaceView)
        setMediaItem(MediaItem.fromUri(url))
        prepare()
        playWhenReady = true
      }
  }

  fun previewImage(url: String) {
    _imagePreviewUrl.value = url
  }

  fun dismissImagePreview() {
    _imagePreviewUrl.value = null
  }

  fun pause(): MediaControlSnapshot {
    if (activeKind == null) return MediaControlSnapshot(ok = true, playing = false)
    // For video with no surface attached yet there is no player, so this reports not playing.
    val p = currentPlayer() ?: return MediaControlSnapshot(ok = true, playing = false)
    // Buffering counts as playing here, so a pause during loading still sets paused and lets
    // resume restart playback.
    if (!p.isPlaying && p.playbackState != Player.STATE_BUFFERING) {
      return MediaControlSnapshot(ok = true, playing = false)
    }
    p.pause()
    paused = true
    return MediaControlSnapshot(ok = true, playing = false)
  }

  fun resume(): MediaControlSnapshot {
    if (activeKind == null) return MediaControlSnapshot(ok = false, playing = false)
    // Resume acts only after a pause made through this class; otherwise it reports ok=false
    // together with the player's current isPlaying.
    if (!paused) {
      val p = currentPlayer()
      return MediaControlSnapshot(ok = false, playing = p?.isPlaying == true)
    }
    currentPlayer()?.play()
    paused = false
    return MediaControlSnapshot(ok = true, playing = true)
  }

  fun stop(): MediaControlSnapshot {
    stopInternal(snapshotClearOverlay = true)
    return MediaControlSnapshot(ok = true, playing = false)
  }

  fun dismissVideo() {
    stopInternal(snapshotClearOverlay = true)
  }

  fun release() {
    stopInternal(snapshotClearOverlay = true)
  }

  data class MediaControlSnapshot(val ok: Boolean, val playing: Boolean)

  private fun currentPlayer(): ExoPlayer? =
    when (activeKind) {
      Kind.Audio -> audioPlayer
      Kind.Video -> videoPlayer
      null -> null
    }

  /**
   * Releases both players and resets the flags; nulling videoUrl is what signals the overlay to
   * drop the video, while the image preview is left as it is.
   */
  private fun stopInternal(snapshotClearOverlay: Boolean) {
    audioPlayer?.release()
    audioPlayer = null
    videoPlayer?.release()
    videoPlayer = null
    paused = false
    activeKind = null
    if (snapshotClearOverlay) {
      _videoUrl.value = null
    }
  }
}
