/*
 * Renders a profile's transfer controls: a quick-transfer action plus an overflow menu whose one
 * item starts a "transfer to" flow. ProfileTransferActions picks either a compact caption row or a
 * full-width button row from the layout. It owns the menu's open flag and hands it to
 * TransferMoreMenu as a value plus a setter. While isTransferring is true, quick transfer shows
 * progress instead of accepting taps, and the menu trigger is disabled.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.action_quick_transfer
import anymore.feature_profile.generated.resources.action_transfer_to
import anymore.feature_profile.generated.resources.more_actions

import com.melvaro.AnchorSide
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
fun ProfileTransferActions(
    isTransferring: Boolean,
    onQuickTransfer: () -> Unit,
    onTransferTo: () -> Unit,
    modifier: Modifier = Modifier,
    layout: ProfileTransferActionsLayout = ProfileTransferActionsLayout.Inline,
) {
    // The open flag is kept here, not inside TransferMoreMenu, so both layout branches read and
    // write the same state. Plain remember keeps it across recompositions but not across
    // configuration changes.
    val isMenuOpen = remember { mutableStateOf(false) }
    // Labels are resolved once, before the branch, so both layouts show the same strings. The
    // more-actions label is used only as the trigger's accessibility description.
    val moreActionsLabel = stringResource(Res.string.more_actions)
    val transferToLabel = stringResource(Res.string.action_transfer_to)
    val quickTransferLabel = stringResource(Res.string.action_quick_transfer)

    when (layout) {
        ProfileTransferActionsLayout.Inline -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The caption has no disabled look of its own, so during a transfer it is swapped
                // for a 14dp spinner. This removes the tap target and prevents a second quick
                // transfer from starting.
                if (isTransferring) {
                    AppCircularProgress(
                        strokeWidth = 1.5.dp,
                        size = 14.dp,
                    )
                } else {
                    AppText(
                        text = quickTransferLabel,
                        modifier = Modifier.uiClickable(onClick = onQuickTransfer),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.text.accent,
                    )
                }

                // compact = true shrinks the trigger to icon size to match the caption row.
                TransferMoreMenu(
                    expanded = isMenuOpen.value,
                    onExpandedChange = { isMenuOpen.value = it },
                    moreActionsLabel = moreActionsLabel,
                    transferToLabel = transferToLabel,
                    onTransferTo = onTransferTo,
                    enabled = !isTransferring,
                    compact = true,
                )
            }
        }

        ProfileTransferActionsLayout.Detail -> {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the button all the width the menu trigger leaves free. Tying
                // both loading and enabled to isTransferring makes the button show its spinner and
                // ignore taps at the same moment.
                AppButton(
                    text = quickTransferLabel,
                    onClick = onQuickTransfer,
                    modifier = Modifier.weight(1f),
                    style = AppButtonStyle.Primary,
                    size = AppButtonSize.Large,
                    loading = isTransferring,
                    enabled = !isTransferring,
                )

                // compact keeps its default of false here, so the trigger is sized to the minimum
                // touch target.
                TransferMoreMenu(
                    expanded = isMenuOpen.value,
                    onExpandedChange = { isMenuOpen.value = it },
                    moreActionsLabel = moreActionsLabel,
                    transferToLabel = transferToLabel,
                    onTransferTo = onTransferTo,
                    enabled = !isTransferring,
                )
            }
        }
    }
}

@Composable
private fun TransferMoreMenu(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    moreActionsLabel: String,
    transferToLabel: String,
    onTransferTo: () -> Unit,
    enabled: Boolean,
    compact: Boolean = false,
) {
    // Only the trigger box changes size. The icon inside stays at AppSize.Icon.sm and is centred
    // in both modes.
    val triggerSize = if (compact) AppSize.Icon.sm else AppSize.Touch.targetMin
    // Dismissal, such as tapping outside, goes through the same setter with false. That keeps the
    // caller's flag and the visible menu in step.
    AppContextMenu(
        expanded = expanded,
        onDismissRequest = { onExpandedChange(false) },
        side = AnchorSide.Bottom,
        anchor = {
            Box(
                modifier = Modifier
                    .size(triggerSize)
                    .semantics(mergeDescendants = false) {
                        // The trigger shows only an icon, so this description is what
                        // accessibility services announce for it.
                        contentDescription = moreActionsLabel
                    }
                    .uiClickable(
                        enabled = enabled,
                        onClick = { onExpandedChange(true) },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The ellipsis is turned a quarter turn. Its tint follows enabled, so the trigger
                // looks dimmed whenever it ignores taps.
                AppTintedIcon(
                    icon = AppIcons.Symbol.ellipsis,
                    modifier = Modifier.rotate(90f),
                    tint = if (enabled) AppTheme.colors.text.secondary else AppTheme.colors.text.disabled,
                    size = AppSize.Icon.sm,
                )
            }
        },
    ) {
        // The menu is closed before onTransferTo runs, so it is not left expanded when the
        // transfer flow begins.
        AppContextMenuItem(
            text = transferToLabel,
            onClick = {
                onExpandedChange(false)
                onTransferTo()
            },
            icon = AppIcons.Symbol.folderOutline,
        )
    }
}
