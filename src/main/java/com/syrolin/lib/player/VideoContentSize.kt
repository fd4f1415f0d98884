/*
 * A video's pixel width and height, for orientation and layout.
 */
package com.syrolin.lib.player

/**
 * 视频画面像素尺寸，用于横竖屏与布局。
 */
public data class VideoContentSize(
    val width: Int,
    val height: Int,
) {
    /**
     * Zero height yields 1; 1920×1080 gives about 1.78.
     */
    public val aspectRatio: Float
        get() = if (height == 0) 1f else width.toFloat() / height.toFloat()

    /** 竖向画面（高于宽） */
    public val isPortrait: Boolean
        get() = height > width
}
