/*
 * Plays a URL or local video with Media3 ExoPlayer and exposes playback state, position, duration
 * and picture size as StateFlows. setSurface must run before prepare. prepare releases any earlier
 * player and builds a new one whose HTTP requests carry a user agent and an optional Referer, then
 * attaches the shared listener and starts loading. The listener maps ExoPlayer callbacks into the
 * flows, and while playing a main-looper runnable refreshes the position every 500 ms. release
 * tears the player down and resets every flow to its initial value.
 */
package com.syrolin.lib.player

import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.syrolin.platform.android.ContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Android Media3（ExoPlayer）实现 [VideoPlayerProtocol]。
 */
internal class AndroidVideoPlayer : VideoPlayerProtocol {
    private val _state = MutableStateFlow(PlayerState.IDLE)
    override val state: StateFlow<PlayerState> = _state.asStateFlow()

    /**
     * Kept so that a player created later by prepare can be bound to the same surface.
     */
    private var pendingSurfaceView: SurfaceView? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Tracks whether playerListener is on the current player, so disposePlayer removes it only
     * once.
     */
    private var listenerAttached: Boolean = false

    fun setSurface(surfaceView: SurfaceView) {
        pendingSurfaceView = surfaceView
        exoPlayer?.setVideoSurfaceView(surfaceView)
    }

    override suspend fun prepare(source: VideoSource) {
        requireNotNull(pendingSurfaceView) { "setSurface方法没有调用，具体见方法说明。" }
        // Clears the previous source's size, so observers see null until onVideoSizeChanged
        // reports the new one.
        _videoSize.value = null
        val player = createPlayerForSource(source)
        pendingSurfaceView?.let { player.setVideoSurfaceView(it) }
        val item = when (source) {
            is VideoSource.Url -> mediaItemFromUrl(source.value)
            is VideoSource.Local -> MediaItem.fromUri(source.value)
        }
        player.setMediaItem(item)
        player.prepare()
        _state.value = PlayerState.LOADING
    }

    private fun createPlayerForSource(source: VideoSource): ExoPlayer {
        // Each prepare releases the old player first; the Referer lives in the data source
        // factory, so a new source needs a new player.
        disposePlayer()
        val dataSourceFactory = createMediaSourceFactory(refererForSource(source))
        val player = ExoPlayer.Builder(ContextProvider.context)
            .setMediaSourceFactory(dataSourceFactory)
            .build()
        exoPlayer = player
        player.addListener(playerListener)
        listenerAttached = true
        return player
    }

    private fun disposePlayer() {
        exoPlayer?.let { p ->
            if (listenerAttached) {
                p.removeListener(playerListener)
                listenerAttached = false
            }
            p.release()
        }
        exoPlayer = null
    }

    private fun createMediaSourceFactory(referer: String?): DefaultMediaSourceFactory {
        val httpFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(videoPlayerUserAgent())
            // Lets redirects switch between http and https.
            setAllowCrossProtocolRedirects(true)
            if (referer != null) {
                setDefaultRequestProperties(mapOf("Referer" to referer))
            }
        }
        // DefaultDataSource serves local and content URIs itself and hands network URIs to
        // httpFactory.
        val defaultDataSourceFactory = DefaultDataSource.Factory(ContextProvider.context, httpFactory)
        return DefaultMediaSourceFactory(defaultDataSourceFactory)
    }

    private val _currentPosition = MutableStateFlow(0L)
    override val currentPosition: StateFlow<Long> = _currentPosition.asStateFlow()

    private val _duration = MutableStateFlow(0L)
    override val duration: StateFlow<Long> = _duration.asStateFlow()

    private val _videoSize = MutableStateFlow<VideoContentSize?>(null)
    override val videoSize: StateFlow<VideoContentSize?> = _videoSize.asStateFlow()

    private val positionHandler = Handler(Looper.getMainLooper())
    private val positionRunnable = object : Runnable {
        override fun run() {
            exoPlayer?.let { p ->
                _currentPosition.value = p.currentPosition
                // Reschedules itself only while playing, so the loop ends on its own after a pause
                // or the end of playback.
                if (p.isPlaying) positionHandler.postDelayed(this, 500)
            }
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val p = exoPlayer ?: return
            // READY becomes PLAYING or PAUSED according to playWhenReady; unknown codes fall back
            // to IDLE.
            _state.value = when (playbackState) {
                Player.STATE_IDLE -> PlayerState.IDLE
                Player.STATE_BUFFERING -> PlayerState.LOADING
                Player.STATE_READY -> if (p.playWhenReady) PlayerState.PLAYING else PlayerState.PAUSED
                Player.STATE_ENDED -> PlayerState.ENDED
                else -> PlayerState.IDLE
            }
            // ExoPlayer reports an unknown duration as a negative constant, which is clamped here
            // to 0.
            _duration.value = p.duration.coerceAtLeast(0L)
            _currentPosition.value = p.currentPosition
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val s = _state.value
            // Skipped while LOADING, ENDED or ERROR, so those states are not overwritten. For
            // example, at the end isPlaying turns false but the state stays ENDED, and the poller
            // is not stopped here.
            if (s != PlayerState.LOADING && s != PlayerState.ENDED && s != PlayerState.ERROR) {
                _state.value = if (isPlaying) PlayerState.PLAYING else PlayerState.PAUSED
                if (isPlaying) {
                    positionHandler.post(positionRunnable)
                } else {
                    // Stops the poller and publishes the exact position at which playback paused.
                    positionHandler.removeCallbacks(positionRunnable)
                    exoPlayer?.let { _currentPosition.value = it.currentPosition }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            _videoSize.value = videoSize.toContentSize()
        }

        override fun onPlayerError(error: PlaybackException) {
            _state.value = PlayerState.ERROR
        }
    }

    override fun play() {
        exoPlayer?.play()
    }

    override fun pause() {
        exoPlayer?.pause()
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
    }

    override fun release() {
        // Stops polling before the player is released.
        positionHandler.removeCallbacks(positionRunnable)
        disposePlayer()
        _state.value = PlayerState.IDLE
        _currentPosition.value = 0L
        _duration.value = 0L
        _videoSize.value = null
    }
}
