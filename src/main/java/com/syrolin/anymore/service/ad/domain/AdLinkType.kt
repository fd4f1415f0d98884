/*
 * Maps link-type strings to enum values by exact, case-sensitive match, so null or unknown input
 * gives null.
 */
package com.syrolin.anymore.service.ad.domain

enum class AdLinkType(val rawValue: String) {
    Internal("internal"),
    External("external"),
    Deeplink("deeplink"),
    Browser("browser");

    companion object {
        fun fromRawOrNull(raw: String?): AdLinkType? =
            entries.firstOrNull { it.rawValue == raw }
    }
}
