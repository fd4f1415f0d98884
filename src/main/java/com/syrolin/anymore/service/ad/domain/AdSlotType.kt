/*
 * Parses slot-type strings by exact match, so null or unrecognised input yields null rather than
 * throwing.
 */
package com.syrolin.anymore.service.ad.domain

// 广告位类型
enum class AdSlotType(val rawValue: String) {
    Banner("banner"),
    Menu("menu"),
    Popup("popup");

    companion object {
        fun fromRaw(raw: String?): AdSlotType? = entries.firstOrNull { it.rawValue == raw }
    }
}
