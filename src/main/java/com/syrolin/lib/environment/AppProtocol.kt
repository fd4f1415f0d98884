/*
 * App identity contract; implementers must supply releaseKey, channel and channelParam.
 */
package com.syrolin.lib.environment

interface AppProtocol {
    val name: String
        get() = "Anymore"

    val version: String
        get() = "1.0.0"

    val releaseKey: String
    val track: String
        get() = "stable"

    /**
     * A key of a.direct.b gives true, while a key with no dot gives false.
     */
    val isPasskeyEnabled: Boolean
        get() = releaseKey.split('.').getOrNull(1) == "direct"

    val buildNumber: Int
        get() = 1

    val channel: String
    val channelParam: String
}
