/*
 * Renders a horizontally scrolling row of verification badge chips, each with an icon, a label and
 * optional tooltip and click behaviour. The public list composable sorts the badges, resolves each
 * badge's label and tooltip lines through caller-supplied functions, and passes them to a private
 * chip composable. The chip takes its colours and icon from theme helpers keyed by the badge type.
 * Hover tooltips need both the list-level host and a per-chip tooltip wrapper, so the same flag
 * switches both on.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrolin.anymore.lib.ui.primitive.UiTooltip
import com.syrolin.anymore.lib.ui.primitive.UiTooltipHost
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.verificationBadgeChipStyle
import com.syrolin.anymore.ui.theme.verificationBadgeIconType
import com.syrolin.anymore.ui.theme.verificationBadgePriority
import org.jetbrains.compose.resources.DrawableResource

/**
 * 认证标志横向滚动列表（纯 UI）。
 *
 * 行为：
 * - 用 [verificationBadgePriority] 升序，再按 [AppVerificationBadgeData.grantedAt] 降序兜底；
 * - 空 [badges] 直接 return；
 * - [resolveLabel] / [resolveTooltipLines] 由调用方注入，本组件不依赖 app 的字符串资源；
 * - 仅当 [enableHoverTooltip] 为 true 才用 [UiTooltipHost] 包裹列表，且仅对有 tooltip 行的 badge 用 [UiTooltip] 包裹；
 *   默认 false；
 * - 仅当 [onBadgeClick] 非空且该 badge 有 tooltip 行时才给它加 `clickable` 修饰符，点击时回传以换行拼接的 tooltip 行。
 */
@Composable
fun AppVerificationBadgeList(
    badges: List<AppVerificationBadgeData>,
    resolveLabel: (AppVerificationBadgeData) -> String,
    resolveTooltipLines: (AppVerificationBadgeData) -> List<String>,
    modifier: Modifier = Modifier,
    enableHoverTooltip: Boolean = false,
    onBadgeClick: ((String) -> Unit)? = null,
) {
    // Example: A (priority 1, grantedAt 100), B (priority 1, grantedAt null) and C (priority 0)
    // come out as C, A, B, because a null grantedAt counts as 0 and so follows any positive time
    // at the same priority.
    val sorted = badges.sortedWith(
        compareBy<AppVerificationBadgeData> { verificationBadgePriority(it.type) }
            .thenByDescending { it.grantedAt ?: 0L },
    )
    // The check runs after sorting; sorting an empty list is cheap and leaves it empty.
    if (sorted.isEmpty()) return

    // Wrapping the row in a lambda lets the same layout be placed either inside the tooltip host
    // or on its own.
    val content: @Composable () -> Unit = {
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            sorted.forEach { badge ->
                val tooltipLines = resolveTooltipLines(badge)
                val label = resolveLabel(badge)
                // The host-level flag alone is not enough: a badge with no tooltip lines never
                // gets a tooltip wrapper.
                val enableTooltip = enableHoverTooltip && tooltipLines.isNotEmpty()
                val handleClick = onBadgeClick
                val clickAction = if (handleClick != null && tooltipLines.isNotEmpty()) {
                    // The key check is by equality, so a fresh list with the same lines reuses the
                    // same lambda and clickable gets a stable callback.
                    remember(handleClick, tooltipLines) {
                        { handleClick(tooltipLines.joinToString(separator = "\n")) }
                    }
                } else {
                    null
                }
                VerificationBadgeChip(
                    badge = badge,
                    label = label,
                    tooltipLines = tooltipLines,
                    enableHoverTooltip = enableTooltip,
                    onClick = clickAction,
                )
            }
        }
    }

    if (enableHoverTooltip) {
        UiTooltipHost { content() }
    } else {
        content()
    }
}

@Composable
private fun VerificationBadgeChip(
    badge: AppVerificationBadgeData,
    label: String,
    tooltipLines: List<String>,
    enableHoverTooltip: Boolean,
    onClick: (() -> Unit)?,
) {
    val style = verificationBadgeChipStyle(badge.type)
    val icon = verificationBadgeIcon(badge.type)
    // Background and border come before the padding, so they cover the padded area. The clickable
    // modifier is also applied before the padding, so the whole pill responds to taps and not just
    // the icon and text.
    val chipModifier = Modifier
        .background(style.background, CircleShape)
        .border(1.dp, style.border, CircleShape)
        .let { if (onClick != null) it.clickable(onClick = onClick) else it }
        .padding(horizontal = 8.dp, vertical = 2.dp)
    val content: @Composable () -> Unit = {
        Row(
            modifier = chipModifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppTintedIcon(icon = icon, tint = style.foreground, size = 14.dp)
            AppText(
                text = label,
                style = AppTheme.typography.labelSmall.copy(fontSize = 13.sp),
                color = style.foreground,
                maxLines = 1,
            )
        }
    }

    // The first argument is true whenever this branch runs, since the only caller enables the
    // tooltip only for non-empty lines. In the panel, the first line uses the primary colour and
    // each later line the secondary colour, with a 6 dp gap above it.
    if (enableHoverTooltip) {
        UiTooltip(
            tooltipLines.isNotEmpty(),
            panel = {
                tooltipLines.forEachIndexed { index, line ->
                    AppText(
                        text = line,
                        style = AppTheme.typography.bodySmall,
                        color = if (index == 0) TooltipTextColor else TooltipSecondaryTextColor,
                        modifier = if (index > 0) Modifier.padding(top = 6.dp) else Modifier,
                    )
                }
            },
        ) {
            content()
        }
    } else {
        content()
    }
}

/**
 * Any icon type other than the two matched strings, including unknown ones, falls back to the
 * filled check-circle icon.
 */
private fun verificationBadgeIcon(type: String): DrawableResource =
    when (verificationBadgeIconType(type)) {
        "star" -> AppIcons.Verification.starFill
        "safe" -> AppIcons.Verification.safe
        else -> AppIcons.Verification.checkCircleFill
    }

/**
 * These colours are used only for tooltip panel text: the first for the first line and the second
 * for every later line.
 */
private val TooltipTextColor = Color(0xFF1D2129)
private val TooltipSecondaryTextColor = Color(0xFF4E5969)
