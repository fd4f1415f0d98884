/*
 * Lists the supported app locales with their API language tags.
 */
package com.syrolin.anymore.service.account.domain

enum class AppLocale(val apiValue: String) {
    ZhCN("zh-CN"),
    ZhTW("zh-TW"),
    EnUS("en-US");

    companion object {
        /**
         * Returns null, not a default locale, when no tag matches exactly.
         */
        fun fromApiValue(value: String): AppLocale? = entries.firstOrNull { it.apiValue == value }
    }
}
