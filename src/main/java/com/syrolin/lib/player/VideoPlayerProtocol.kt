/*
 * Platform-neutral player contract: prepare a source, control playback, and observe state,
 * position, duration and size as StateFlows.
 */
package com.syrolin.lib.player

import kotlinx.coroutines.flow.StateFlow

/**
 * 视频播放协议。URL 为主，常用基础控制。
 * 平台由 [VideoPlayer]() 工厂按系统选择实现。
 */
public interface VideoPlayerProtocol {
    public val state: StateFlow<PlayerState>
    public suspend fun prepare(source: VideoSource)
    public fun play()
    public fun pause()
    /**
     * Takes milliseconds, like currentPosition.
     */
    public fun seekTo(positionMs: Long)
    public fun release()

    /** 当前播放位置（毫秒）。 */
    public val currentPosition: StateFlow<Long>

    /** 总时长（毫秒），未知或未就绪时为 0。 */
    public val duration: StateFlow<Long>

    /**
     * 画面分辨率；未知或非视频源时为 null。
     */
    public val videoSize: StateFlow<VideoContentSize?>
}
