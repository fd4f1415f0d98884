package com.syrolin.anymore.feature.preview

import com.syrolin.lib.player.PlayerState
import com.syrolin.lib.player.VideoContentSize

/** 已进入播放状态但进度尚未前进时，继续等待首帧。 */
internal fun shouldAwaitFirstFrame(
    playerState: PlayerState,
    currentPosition: Long,
    videoSize: VideoContentSize?
): Boolean = playerState == PlayerState.PLAYING && currentPosition <= 0L

/** Android 平台加载时收缩视频渲染层。 */
internal fun shouldShrinkVideoSurfaceWhileLoading(): Boolean = true
