/*
 * Derives membership limits and entitlements from a CurrentMembership. Numeric limits come from
 * the benefits JSON, with fixed fallbacks. Paid status and upload batch size follow the plan code,
 * compared case-insensitively.
 */
package com.syrolin.anymore.service.membership.domain

import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

private val PAID_MEMBERSHIP_PLAN_CODES = setOf("silver", "gold", "platinum", "diamond")
private const val DEFAULT_RENEW_WINDOW_DAYS = 3
private const val DEFAULT_MAX_EXTEND_DAYS = 7

/**
 * A missing, non-integer, zero or negative benefit value falls back to the default, so the result
 * is always positive; for example, a value of 0 gives 7.
 */
fun CurrentMembership.maxExtendDays(): Int {
    val raw = benefits["max_extend_days"]?.jsonPrimitive?.intOrNull
    return if (raw != null && raw > 0) raw else DEFAULT_MAX_EXTEND_DAYS
}

fun CurrentMembership.renewWindowDays(): Int {
    val raw = benefits["renew_window_days"]?.jsonPrimitive?.intOrNull
    return if (raw != null && raw > 0) raw else DEFAULT_RENEW_WINDOW_DAYS
}

fun CurrentMembership.isPaidMember(): Boolean {
    if (!hasMembership) return false
    val normalized = planCode.lowercase()
    return normalized.isNotBlank() && normalized != "free" && normalized in PAID_MEMBERSHIP_PLAN_CODES
}

/**
 * Returns null for gold, platinum and diamond, and 9 for silver. It returns 5 for everything else,
 * including unknown codes.
 */
fun CurrentMembership.maxUploadBatchCount(): Int? {
    val normalized = planCode.lowercase()
    if (!hasMembership || normalized.isBlank() || normalized == "free") return 5
    if (normalized == "silver") return 9
    if (normalized in setOf("gold", "platinum", "diamond")) return null
    return 5
}

fun CurrentMembership.hasFilePreviewBenefit(): Boolean {
    // An explicit benefit flag wins; otherwise preview follows the paid status.
    val benefitFlag = benefits["can_preview_file"]?.jsonPrimitive?.booleanOrNull
        ?: benefits["can_preview"]?.jsonPrimitive?.booleanOrNull
    return benefitFlag ?: isPaidMember()
}
