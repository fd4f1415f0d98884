/*
 * Renders a stack of chat message toasts at the top of the screen from the item list published by
 * the shared chat toast manager. ImChatToastHost collects that list and draws one card per item,
 * keyed by id so each card keeps its own drag state while other items come and go. Cards report
 * taps and upward swipes through callbacks that dismiss the item in the manager, and a tap also
 * passes the peer uid, name and avatar to onOpenChat. ToastAvatar shows the peer's image, or a
 * one-letter badge when the avatar URL is blank.
 */
package com.syrolin.anymore.feature.im

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.im_toast_new_message
import coil3.compose.AsyncImage
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.im.domain.ImChatToastManager
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppTheme
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.stringResource

@Composable
fun ImChatToastHost(
    onOpenChat: (peerUid: String, name: String, avatar: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomposes whenever the manager publishes a new list, and a card leaves the screen only when
    // its item leaves that list.
    val items by ImWiring.chatToastManager.items.collectAsState()
    // Resolved once here and shared by every card as the text shown for a blank name or a blank
    // preview.
    val displayNameFallback = stringResource(Res.string.im_toast_new_message)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keying by item.id keeps each card's remembered drag offset and gesture handler tied to
        // the same item when items ahead of it are added or removed.
        items.forEach { item ->
            key(item.id) {
                // The slide lambdas return minus the card's full height, so cards move in and out
                // past the top edge.
                AnimatedVisibility(
                    visible = true,
                    enter = slideInVertically { -it } + fadeIn(),
                    exit = slideOutVertically { -it } + fadeOut(),
                ) {
                    // A tap dismisses the item before handing the peer details to onOpenChat, so
                    // the toast does not stay up over the opened chat.
                    ImChatToastCard(
                        item = item,
                        displayNameFallback = displayNameFallback,
                        onView = {
                            ImWiring.chatToastManager.dismiss(item.id)
                            onOpenChat(item.peerUid, item.name, item.avatar)
                        },
                        onDismiss = { ImWiring.chatToastManager.dismiss(item.id) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one toast row that can be tapped to view the chat or dragged upward to dismiss, fading as
 * the drag nears the dismiss threshold.
 */
@Composable
private fun ImChatToastCard(
    item: ImChatToastManager.Item,
    displayNameFallback: String,
    onView: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = AppTheme.colors
    val toastShape = ContinuousRoundedCornerShape(14.dp)
    // The 36 dp threshold in pixels for the current density, for example 108 px at density 3.
    val dismissThresholdPx = with(LocalDensity.current) { 36.dp.toPx() }
    // Remembered per item.id, so a new item starts at rest with an offset of 0.
    var dragOffsetY by remember(item.id) { mutableFloatStateOf(0f) }
    // Only upward drag counts, as a fraction of the threshold capped at 1. For example, a drag of
    // -18 dp gives 0.5 and an alpha of 1 - 0.5 * 0.55 = 0.725, and at or past the threshold alpha
    // stays at 0.45.
    val dismissFadeProgress = min(1f, abs(dragOffsetY.coerceAtMost(0f)) / dismissThresholdPx)
    val displayTitle = item.name.ifBlank { displayNameFallback }
    // The preview uses the same fallback as the title, so a blank preview shows the generic
    // new-message text.
    val displayPreview = item.preview.ifBlank { displayNameFallback }

    Row(
        modifier = Modifier
            .widthIn(max = 400.dp)
            .fillMaxWidth()
            .offset { IntOffset(0, dragOffsetY.roundToInt()) }
            .alpha(1f - dismissFadeProgress * 0.55f)
            .clip(toastShape)
            .appShadow(AppShadowLevel.Level2, toastShape)
            .background(colors.screen.card)
            .border(1.dp, colors.border.subtle, toastShape)
            .clickable(onClick = onView)
            .pointerInput(item.id) {
                // Swiping up past the threshold dismisses the toast; otherwise it snaps back.
                detectVerticalDragGestures(
                    onVerticalDrag = { _, dragAmount ->
                        dragOffsetY = (dragOffsetY + dragAmount).coerceAtMost(0f)
                    },
                    onDragEnd = {
                        if (dragOffsetY <= -dismissThresholdPx) {
                            // The offset is left where it is, because the card goes away when the
                            // manager drops the item.
                            onDismiss()
                        } else {
                            // A short drag snaps back to rest at once, with no animation.
                            dragOffsetY = 0f
                        }
                    },
                )
            }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passing the resolved title means the letter badge matches the name shown beside it,
        // including the fallback text.
        ToastAvatar(
            displayName = displayTitle,
            avatarUrl = item.avatar,
        )
        // Weight 1 gives the text column all the width left after the avatar, which is what lets
        // the single-line ellipsis take effect.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = displayTitle,
                style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = colors.text.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            AppText(
                text = displayPreview,
                style = AppTheme.typography.bodySmall,
                color = colors.text.secondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Draws a 44 dp circular avatar, either loaded from the URL or as a letter badge on a fill
 * background.
 */
@Composable
private fun ToastAvatar(
    displayName: String,
    avatarUrl: String,
) {
    val colors = AppTheme.colors
    val avatarSize = 44.dp
    // Takes the uppercased first character, and falls back to "?" when the name is empty or starts
    // with whitespace.
    val fallbackInitial = displayName.firstOrNull()?.uppercaseChar()?.toString()
        ?.takeIf { it.isNotBlank() }
        ?: "?"
    if (avatarUrl.isNotBlank()) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = displayName,
            modifier = Modifier
                .size(avatarSize)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        Box(
            modifier = Modifier
                .size(avatarSize)
                .clip(CircleShape)
                .background(colors.fill.fill2),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = fallbackInitial,
                style = AppTheme.typography.titleMedium.copy(
                    fontSize = (44f * 0.36f).sp,
                    fontWeight = FontWeight.Medium,
                ),
                color = colors.text.primary,
            )
        }
    }
}
