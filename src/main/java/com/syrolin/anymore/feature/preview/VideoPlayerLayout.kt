package com.syrolin.anymore.feature.preview

import androidx.compose.ui.Modifier

/** 视频播放器布局参数。 */
internal data class VideoPlayerLayout(
    val modifier: Modifier,
    val isFullscreen: Boolean,
)
