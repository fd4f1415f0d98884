/*
 * Defines the profile poster themes with their API strings and fixed aspect ratios, and parses API
 * values, accepting legacy names too.
 */
package com.syrolin.anymore.service.user.domain

/**
 * 个人主页模板/海报风格。
 */
enum class ProfileTheme(
    val apiValue: String,
) {
    Spring("spring"),
    Summer("summer"),
    Autumn("autumn"),
    Winter("winter");

    val aspectRatio: Float
        get() = when (this) {
            Spring -> 2.2004662f
            Summer -> 2.201005f
            Autumn -> 2.2f
            Winter -> 2.200489f
        }

    companion object {
        private val legacyMap = mapOf(
            "default" to Spring,
            "ocean" to Summer,
            "sunset" to Autumn,
            "forest" to Winter,
        )

        /**
         * Current API values match first, then legacy names, so "ocean" yields Summer; null, blank
         * or unknown values yield Spring.
         */
        fun fromApi(value: String?): ProfileTheme {
            if (value.isNullOrBlank()) return Spring
            return entries.firstOrNull { it.apiValue == value }
                ?: legacyMap[value]
                ?: Spring
        }
    }
}
