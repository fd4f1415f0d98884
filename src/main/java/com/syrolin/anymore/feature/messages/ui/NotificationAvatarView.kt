/*
 * Draws a round avatar for a notification conversation. When a URL is given it loads that image,
 * and otherwise it fills a coloured circle with a short label chosen from the account code. The
 * fallback colour, label and font size are computed on every call, even when the image branch is
 * taken. The two private lookups below must list the same codes to stay in step.
 */
package com.syrolin.anymore.feature.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import kotlin.math.max

@Composable
fun NotificationAvatarView(
    avatarUrl: String,
    displayName: String,
    accountCode: String,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    val fallbackBackground = systemAccountColor(accountCode)
    val fallbackText = systemAccountFallbackText(accountCode)
    // The label grows with the avatar: it is 35% of the size's dp value, never below 10. For
    // example, 40.dp gives 14.sp, and 20.dp gives 7, which is raised to 10.sp.
    val fontSize = max(size.value * 0.35f, 10f).sp

    // An empty or whitespace-only URL takes the fallback branch instead of being handed to the
    // image loader.
    if (avatarUrl.isNotBlank()) {
        // Crop fills the whole circle, so non-square images are cut rather than letterboxed. The
        // display name serves as the accessibility description.
        AsyncImage(
            model = avatarUrl,
            contentDescription = displayName,
            modifier = modifier
                .size(size)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        Box(
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(fallbackBackground),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = fallbackText,
                style = AppTheme.typography.caption.copy(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Medium,
                ),
                color = Color.White,
            )
        }
    }
}

/**
 * Maps known system account codes to theme colours. Any other code, including an empty one, gets
 * the placeholder colour. The checkin and payment codes share the accent colour. It is composable
 * because it reads AppTheme.colors.
 */
@Composable
private fun systemAccountColor(code: String): androidx.compose.ui.graphics.Color = when (code) {
    "sys_notice" -> AppTheme.colors.text.link
    "comment_helper" -> AppTheme.colors.text.accentPink
    "share_helper" -> AppTheme.colors.fill.warning
    "checkin_helper" -> AppTheme.colors.text.accent
    "file_helper" -> AppTheme.colors.fill.success
    "payment_center" -> AppTheme.colors.text.accent
    "membership_center" -> AppTheme.colors.theme.primary
    "security_center" -> AppTheme.colors.fill.error
    else -> AppTheme.colors.text.placeholder
}

/**
 * Returns a one-character label for each code known to the colour lookup, with a default character
 * for anything else.
 */
private fun systemAccountFallbackText(code: String): String = when (code) {
    "sys_notice" -> "系"
    "comment_helper" -> "评"
    "share_helper" -> "分"
    "checkin_helper" -> "签"
    "file_helper" -> "文"
    "payment_center" -> "付"
    "membership_center" -> "会"
    "security_center" -> "安"
    else -> "通"
}
