/*
 * Maps a membership plan's code string to the localized tier label, plan name, badge text, benefit
 * tags and selection colors used to draw plan cards. The label, name, badge and tag lookups
 * resolve text through stringResource, so they must be called during composition; the two color
 * functions are plain and can be called anywhere. Codes without an entry fall back to the plan's
 * own name, or its code when the name is blank, for text, to no badge, and to the gold colors.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.vip_badge_diamond
import anymore.feature_vip.generated.resources.vip_badge_gold
import anymore.feature_vip.generated.resources.vip_badge_silver
import anymore.feature_vip.generated.resources.vip_benefit_compensation
import anymore.feature_vip.generated.resources.vip_benefit_dedicated_support
import anymore.feature_vip.generated.resources.vip_benefit_file_preview
import anymore.feature_vip.generated.resources.vip_benefit_file_recovery
import anymore.feature_vip.generated.resources.vip_benefit_per_month
import anymore.feature_vip.generated.resources.vip_benefit_priority_support
import anymore.feature_vip.generated.resources.vip_benefit_remove_ads
import anymore.feature_vip.generated.resources.vip_benefit_sla
import anymore.feature_vip.generated.resources.vip_benefit_vip_support
import anymore.feature_vip.generated.resources.vip_plan_diamond
import anymore.feature_vip.generated.resources.vip_plan_free
import anymore.feature_vip.generated.resources.vip_plan_gold
import anymore.feature_vip.generated.resources.vip_plan_platinum
import anymore.feature_vip.generated.resources.vip_plan_silver
import anymore.feature_vip.generated.resources.vip_tier_diamond
import anymore.feature_vip.generated.resources.vip_tier_gold
import anymore.feature_vip.generated.resources.vip_tier_platinum
import anymore.feature_vip.generated.resources.vip_tier_silver
import org.jetbrains.compose.resources.stringResource

object MembershipPlanDisplay {
    /**
     * Holds the four paid codes matched by the lookups below; "free" is not among them.
     */
    val visibleCodes = listOf("silver", "gold", "platinum", "diamond")
    /**
     * Keyed by the same four codes; a lookup for any other code returns null.
     */
    val cardNumbers = mapOf("silver" to "8001", "gold" to "6001", "platinum" to "9001", "diamond" to "0001")

    /**
     * A blank name falls back to the code, so code "bronze" with name "" yields "bronze". "free"
     * has no entry here, unlike in planName.
     */
    @Composable
    fun planTierLabel(plan: Contract.MembershipPlanItem): String = when (plan.code) {
        "silver" -> stringResource(Res.string.vip_tier_silver)
        "gold" -> stringResource(Res.string.vip_tier_gold)
        "diamond" -> stringResource(Res.string.vip_tier_diamond)
        "platinum" -> stringResource(Res.string.vip_tier_platinum)
        else -> plan.name.ifBlank { plan.code }
    }

    @Composable
    fun planName(plan: Contract.MembershipPlanItem): String = when (plan.code) {
        "silver" -> stringResource(Res.string.vip_plan_silver)
        "free" -> stringResource(Res.string.vip_plan_free)
        "gold" -> stringResource(Res.string.vip_plan_gold)
        "diamond" -> stringResource(Res.string.vip_plan_diamond)
        "platinum" -> stringResource(Res.string.vip_plan_platinum)
        else -> plan.name.ifBlank { plan.code }
    }

    /**
     * Platinum and every unmatched code get null, so callers receive no badge text for them.
     */
    @Composable
    fun badge(code: String): String? = when (code) {
        "silver" -> stringResource(Res.string.vip_badge_silver)
        "gold" -> stringResource(Res.string.vip_badge_gold)
        "diamond" -> stringResource(Res.string.vip_badge_diamond)
        "platinum" -> null
        else -> null
    }

    /**
     * Candidate tags are collected in a fixed priority: monthly traffic, then the five boolean
     * benefits, then at most one support tag. Example with maxCount 4, traffic shown and all five
     * flags set: six candidates are collected, the support tag is skipped because the size is 6,
     * and the result is traffic, remove ads, file preview and file recovery.
     */
    @Composable
    fun benefitTags(plan: Contract.MembershipPlanItem, maxCount: Int = 4): List<String> {
        val tags = mutableListOf<String>()
        if (plan.monthlyTrafficDisplay.isNotBlank()) tags.add(stringResource(Res.string.vip_benefit_per_month, plan.monthlyTrafficDisplay))
        val b = plan.benefits
        if (b.canRemoveAds) tags.add(stringResource(Res.string.vip_benefit_remove_ads))
        if (b.canPreviewFile) tags.add(stringResource(Res.string.vip_benefit_file_preview))
        if (b.canRecoverFile) tags.add(stringResource(Res.string.vip_benefit_file_recovery))
        if (b.hasSla) tags.add(stringResource(Res.string.vip_benefit_sla))
        if (b.hasCompensation) tags.add(stringResource(Res.string.vip_benefit_compensation))
        // A support tag is added only while there is room. The three supportLevel values exclude
        // each other, so at most one of these lines adds a tag.
        if (b.supportLevel == "priority" && tags.size < maxCount) tags.add(stringResource(Res.string.vip_benefit_priority_support))
        if (b.supportLevel == "dedicated" && tags.size < maxCount) tags.add(stringResource(Res.string.vip_benefit_dedicated_support))
        if (b.supportLevel == "vip" && tags.size < maxCount) tags.add(stringResource(Res.string.vip_benefit_vip_support))
        // Trims the overflow left by the unguarded adds above. A maxCount of 0 gives an empty
        // list, and a negative one makes take throw IllegalArgumentException.
        return tags.take(maxCount)
    }

    fun planBorderColor(code: String, selected: Boolean): Color {
        // Unselected cards get Color.Unspecified instead of a tier color.
        if (!selected) return Color.Unspecified
        return when (code) {
            "silver" -> Color(0xFF94A3B8)
            "gold" -> Color(0xFFF59E0B)
            "diamond" -> Color(0xFF8B5CF6)
            "platinum" -> Color(0xFF60A5FA)
            else -> Color(0xFFF59E0B)
        }
    }

    fun planBackgroundColor(code: String, selected: Boolean): Color {
        if (!selected) return Color.Unspecified
        // Each selected background uses the same hue as its border at 10% alpha, and unmatched
        // codes share gold's.
        return when (code) {
            "silver" -> Color(0xFF94A3B8).copy(alpha = 0.1f)
            "gold" -> Color(0xFFF59E0B).copy(alpha = 0.1f)
            "diamond" -> Color(0xFF8B5CF6).copy(alpha = 0.1f)
            "platinum" -> Color(0xFF60A5FA).copy(alpha = 0.1f)
            else -> Color(0xFFF59E0B).copy(alpha = 0.1f)
        }
    }
}
