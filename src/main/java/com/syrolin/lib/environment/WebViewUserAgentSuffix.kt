/*
 * Builds a space-separated list of Name/value tokens from Environment's app, device, system and
 * network state, meant to be appended to a WebView User-Agent. Free-text values pass through
 * sanitize so that embedded spaces or slashes cannot split or corrupt a token, while enum values
 * map to fixed names.
 */
package com.syrolin.lib.environment

/**
 * Formats app/device state as a compact, human-readable User-Agent suffix.
 */
public object WebViewUserAgentSuffix {
    public fun build(language: String? = null): String = tokens(language).joinToString(" ")

    private fun tokens(language: String?): List<String> {
        val app = Environment.app
        val device = Environment.device
        val system = Environment.system

        return buildList {
            add("Anymore/${app.version.sanitize()}")

            // buildNumber is converted to a string first, so the Build token is left out only when
            // that string is blank.
            val build = app.buildNumber.toString()
            if (build.isNotBlank()) {
                add("Build/${build.sanitize()}")
            }

            add("Channel/${app.channel.sanitize()}")
            add("Platform/${platformToken()}")
            add("DeviceModel/${"${device.brand}_${device.model}".sanitize()}")
            add("Resolution/${device.resolution.width}x${device.resolution.height}")
            add("NetType/${netTypeToken()}")
            // A non-blank caller language wins; otherwise the system language is used with hyphens
            // turned into underscores, so "en-US" becomes "en_US".
            add("Language/${(language?.takeIf { it.isNotBlank() } ?: systemLanguageToken()).sanitize()}")
            add("TZ/${system.timezone.sanitize()}")
        }
    }

    private fun platformToken(): String =
        when (Environment.system.type) {
            SystemType.ANDROID -> "Android"
            SystemType.IOS -> "iOS"
            SystemType.MACOS -> "macOS"
            SystemType.WINDOWS -> "Windows"
            SystemType.LINUX -> "Linux"
        }

    private fun netTypeToken(): String =
        when (Environment.network.currentType) {
            NetworkType.WIFI -> "WIFI"
            NetworkType.CELLULAR -> "CELLULAR"
            NetworkType.ETHERNET -> "ETHERNET"
            NetworkType.NONE -> "NONE"
            NetworkType.UNKNOWN -> "UNKNOWN"
        }

    private fun systemLanguageToken(): String = Environment.system.language.replace('-', '_')

    /**
     * For example, " My Phone/X " becomes "My_Phone_X".
     */
    private fun String.sanitize(): String = trim().replace(' ', '_').replace('/', '_')
}
