package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.back
import anymore.feature_im.generated.resources.block_user
import anymore.feature_im.generated.resources.clear_history
import anymore.feature_im.generated.resources.mute
import anymore.feature_im.generated.resources.report_conversation
import anymore.feature_im.generated.resources.unmute
import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.syrolin.anymore.lib.ui.composable.AppIcon
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

private val ThreadHeaderAvatarSize = 40.dp

// Top bar of a thread: optional back button, the peer's avatar and names, and the overflow menu.
@Composable
private fun ThreadHeader(
    title: String,
    subtitle: String?,
    avatar: String?,
    muted: Boolean,
    showBackButton: Boolean,
    event: (Contract.Event) -> Unit,
) {
    val colors = AppTheme.colors
    val avatarSize = ThreadHeaderAvatarSize
    val focusManager = LocalFocusManager.current
    // Menu visibility is local UI state, not part of Contract. It resets whenever the header
    // leaves composition.
    var menuExpanded by remember { mutableStateOf(false) }
    // statusBarsPadding comes before background, so the card colour fills only the area below the
    // status bar inset. Swapping the two would paint the status bar area as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .background(colors.screen.card)
            .padding(
                start = if (showBackButton) AppSpacing.sm else AppSpacing.base,
                end = AppSpacing.base,
                top = AppSpacing.sm + 2.dp,
                bottom = AppSpacing.sm + 2.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        if (showBackButton) {
            Box(
                modifier = Modifier
                    .size(AppSize.Touch.targetMin)
                    .uiClickable { event(Contract.Event.NavigateBack) },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = AppIcon.navigationBack,
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier.size(AppSize.Icon.sm),
                    colorFilter = ColorFilter.tint(colors.text.primary),
                )
            }
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .uiClickable(onClick = {
                    focusManager.clearFocus()
                    event(Contract.Event.OpenPeerProfile)
                }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            ThreadAvatar(title = title, avatar = avatar, size = avatarSize)
            // The inner weight bounds the text column, so a long title or subtitle ellipsizes on
            // one line instead of squeezing the avatar.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                AppText(
                    text = title,
                    style = AppFont.brandTitle,
                    color = colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A null subtitle leaves a single title line, which the row centres vertically
                // against the avatar.
                if (subtitle != null) {
                    AppText(
                        text = subtitle,
                        style = AppFont.caption,
                        color = colors.text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        // The menu opens below its trigger, aligned to the trigger's end edge with a 4.dp gap.
        AppContextMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            anchorSide = AnchorSide.Bottom,
            anchorAlignment = AnchorAlignment.End,
            offset = 4.dp,
            anchor = {
                Box(
                    modifier = Modifier
                        .size(AppSize.Touch.targetMin)
                        .uiClickable { menuExpanded = true },
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(
                        text = "\u22ef",
                        style = AppTheme.typography.titleMedium,
                        color = colors.text.primary,
                    )
                }
            },
        ) {
            // Each item closes the menu before dispatching its event. The label follows the muted
            // state passed in, so it flips only once the caller supplies the new value.
            AppContextMenuItem(
                label = stringResource(if (muted) Res.string.unmute else Res.string.mute),
                onClick = { menuExpanded = false; event(Contract.Event.ToggleMute) },
            )
            AppContextMenuDivider()
            AppContextMenuItem(
                label = stringResource(Res.string.clear_history),
                onClick = { menuExpanded = false; event(Contract.Event.ClearHistory) },
            )
            AppContextMenuDivider()
            AppContextMenuItem(
                label = stringResource(Res.string.report_conversation),
                onClick = { menuExpanded = false; event(Contract.Event.ReportConversation) },
            )
            AppContextMenuDivider()
            AppContextMenuItem(
                label = stringResource(Res.string.block_user),
                onClick = { menuExpanded = false; event(Contract.Event.BlockPeer) },
                destructive = true,
            )
        }
    }
}
