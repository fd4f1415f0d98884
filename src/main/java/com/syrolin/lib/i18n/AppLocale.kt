/*
 * Defines the three supported app locales, each with a tag for the API and a tag for resources,
 * and resolves a locale from a stored value or a system language tag. Input that matches nothing
 * falls back to default, ZhCN.
 */
package com.syrolin.lib.i18n

import com.syrolin.lib.environment.Environment

enum class AppLocale(
    val apiValue: String,
    val resourceTag: String,
) {
    ZhCN(apiValue = "zh-CN", resourceTag = "zh-CN"),
    ZhTW(apiValue = "zh-TW", resourceTag = "zh-TW"),
    EnUS(apiValue = "en-US", resourceTag = "en-US");

    /**
     * Underscore form of the API value, e.g. "zh-TW" gives "zh_TW".
     */
    val userAgentLang: String
        get() = apiValue.replace("-", "_")

    companion object {
        val default: AppLocale = ZhCN

        fun fromApiValue(value: String): AppLocale? {
            // Matching ignores case, so "EN-us" gives EnUS; no match gives null.
            return entries.firstOrNull { it.apiValue.equals(value, ignoreCase = true) }
        }

        fun fromApiValueOrDefault(value: String): AppLocale =
            fromApiValue(value) ?: default

        fun detectFromSystem(): AppLocale {
            val systemTag = Environment.system.language.trim().replace("_", "-")
            return mapSystemLanguageTag(systemTag) ?: default
        }

        fun mapSystemLanguageTag(tag: String): AppLocale? {
            val lower = tag.trim().lowercase().replace("_", "-")
            // A blank tag gives null, so detectFromSystem falls back to default.
            if (lower.isEmpty()) return null

            // An exact full-tag match wins before any partial matching.
            entries.firstOrNull { it.apiValue.lowercase() == lower }?.let { return it }

            // Fall back to matching on the language and, for Chinese, the region or script.
            val parts = lower.split("-")
            val language = parts[0]
            // A four-letter script subtag is preferred over the region: "zh-hant-cn" gives "hant"
            // and so ZhTW, while "zh-hans-tw" gives "hans" and so ZhCN. A bare "zh" gives null and
            // so ZhCN.
            val region = parts.drop(1).firstOrNull { it.length == 4 } ?: parts.getOrNull(1)

            return when (language) {
                "zh" -> when (region) {
                    "hk", "mo", "tw", "hant" -> ZhTW
                    else -> ZhCN
                }
                "en" -> EnUS
                else -> null
            }
        }
    }

    val nativeDisplayName: String
        get() = when (this) {
            ZhCN -> "简体中文"
            ZhTW -> "繁體中文"
            EnUS -> "English"
        }
}
