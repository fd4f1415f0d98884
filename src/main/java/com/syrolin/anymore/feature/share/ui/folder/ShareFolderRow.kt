/*
 * Draws one row of a shared folder listing: a leading thumbnail, a name with a meta line below it,
 * and an optional trailing chevron or custom content. ShareFolderFileRow picks the title style,
 * meta style and thumbnail size from the row kind, then hands the size to ShareFolderRowThumbnail.
 * That thumbnail draws either the file cover or a fallback icon scaled down by FallbackIconScale.
 * Preview rows use tightTextStyle and FolderPreviewMetaStyle, so their text and thumbnail come out
 * more compact than Header rows.
 */
package com.syrolin.anymore.feature.share.ui.folder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppFileListFileName
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.appFileListThumbnailSize
import com.syrolin.anymore.ui.component.AppFileListTitleMetaSpacing
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.skeleton.SkeletonBlock
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Folder/file row: leading thumbnail, file name with a meta line, and an optional trailing slot.
 * When [cover] is non-null and [isFolder] is false, the cover fills the thumbnail; otherwise a
 * scaled fallback icon is drawn. [trailing] takes precedence over [showChevron]; when [onClick] is
 * non-null the main area is clickable via [uiClickable].
 */
@Composable
internal fun ShareFolderFileRow(
    fileName: String,
    meta: String?,
    isFolder: Boolean,
    kind: ShareFolderRowKind,
    modifier: Modifier = Modifier,
    cover: AppFileCover? = null,
    metaPlaceholder: Boolean = false,
    onClick: (() -> Unit)? = null,
    showChevron: Boolean = false,
    trailing: @Composable (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // Header rows use theme styles as they are, while Preview rows set line height equal to font
    // size so each line takes no extra leading.
    val titleStyle =
        when (kind) {
            ShareFolderRowKind.Header -> typography.bodyMedium
            ShareFolderRowKind.Preview -> tightTextStyle(typography.bodySmall)
        }
    val metaStyle =
        when (kind) {
            ShareFolderRowKind.Header -> typography.bodySmall
            ShareFolderRowKind.Preview -> FolderPreviewMetaStyle
        }
    // Only Preview passes its styles in, so the thumbnail size follows those tighter text metrics;
    // Header uses the default list size.
    val rawThumb =
        when (kind) {
            ShareFolderRowKind.Header -> appFileListThumbnailSize()
            ShareFolderRowKind.Preview ->
                appFileListThumbnailSize(titleStyle = titleStyle, metaStyle = metaStyle)
        }
    val thumbSize = rawThumb
    // Converts the meta line height to dp with the current density and font scale; at font scale
    // 1, the Preview height of 10.sp becomes 10.dp. The skeleton placeholder uses this height.
    val metaLineH = with(LocalDensity.current) { metaStyle.lineHeight.toDp() }
    val rowModifier =
        modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = AppSpacing.xs)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the clickable area all width left after the trailing content, and the
        // click never covers the trailing slot.
        val rowMain =
            Modifier
                .weight(1f)
                .then(
                    if (onClick != null) {
                        Modifier.uiClickable(onClick = onClick)
                    } else {
                        Modifier
                    },
                )
        Row(
            modifier = rowMain,
            horizontalArrangement = Arrangement.spacedBy(FolderRowIconTextGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ShareFolderRowThumbnail(
                fileName = fileName,
                isFolder = isFolder,
                cover = cover,
                thumbSize = thumbSize,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppFileListTitleMetaSpacing),
            ) {
                AppFileListFileName(
                    text = fileName,
                    style = titleStyle,
                    modifier = Modifier.fillMaxWidth(),
                )
                // While loading, a skeleton 40% of the column width and one meta line tall stands
                // in for the meta text, so the row height does not jump when the text arrives.
                if (metaPlaceholder) {
                    SkeletonBlock(
                        modifier = Modifier.fillMaxWidth(0.4f),
                        height = metaLineH,
                    )
                } else {
                    // A null or blank meta becomes a single space, so the meta line still takes
                    // its height and rows with and without meta stay the same size.
                    AppText(
                        text = meta?.takeIf { it.isNotBlank() } ?: " ",
                        modifier = Modifier.fillMaxWidth(),
                        style = metaStyle,
                        color = colors.text.muted,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        when {
            // When trailing is set, it replaces the chevron even if showChevron is true; with
            // neither, nothing is drawn after the main area.
            trailing != null -> trailing()
            showChevron -> {
                AppTintedIcon(
                    icon = AppIcons.Symbol.chevronRight,
                    tint = colors.text.secondary,
                    size = folderRowChevronSize,
                )
            }
        }
    }
}

/**
 * Square slot of [thumbSize] that draws the cover or, for folders and rows without a cover, a
 * scaled fallback icon.
 */
@Composable
internal fun ShareFolderRowThumbnail(
    fileName: String,
    isFolder: Boolean,
    cover: AppFileCover? = null,
    thumbSize: Dp,
) {
    // A folder never shows its cover, even when one is supplied.
    val renderCover = cover != null && !isFolder
    val square = thumbSize
    Box(
        modifier = Modifier.size(square),
        contentAlignment = Alignment.Center,
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The box is square, so both constraints normally equal thumbSize; taking the larger
            // keeps the icon square if they ever differ.
            val edge = maxOf(maxWidth, maxHeight)
            val thumbIconSize =
                if (!renderCover) {
                    // The fallback icon covers only part of the slot, for example a 40.dp
                    // thumbnail gives a 16.dp icon.
                    edge * FallbackIconScale
                } else {
                    edge
                }
            // When the cover is not rendered, null is passed for it, so AppFileCoverIcon draws its
            // icon for the file name or directory instead.
            AppFileCoverIcon(
                cover = if (renderCover) cover else null,
                fileName = fileName,
                isDirectory = isFolder,
                cornerRadius = 4.dp,
                modifier = Modifier.fillMaxSize(),
                size = thumbIconSize,
            )
        }
    }
}

/**
 * Fraction of the thumbnail edge used for the fallback icon; the cover itself always fills the
 * full edge.
 */
private const val FallbackIconScale = 0.4f

/** Horizontal gap between the thumbnail and the text column. */
internal val FolderRowIconTextGap = AppSpacing.sm

/** Line height equal to the font size. */
internal fun tightTextStyle(style: TextStyle): TextStyle = style.copy(lineHeight = style.fontSize)

/** Meta text style for [ShareFolderRowKind.Preview] rows. */
internal val FolderPreviewMetaStyle =
    TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 10.sp,
    )
