/*
 * States a video player publishes through its state flow.
 */
package com.syrolin.lib.player

/**
 * 视频播放状态。
 */
public enum class PlayerState {
    IDLE,
    LOADING,
    READY,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR,
}
