/*
 * Shared Compose building blocks for share-access screens: an owner card showing avatar, display
 * name, handle and an optional grant expiry date, plus a title and description block. The card
 * hands its avatar to a private composable that loads an image from a URL and falls back to an
 * initial letter. Expiry colouring relies on isShareGrantValid, which compares the current
 * wall-clock time in whole seconds with the stored expiry. Throughout the file, blank strings
 * suppress their own rows instead of showing empty text.
 */
package com.syrolin.anymore.feature.share.ui.access

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.share_grant_valid
import anymore.feature_share.generated.resources.share_view_profile

import com.syrolin.anymore.lib.ui.composable.AnimatedDecodedImage
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource
import com.syrolin.lib.utils.Utils

import kotlin.time.Clock

import org.jetbrains.compose.resources.stringResource

/**
 * Corner radius for the rounded clip of the owner card.
 */
internal val shareAccessCornerRadius = 4.dp

internal val shareAccessButtonVerticalPadding = 10.dp

// The expiry is in epoch seconds; a non-positive value means the grant never expires.
internal fun isShareGrantValid(grantExpiresAt: Long): Boolean {
    if (grantExpiresAt <= 0L) return true
    // Milliseconds are truncated to whole seconds before the strict comparison. For example, now =
    // 1_700_000_000_999 ms gives 1_700_000_000, which is valid only while the expiry is above that
    // value. At exactly the expiry second the grant already counts as invalid.
    return Clock.System.now().toEpochMilliseconds() / 1000L < grantExpiresAt
}

@Composable
fun ShareAccessOwnerCard(
    displayName: String,
    username: String,
    avatarUrl: String,
    grantExpiresAt: Long,
    onNavigateToUserProfile: (String) -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val viewProfileText = stringResource(Res.string.share_view_profile)
    val grantExpiresLabel = stringResource(Res.string.share_grant_valid)
    // The navigation callback takes the username, so the card is clickable only when there is one
    // to pass. Otherwise the plain Modifier adds no click handling.
    val profileOpenable = username.isNotBlank()
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(ContinuousRoundedCornerShape(shareAccessCornerRadius))
                .background(colors.fill.fill2)
                .then(
                    if (profileOpenable) {
                        // Applied after the clip but before the padding, so the clickable area is
                        // the whole rounded card, inner padding included.
                        Modifier.uiClickable {
                            onNavigateToUserProfile(username)
                        }
                    } else {
                        Modifier
                    },
                ).padding(AppSpacing.md),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShareOwnerAvatar(avatarUrl, displayName)
        // weight(1f) lets the text column fill the width between the avatar and the expiry column.
        // This gives the one-line display name a fixed width to ellipsize against.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        ) {
            AppText(
                text = displayName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = typography.bodyMedium,
            )
            if (username.isNotBlank()) {
                AppText(
                    text = "@$username",
                    style = typography.caption,
                    color = colors.text.secondary,
                    maxLines = 1,
                )
            }
            AppText(
                text = viewProfileText,
                style = typography.caption,
                color = colors.interactive.primary,
            )
        }
        // Uses the same positive-only rule as isShareGrantValid, so grants that never expire show
        // no date. Otherwise the date is coloured success while still valid and error once the
        // expiry second is reached.
        if (grantExpiresAt > 0) {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
            ) {
                AppText(
                    text = grantExpiresLabel,
                    style = typography.caption,
                    color = colors.text.secondary,
                )
                AppText(
                    text = Utils.time.formatDateFromTimestampSeconds(grantExpiresAt),
                    style = typography.caption,
                    color =
                        if (isShareGrantValid(grantExpiresAt)) {
                            colors.fill.success
                        } else {
                            colors.fill.error
                        },
                )
            }
        }
    }
}

@Composable
private fun ShareOwnerAvatar(
    avatarUrl: String,
    displayName: String,
) {
    val colors = AppTheme.colors
    // Keying on avatarUrl resets the state to null when the URL changes, so the initial letter
    // shows until the new image arrives.
    var avatarImage by remember(avatarUrl) { mutableStateOf<Decoded?>(null) }
    // Restarts whenever the held image changes, and also runs when the composable leaves. On
    // either event it closes the Decoded captured at that moment, so a replaced or abandoned image
    // is released.
    DisposableEffect(avatarImage) {
        val image = avatarImage
        onDispose { image?.close() }
    }
    // Reruns for each new URL. A blank URL skips loading and leaves the state null, so the letter
    // fallback stays.
    LaunchedEffect(avatarUrl) {
        avatarImage?.close()
        avatarImage =
            avatarUrl.takeIf { it.isNotBlank() }?.let { url ->
                Image.load(ImageSource.Url(url))
            }
    }
    Box(
        modifier =
            Modifier
                .size(AppSize.Icon.xl)
                .clip(CircleShape)
                .background(colors.fill.fill3),
        contentAlignment = Alignment.Center,
    ) {
        val image = avatarImage
        if (image != null) {
            AnimatedDecodedImage(
                decoded = image,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.Crop,
            )
        } else {
            // Fallback letter: "alice" gives "A". An empty name gives null and then "?". A name
            // starting with whitespace, such as " bob", gives a blank string, which becomes "?".
            AppText(
                text =
                    displayName
                        .firstOrNull()
                        ?.uppercaseChar()
                        ?.toString()
                        ?.ifBlank { "?" }
                        ?: "?",
                style = AppTheme.typography.titleMedium,
                color = colors.text.secondary,
            )
        }
    }
}

/**
 * Each text is omitted when blank. If both are blank, only an empty full-width column is emitted.
 */
@Composable
fun ShareTitleDescriptionBlock(
    title: String,
    description: String,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
        if (title.isNotBlank()) {
            AppText(
                text = title,
                style = typography.titleSmall,
                color = colors.text.primary,
            )
        }
        if (description.isNotBlank()) {
            AppText(
                text = description,
                style = typography.bodySmall,
                color = colors.text.secondary,
            )
        }
    }
}
