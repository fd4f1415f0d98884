package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Fixed height so every grid cell lines up, however long the title or metadata is.
 */
private val StoreGridUniformCellHeight: Dp = 164.dp

private fun LazyListScope.storeFileListContent(
    rootSpacing: Dp,
    showZoneNotice: Boolean,
    list: List<StoreContract.FileCardState>,
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    isSelectionMode: Boolean,
    gap: Dp,
    scheme: AppColorScheme,
    onSecondaryEvent: (StoreContract.Event) -> Unit,
    isSearchMode: Boolean,
    cardColor: Color,
    itemSpacing: Dp,
) {
    if (rootSpacing > 0.dp) {
        // Lazy list keys must be unique. The file ids below must never equal this key or
        // "zone_notice".
        item(key = "root_header_spacer") {
            Spacer(Modifier.fillMaxWidth().height(rootSpacing))
        }
    }
    if (showZoneNotice) {
        item(key = "zone_notice") {
            StoreZoneNoticeBanner(
                isTemp = state.isTemp,
                onDismiss = remember(onEvent) { { onEvent(StoreContract.Event.DismissZoneNotice) } },
            )
        }
    }
    // File rows are keyed by id, so selection and swipe state follow the file when the list
    // reorders.
    itemsIndexed(
        items = list,
        key = { _, file -> file.id },
    ) { index, file ->
        val isFirst = index == 0
        val isLast = index == list.lastIndex
        val isSelected = isSelectionMode && file.id in state.selectedFileIds
        val onCardClick = remember(isSelectionMode, file, isLast, onEvent, onSecondaryEvent) {
            {
                // Order matters. Selection mode takes every tap first. Folders in search results
                // open as a search result, not as a plain folder.
                when {
                    isSelectionMode -> {
                        onEvent(StoreContract.Event.ToggleFileSelection(file.id))
                    }

                    isSearchMode && file.isFolder -> {
                        onSecondaryEvent(StoreContract.Event.OpenSearchResult(file))
                    }

                    file.isFolder -> {
                        onSecondaryEvent(StoreContract.Event.OpenFolder(file))
                    }

                    else -> {
                        onEvent(StoreContract.Event.OpenFile(file))
                    }
                }
            }
        }
        // Swipe is off during selection, for folders found by search, for directories and while
        // uploading. Both action lists are empty whenever it is off.
        val swipeEnabled = !isSelectionMode &&
                !(isSearchMode && file.isFolder) &&
                !file.isDirectory &&
                !file.isUploading
        val containerShape = AppShapes.none
        SwipeActionBox(
            enabled = swipeEnabled,
            shape = containerShape,
            trailingActions = if (swipeEnabled) {
                fileSwipeTrailingActions(file, scheme) { event ->
                    onEvent(event)
                }
            } else {
                emptyList()
            },
            leadingActions = if (swipeEnabled) {
                fileSwipeLeadingActions(file, state.pinnedFileIds, scheme) { event ->
                    onEvent(event)
                }
            } else {
                emptyList()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppSpacing.md - gap,
                    end = AppSpacing.md - gap,
                    top = if (isFirst) itemSpacing else 0.dp,
                    bottom = if (isLast) itemSpacing else 0.dp,
                )
                .groupedListItemFrame(
                    isFirst = isFirst,
                    isLast = isLast,
                    radius = 16.dp,
                    background = cardColor,
                    border = scheme.outlineVariant.copy(alpha = 0.72f),
                ),
        ) {
            FileListCard(
                state = file,
                showDivider = !isLast,
                isSelectionMode = isSelectionMode,
                isSelected = isSelected,
                isSearchMode = isSearchMode,
                onClick = onCardClick,
                shape = AppShapes.none,
                containerColor = cardColor,
                onEvent = onEvent,
                renewWindowDays = state.renewWindowDays,
            )
        }
    }
    // Unkeyed footer, shown only while the next page loads.
    if (state.isLoadingMore) {
        item { LoadingMoreState() }
    }
}

private fun Modifier.groupedListItemFrame(
    isFirst: Boolean,
    isLast: Boolean,
    radius: Dp,
    background: Color,
    border: Color,
): Modifier = drawBehind {
    val strokeWidth = 1.dp.toPx()
    val radiusPx = radius.toPx()
    // Inner edges extend past the item bounds so only the group's outer corners stay rounded after clipping.
    val seamOverlap = strokeWidth + radiusPx * 2f
    val top = if (isFirst) 0f else -seamOverlap
    // Example: 1dp stroke and 16dp radius at density 2 give 2px + 64px = 66px of overlap. A middle
    // row 100px tall then draws from -66 to 166px, so its corners fall outside the clip.
    val bottom = if (isLast) size.height else size.height + seamOverlap
    val height = bottom - top
    // The shape is shrunk by one stroke width and then shifted by half of one. This keeps the
    // centred stroke fully inside the drawn area.
    val outline = ContinuousRoundedCornerShape(radius).createOutline(
        size = Size(size.width - strokeWidth, height - strokeWidth),
        layoutDirection = layoutDirection,
        density = this,
    )

    withTransform({
        // Clipping to the row bounds hides the extended parts of the shape, including the rounded
        // corners of inner edges.
        clipRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            clipOp = ClipOp.Intersect,
        )
        translate(
            left = strokeWidth / 2f,
            top = top + strokeWidth / 2f,
        )
    }) {
        drawOutline(
            outline = outline,
            color = background,
        )
        // The border is drawn after the fill so the fill does not cover it.
        drawOutline(
            outline = outline,
            color = border,
            style = Stroke(width = strokeWidth.toFloat()),
        )
    }
}

@Composable
fun TempFileCard(
    state: StoreContract.FileCardState.Temp,
    event: (StoreContract.Event) -> Unit,
    renewWindowDays: Int,
    isSearchMode: Boolean = false,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    onFileClick: (() -> Unit)? = null,
    uniformGridCell: Boolean = false,
    enableContextMenu: Boolean = false,
) {
    // Same priority as the list click. A non-folder with no onFileClick does nothing when tapped.
    val onClick = remember(state, isSelectionMode, isSearchMode, event, onFileClick) {
        {
            when {
                isSelectionMode -> event(StoreContract.Event.ToggleFileSelection(state.id))
                state.isFolder && isSearchMode -> event(StoreContract.Event.OpenSearchResult(state))
                state.isFolder -> event(StoreContract.Event.OpenFolder(state))
                onFileClick != null -> onFileClick()
            }
        }
    }
    // Shared by the context menu below, so it is built once per card.
    val context = rememberFileActionContext(state, renewWindowDays)
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (uniformGridCell) Modifier.height(StoreGridUniformCellHeight) else Modifier),
        contentPadding = AppSpacing.md,
    ) {
        val scheme = AppTheme.colors
        FileListRow(
            cover = {
                AppFileCover(
                    isDirectory = state.isDirectory,
                    fileName = state.name,
                    coverUrl = state.coverUrl,
                    renewState = state.renewState,
                    isUploading = state.isUploading,
                    isSelectionMode = isSelectionMode,
                    isSelected = isSelected,
                    modifier = if (uniformGridCell) {
                        // In grid cells grayscale comes from this modifier, and the cover's
                        // grayscale background is turned off. List rows work the other way round.
                        Modifier.grayscale(state.isSelectionGrayscale)
                    } else {
                        Modifier
                    },
                    showGrayscaleBackground = !uniformGridCell,
                    sizeDp = 42,
                    composeIconSize = 22.dp,
                    contentPadding = 0.dp,
                )
            },
            title = state.name,
            titleOverride = { titleLineHeight, extraContent ->
                FileExpiryTitleOverride(
                    fileName = state.name,
                    renewState = state.renewState,
                    uploadState = state.uploadState,
                    titleStyle = AppTheme.typography.titleSmall,
                    titleLineHeight = titleLineHeight,
                    titleColor = if (state.isSelectionGrayscale) {
                        scheme.onSurfaceVariant
                    } else if (state.isFolder) {
                        scheme.onSurface
                    } else if (state.uploadState != null) {
                        scheme.onTertiaryContainer
                    } else {
                        fileTitleColor(
                            renewState = state.renewState,
                            onSurface = scheme.onSurface,
                            onTertiaryContainer = scheme.onTertiaryContainer,
                            error = scheme.error,
                        )
                    },
                    extraContent = extraContent,
                )
            },
            badge = null,
            metadata = null,
            isSearchMode = isSearchMode,
            onClick = onClick,
            trailing = if (uniformGridCell) {
                null
            } else if (isSelectionMode) {
                if (state.isDirectory) null else { _, _ -> TintedIconButton(modifier = Modifier.size(28.dp), icon = Icons.Rounded.DownloadRounded, contentDescription = stringResource(R.string.app_download), onClick = { event(StoreContract.Event.DownloadFile(state)) }, size = 28.dp, contentPadding = 2.dp, contentColor = scheme.onSurfaceVariant, enableInteractionState = false) }
            } else if (!state.isDirectory && !isSearchMode) {
                if (enableContextMenu) {
                    { onMoreClick, expanded ->
                        FileMenuHost(
                            menuExpanded = expanded,
                            onMenuExpandedChange = {},
                            viewOnlyMode = true,
                            enableContextMenu = true,
                            showDeleteAction = state.canDelete,
                            currentFolderName = state.currentFolderName,
                            onEvent = event,
                            context = context,
                        ) {
                            TintedIconButton(
                                modifier = Modifier.size(28.dp),
                                icon = Icons.Rounded.MoreVertRounded,
                                contentDescription = stringResource(R.string.app_more),
                                onClick = onMoreClick,
                                size = 28.dp,
                                contentPadding = 2.dp,
                                contentColor = scheme.onSurfaceVariant,
                                enableInteractionState = false,
                            )
                        }
                    }
                } else {
                    { onMoreClick, _ -> TintedIconButton(modifier = Modifier.size(28.dp), icon = Icons.Rounded.MoreVertRounded, contentDescription = stringResource(R.string.app_more), onClick = onMoreClick, size = 28.dp, contentPadding = 2.dp, contentColor = scheme.onSurfaceVariant, enableInteractionState = false) }
                }
            } else {
                null
            },
            uniformGridCell = uniformGridCell,
            additionalMetadata = if (uniformGridCell) {
                { titleLineHeight, extraContent ->
                    FileListMetadataLayout(
                        modifier = Modifier.fillMaxWidth(),
                        metadata = { modifier -> Box(modifier = modifier) },
                        titleLineHeight = titleLineHeight,
                        horizontalSpacing = AppSpacing.md,
                        verticalPadding = 8.dp,
                        extraTopSpacing = 0.dp,
                        extraStartPadding = FileListRowCoverSize + AppSpacing.md,
                        onExtraHeightMeasured = null,
                        extraContent = extraContent,
                    )
                }
            } else {
                null
            },
        )
    }
}
