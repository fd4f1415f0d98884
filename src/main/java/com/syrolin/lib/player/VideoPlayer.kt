package com.syrolin.lib.player

import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.SystemType

/**
 * 与系统无差别使用的全局视频工厂。
 *
 * 底层 Android 使用 **Media3（AndroidX）**。
 */
public expect fun VideoPlayer(): VideoPlayerProtocol

/**
 * 是否可用 [VideoPlayer] 做画面播放（Surface/视频流）；Linux 上为 false。
 */
public fun isVideoPlaybackSupported(): Boolean =
    when (Environment.system.type) {
        // Linux reports no playback support; every other system type counts as supported.
        SystemType.LINUX -> false
        else -> true
    }
