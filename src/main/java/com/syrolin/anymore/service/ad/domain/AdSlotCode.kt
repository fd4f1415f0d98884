/*
 * Lists the slot codes callers can request; fromRaw parses by exact match and returns null for
 * unknown codes.
 */
package com.syrolin.anymore.service.ad.domain

// 广告位码
enum class AdSlotCode(val rawValue: String) {
    HomeBanner("home_banner"),
    ProfileMenu("profile_menu"),
    AppPopup("app_popup");

    companion object {
        val all: List<AdSlotCode> = entries
        fun fromRaw(raw: String): AdSlotCode? = entries.firstOrNull { it.rawValue == raw }
    }
}
