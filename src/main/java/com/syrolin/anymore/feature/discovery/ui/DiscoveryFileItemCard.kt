/*
 * Builds the card shown for one file in the discovery list, with a file icon, the name, a
 * size-and-note line, an invalid-file chip and an optional owner row. The item's valid flag drives
 * three things together: whether the card is clickable, whether the name is struck through and
 * whether the danger chip appears. The owner row uses DiscoveryOwnerAvatar, which shows a remote
 * image or a one-letter badge, and buildFileMeta supplies the caption text.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.file_invalid
import coil3.compose.AsyncImage
import com.syrolin.anymore.ui.component.AppFileIcon
import com.syrolin.anymore.ui.component.AppStatusChip
import com.syrolin.anymore.ui.component.AppStatusChipStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
fun DiscoveryFileItemCard(
    item: Contract.FileItemUi,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val isValid = item.valid

    // Clickable comes after the surface style but before the padding, so the whole padded card is
    // the touch target. An invalid item gets an empty Modifier, so onClick can never fire for it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .collectionSurfaceStyle()
            .then(if (isValid) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(AppSpacing.md),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppFileIcon(
                fileName = item.fileName,
                size = 34.dp,
            )
            // The weight lets this column take the width left after the 34dp icon, so long names
            // and notes ellipsize instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                AppText(
                    text = item.fileName.ifBlank { "-" },
                    style = AppTheme.typography.titleMedium,
                    color = colors.text.primary,
                    textDecoration = if (isValid) TextDecoration.None else TextDecoration.LineThrough,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                AppText(
                    text = buildFileMeta(item),
                    style = AppTheme.typography.caption,
                    color = colors.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }

        if (!isValid) {
            AppStatusChip(
                text = stringResource(Res.string.file_invalid),
                style = AppStatusChipStyle.Danger,
            )
        }

        // The row needs a non-blank username or nickname; an avatar URL alone does not make it
        // appear.
        if (item.owner.username.isNotBlank() || item.owner.nickname.isNotBlank()) {
            Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm), verticalAlignment = Alignment.CenterVertically) {
                // The same display name serves as the avatar's content description and as the
                // source of its fallback initial.
                DiscoveryOwnerAvatar(item.owner.avatar, ownerDisplayName(item.owner))
                AppText(
                    text = ownerDisplayName(item.owner),
                    style = AppTheme.typography.caption,
                    color = colors.text.muted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun DiscoveryOwnerAvatar(avatarUrl: String, displayName: String) {
    val colors = AppTheme.colors
    // Only a non-blank URL is loaded; anything else falls through to the letter badge.
    if (avatarUrl.isNotBlank()) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = displayName,
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape),
        )
    } else {
        // For "alice" this gives "A". An empty name makes firstOrNull null, giving "?". For " bob"
        // the first character is a space, which stays blank after uppercasing, so ifBlank also
        // turns it into "?".
        val fallbackText = displayName.firstOrNull()?.uppercaseChar()?.toString()?.ifBlank { "?" } ?: "?"
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(colors.fill.fill3),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = fallbackText,
                style = AppTheme.typography.caption.copy(fontSize = 10.sp),
                color = colors.text.secondary,
            )
        }
    }
}

/**
 * Joins the formatted size and the note with " · ", for example a note "draft" gives size, then "
 * · draft". A blank note leaves only the size.
 */
private fun buildFileMeta(item: Contract.FileItemUi): String {
    val sizePart = formatFileSize(item.fileSize)
    return if (item.note.isNotBlank()) "$sizePart · " + item.note else sizePart
}
