package com.syrolin.platform.android

/**
 * App 发布渠道 / 版本号运行时配置 (Android 端).
 *
 * 各字段为只读的 var, 通过 [init] 统一注入, 不暴露变化流.
 *
 * ### 默认值
 * 未调用 [init] 时使用内置默认值, channel / channelParam 默认 "direct".
 */
object AppReleaseConfig {
    /**
     * Readers see these defaults until init runs.
     */
    var releaseKey: String = "android.direct"
        private set
    var track: String = "stable"
        private set
    var buildNumber: Int = 1
        private set
    var versionName: String = "1.0.0"
        private set
    var channel: String = "direct"
        private set
    var channelParam: String = "direct"
        private set

    /**
     * Replaces all six fields at once. A later call overwrites the earlier values.
     */
    fun init(
        releaseKey: String,
        track: String,
        buildNumber: Int,
        versionName: String,
        channel: String,
        channelParam: String,
    ) {
        this.releaseKey = releaseKey
        this.track = track
        this.buildNumber = buildNumber
        this.versionName = versionName
        this.channel = channel
        this.channelParam = channelParam
    }
}
