/*
 * Shows a profile's verification badges through the shared AppVerificationBadgeList. Each domain
 * badge is mapped to AppVerificationBadgeData, and the list gets callbacks that resolve each
 * badge's label and tooltip lines. A badge's own label or description wins when it is non-blank.
 * Otherwise a localized string is chosen by matching the badge type, ignoring case, against four
 * known types. rememberVerificationBadgeCopy loads those strings into one VerificationBadgeCopy,
 * which both resolvers read.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.verification_official
import anymore.feature_profile.generated.resources.verification_creator
import anymore.feature_profile.generated.resources.verification_expert
import anymore.feature_profile.generated.resources.verification_org_member
import anymore.feature_profile.generated.resources.verification_official_desc
import anymore.feature_profile.generated.resources.verification_creator_desc
import anymore.feature_profile.generated.resources.verification_expert_desc
import anymore.feature_profile.generated.resources.verification_org_member_desc
import anymore.feature_profile.generated.resources.verification_granted_at
import com.syrolin.anymore.service.user.domain.ProfileVerificationBadge
import com.syrolin.anymore.ui.component.AppVerificationBadgeData
import com.syrolin.anymore.ui.component.AppVerificationBadgeList
import com.syrolin.lib.utils.Utils
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun ProfileVerificationBadges(
    badges: List<ProfileVerificationBadge>,
    modifier: Modifier = Modifier,
    enableHoverTooltip: Boolean = false,
    onBadgeClick: ((String) -> Unit)? = null,
) {
    val copy = rememberVerificationBadgeCopy()
    // Keyed on badges, so the mapped list is rebuilt only when the list changes by equality;
    // recompositions with an equal list reuse it.
    val mappedBadges = remember(badges) {
        badges.map { badge ->
            AppVerificationBadgeData(
                badge.type,
                badge.label,
                badge.description,
                badge.grantedAt,
            )
        }
    }
    AppVerificationBadgeList(
        badges = mappedBadges,
        resolveLabel = { badge -> resolveVerificationLabel(badge, copy) },
        resolveTooltipLines = { badge -> resolveVerificationTooltipLines(badge, copy) },
        modifier = modifier,
        enableHoverTooltip = enableHoverTooltip,
        onBadgeClick = onBadgeClick,
    )
}

@Composable
private fun rememberVerificationBadgeCopy(): VerificationBadgeCopy {
    val officialLabel = stringResource(Res.string.verification_official)
    val creatorLabel = stringResource(Res.string.verification_creator)
    val expertLabel = stringResource(Res.string.verification_expert)
    val orgMemberLabel = stringResource(Res.string.verification_org_member)
    val officialDesc = stringResource(Res.string.verification_official_desc)
    val creatorDesc = stringResource(Res.string.verification_creator_desc)
    val expertDesc = stringResource(Res.string.verification_expert_desc)
    val orgMemberDesc = stringResource(Res.string.verification_org_member_desc)
    val grantedAtTemplate = stringResource(Res.string.verification_granted_at)
    // Keyed on all nine strings, so a new bundle is built only when a resource string changes,
    // such as after a locale change.
    return remember(
        officialLabel,
        creatorLabel,
        expertLabel,
        orgMemberLabel,
        officialDesc,
        creatorDesc,
        expertDesc,
        orgMemberDesc,
        grantedAtTemplate,
    ) {
        VerificationBadgeCopy(
            officialLabel = officialLabel,
            creatorLabel = creatorLabel,
            expertLabel = expertLabel,
            orgMemberLabel = orgMemberLabel,
            officialDesc = officialDesc,
            creatorDesc = creatorDesc,
            expertDesc = expertDesc,
            orgMemberDesc = orgMemberDesc,
            grantedAtTemplate = grantedAtTemplate,
        )
    }
}

private fun resolveVerificationLabel(
    badge: AppVerificationBadgeData,
    copy: VerificationBadgeCopy,
): String {
    // A null or blank label falls through to the type lookup. For example, "OFFICIAL" yields
    // officialLabel, while an unknown type "partner" is shown as the raw text "partner".
    badge.label?.takeIf { it.isNotBlank() }?.let { return it }
    return when (badge.type.lowercase()) {
        "official" -> copy.officialLabel
        "creator" -> copy.creatorLabel
        "expert" -> copy.expertLabel
        "org_member" -> copy.orgMemberLabel
        else -> badge.type
    }
}

private fun resolveVerificationTooltipLines(
    badge: AppVerificationBadgeData,
    copy: VerificationBadgeCopy,
): List<String> {
    val lines = mutableListOf<String>()
    // Unknown types get an empty description, which the blank check below drops, so the tooltip
    // may hold only the date line or nothing.
    val description = badge.description?.takeIf { it.isNotBlank() }
        ?: when (badge.type.lowercase()) {
            "official" -> copy.officialDesc
            "creator" -> copy.creatorDesc
            "expert" -> copy.expertDesc
            "org_member" -> copy.orgMemberDesc
            else -> ""
        }
    if (description.isNotBlank()) {
        lines += description
    }
    // A null, zero or negative grantedAt adds no line. The value is read as seconds, and the
    // formatted date replaces each literal "%1$s" in the template.
    badge.grantedAt?.let { grantedAt ->
        if (grantedAt > 0L) {
            val formattedDate = Utils.time.formatDateFromTimestampSeconds(grantedAt)
            lines += copy.grantedAtTemplate.replace("%1\$s", formattedDate)
        }
    }
    // Holds at most two lines, the description first and then the granted date.
    return lines
}
