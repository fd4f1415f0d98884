/*
 * Exposes the release values from AppReleaseConfig through AppProtocol, reading them on every
 * access with nothing cached.
 */
package com.syrolin.lib.environment

import com.syrolin.platform.android.AppReleaseConfig

internal class AndroidApp : AppProtocol {
    override val version: String
        get() = AppReleaseConfig.versionName

    override val buildNumber: Int
        get() = AppReleaseConfig.buildNumber

    /**
     * Its second dot-separated segment decides AppProtocol.isPasskeyEnabled.
     */
    override val releaseKey: String
        get() = AppReleaseConfig.releaseKey

    override val track: String
        get() = AppReleaseConfig.track

    override val channel: String
        get() = AppReleaseConfig.channel

    override val channelParam: String
        get() = AppReleaseConfig.channelParam
}
