package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.read_status_read
import com.syrolin.anymore.feature.im.ui.components.ImImageBubbleView
import com.syrolin.anymore.feature.im.ui.components.ImStickerBubbleView
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.service.im.domain.ImMessageType
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * This reserved width stops a bubble from ever running under the opposite screen edge.
 */
private val MessageBubbleMinSideInset = 48.dp
private val MessageAvatarSize = 40.dp

// Own messages show the avatar on the right and keep the side inset on the left; others the reverse.
@Composable
private fun MessageBubble(
    ui: Contract.MessageUi,
    avatarUrl: String?,
    avatarTitle: String?,
    onAvatarClick: () -> Unit,
    onDelete: () -> Unit,
    onOpenLink: (String) -> Unit,
    onOpenImage: (String) -> Unit,
) {
    val colors = AppTheme.colors
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The time label spans the full width and is centred above the avatar row, whichever side
        // the message is on.
        AppText(
            text = ui.timeLabel,
            form = AppFont.caption,
            color = colors.text.secondary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.Top,
        ) {
            if (ui.isMine) {
                Spacer(modifier = Modifier.width(MessageBubbleMinSideInset))
            } else {
                ThreadAvatar(
                    displayName = avatarTitle,
                    avatarUrl = avatarUrl,
                    size = MessageAvatarSize,
                    modifier = Modifier.uiClickable(
                        onClick = remember(onAvatarClick, focusManager) {
                            {
                                // Focus is cleared before the callback runs, so whatever field
                                // held focus loses it before the avatar action takes over.
                                focusManager.clearFocus()
                                onAvatarClick()
                            }
                        },
                    ),
                )
            }

            // weight(1f) gives the bubble box whatever width the inset and avatar leave. On a
            // 360dp row that is 360 - 48 - 40 - 2 × AppSpacing.sm. The content alignment pushes
            // the bubble toward its sender's side.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = if (ui.isMine) Alignment.CenterEnd else Alignment.CenterStart,
            ) {
                // wrapContentWidth keeps short messages narrow instead of stretching them across
                // the whole box.
                Column(
                    modifier = Modifier.wrapContentWidth(if (ui.isMine) Alignment.End else Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = if (ui.isMine) Alignment.End else Alignment.Start,
                ) {
                    // Any message type without its own branch, including ones added later, renders
                    // as a plain text bubble.
                    when (ui.msgType) {
                        ImMessageType.Sticker -> {
                            MessageContextMenu(
                                label = null,
                                onDelete = onDelete,
                                isMine = ui.isMine,
                            ) {
                                // A blank or whitespace-only altText falls back to the message
                                // text, so the sticker still gets a content description.
                                val label = ui.altText?.takeIf { it.isNotBlank() } ?: ui.text
                                ImStickerBubbleView(
                                    staticUrl = ui.staticUrl,
                                    animatedUrl = ui.animatedUrl,
                                    contentDescription = label,
                                )
                            }
                        }
                        ImMessageType.Link -> LinkMessageBubble(
                            text = ui.text,
                            isMine = ui.isMine,
                            onDelete = onDelete,
                            onOpenLink = onOpenLink,
                        )
                        ImMessageType.Image -> MessageContextMenu(
                            label = null,
                            onDelete = onDelete,
                            isMine = ui.isMine,
                        ) {
                            ImImageBubbleView(
                                imageUrl = ui.imageUrl,
                                imageThumbUrl = ui.imageThumbUrl,
                                width = ui.imageWidth,
                                height = ui.imageHeight,
                                onOpenImage = onOpenImage,
                            )
                        }
                        else -> TextMessageBubble(
                            text = ui.text,
                            isMine = ui.isMine,
                            onDelete = onDelete,
                        )
                    }
                    // The read status sits under the bubble and follows the column's alignment, so
                    // it lines up with the sender's side.
                    if (ui.showReadStatus) {
                        AppText(
                            text = stringResource(Res.string.read_status_read),
                            form = AppFont.caption,
                            color = colors.text.secondary,
                        )
                    }
                }
            }

            if (ui.isMine) {
                ThreadAvatar(
                    displayName = avatarTitle,
                    avatarUrl = avatarUrl,
                    size = MessageAvatarSize,
                    modifier = Modifier.uiClickable(
                        onClick = remember(focusManager, onAvatarClick) {
                            {
                                // Same ordering as the left-hand avatar: focus is cleared first,
                                // then the click is handled.
                                focusManager.clearFocus()
                                onAvatarClick()
                            }
                        },
                    ),
                )
            } else {
                Spacer(modifier = Modifier.width(MessageBubbleMinSideInset))
            }
        }
    }
}
