/*
 * Builds the playback User-Agent as space-separated Name/value tokens from Environment values;
 * spaces in the device model become underscores so the model never splits a token.
 */
package com.syrolin.lib.player

import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.NetworkType

/**
 * User-Agent string used for video playback requests.
 */
public fun videoPlayerUserAgent(): String =
    "${Environment.app.name}/${Environment.app.version}" +
        " Channel/${Environment.app.channel}/${Environment.app.channelParam}" +
        " DeviceModel/${Environment.device.model.replace(" ", "_")}" +
        " Resolution/${Environment.device.resolution.width}x${Environment.device.resolution.height}" +
        " NetType/${Environment.network.currentType.toUserAgentValue()}" +
        " Lang/${Environment.system.language}" +
        " TZ/${Environment.system.timezone}"

/**
 * The when covers every NetworkType entry, so adding an entry won't compile until it gets a label
 * here.
 */
private fun NetworkType.toUserAgentValue(): String = when (this) {
    NetworkType.NONE -> "None"
    NetworkType.WIFI -> "WiFi"
    NetworkType.CELLULAR -> "Cellular"
    NetworkType.ETHERNET -> "Ethernet"
    NetworkType.UNKNOWN -> "Unknow"
}
