package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.create_folder
import anymore.feature_file_store.generated.resources.upload_files
import anymore.feature_file_store.generated.resources.upload_photos_videos

import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.modifier.appShadow
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// Floating upload button that opens a context menu and can be dragged within the parent bounds.
@Composable
private fun StoreMobileUploadFab(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onUpload: () -> Unit,
    onUploadMedia: () -> Unit,
    onCreateFolder: () -> Unit,
    parentConstraints: Constraints,
) {
    val colors = AppTheme.colors
    val density = LocalDensity.current
    val fabSizePx = with(density) { StoreMobileMetrics.fabSize.toPx() }
    val spacingPx = with(density) { AppSpacing.lg.toPx() }
    val bottomOverlayPx = with(density) { LocalAppBottomOverlayPadding.current.toPx() }
    val bottomInsetPx = bottomOverlayPx + spacingPx
    // Plain remember keeps the dragged position only while this composable stays in composition.
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    // Both bounds are negative because the offset only moves the button up and left from where it
    // rests. With maxWidth 1080, fabSizePx 168 and spacingPx 48, minX = -(1080 - 168 - 96) = -816.
    // If the parent is narrower than the button plus spacing, the bound becomes 0 and horizontal
    // dragging is pinned.
    val minX = -(
            parentConstraints.maxWidth.toFloat() -
                fabSizePx -
                spacingPx * 2f
            ).coerceAtLeast(0f)
    // The top edge keeps one spacing. The bottom reserves bottomInsetPx, which is the overlay
    // padding plus another spacing.
    val minY = -(
            parentConstraints.maxHeight.toFloat() -
                fabSizePx -
                spacingPx -
                bottomInsetPx
            ).coerceAtLeast(0f)
    // Clamping happens on read, so a parent resize re-bounds the button without changing
    // dragOffset.
    val clampedOffset = Offset(
        x = dragOffset.x.coerceIn(minX, 0f),
        y = dragOffset.y.coerceIn(minY, 0f),
    )
    AppContextMenu(
        expanded = expanded,
        onExpandedChange = { onExpandedChange(false) },
        modifier = Modifier.offset {
            // toInt truncates toward zero, so the offset can be up to one pixel short of the
            // clamped value.
            IntOffset(clampedOffset.x.toInt(), clampedOffset.y.toInt())
        },
        side = AnchorSide.Top,
        alignment = AnchorAlignment.End,
        offset = -StoreMobileMetrics.fabCircleCornerInset,
        crossAxisOffset = -(StoreMobileMetrics.fabSize - StoreMobileMetrics.fabCircleCornerInset),
        trigger = {
            val fabShape = CircleShape
            Box(
                modifier = Modifier
                    .size(StoreMobileMetrics.fabSize)
                    .appShadow(
                        level = AppShadowLevel.Level2,
                        shape = fabShape,
                    )
                    .clip(fabShape)
                    .background(colors.theme.primary)
                    .uiClickable {
                        onExpandedChange(true)
                    }
                    .pointerInput(Unit) {
                        // Starting a drag closes the menu, so it is never open while the button
                        // moves.
                        detectDragGestures(
                            onDragStart = { onExpandedChange(false) },
                        ) { change, dragAmount ->
                            change.consume()
                            dragOffset += dragAmount
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                AppUiGlyphIcon(
                    glyph = AppUiGlyph.Plus,
                    tint = colors.text.onPrimary,
                    size = StoreMobileMetrics.fabIconSize,
                )
            }
        },
    ) {
        AppContextMenuItem(
            stringResource(Res.string.upload_files),
            {
                // The menu closes before the action runs, so the action starts with the menu
                // already dismissed.
                onExpandedChange(false)
                onUpload()
            },
        )
        AppContextMenuDivider()
        AppContextMenuItem(
            stringResource(Res.string.upload_photos_videos),
            {
                onExpandedChange(false)
                onUploadMedia()
            },
        )
        AppContextMenuDivider()
        AppContextMenuItem(
            stringResource(Res.string.create_folder),
            {
                onExpandedChange(false)
                onCreateFolder()
            },
        )
    }
}
