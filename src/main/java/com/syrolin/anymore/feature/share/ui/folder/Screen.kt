/*
 * Renders the share-folder access screen in one of three modes chosen from State: a full-screen
 * picker for a transfer destination, a folder browser, or a landing view. Every user action leaves
 * as a ShareFolderAccessContract.Event through the single event callback. Apart from scroll
 * positions, the composables keep no state of their own, so all they show comes from State. In
 * browse mode, a header with breadcrumbs, a transfer action row and a list card stack in one
 * vertically scrolling column. The list card asks for the next page by sending LoadMore when its
 * last row is composed.
 */
package com.syrolin.anymore.feature.share.ui.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_quick_transfer
import anymore.feature_share.generated.resources.action_transfer_to
import anymore.feature_share.generated.resources.cancel
import anymore.feature_share.generated.resources.folder_clear_selection
import anymore.feature_share.generated.resources.folder_empty
import anymore.feature_share.generated.resources.folder_items_total
import anymore.feature_share.generated.resources.folder_quick_transfer_selected
import anymore.feature_share.generated.resources.folder_select_hint
import anymore.feature_share.generated.resources.no_subfolders_hint
import anymore.feature_share.generated.resources.retry
import anymore.feature_share.generated.resources.transfer_folder_root
import anymore.feature_share.generated.resources.transfer_select_here
import anymore.feature_share.generated.resources.transfer_target_label
import org.jetbrains.compose.resources.stringResource

import com.syrolin.anymore.feature.share.ui.access.shareAccessButtonVerticalPadding
import com.syrolin.anymore.feature.share.ui.access.shareAccessCornerRadius
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.service.share.domain.ShareFolderBreadcrumb
import com.syrolin.anymore.service.share.domain.ShareFolderItem
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppMenuAction
import com.syrolin.anymore.ui.component.AppSplitActionButton
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.FolderPathPickerContent
import com.syrolin.anymore.ui.component.FolderPathPickerItem
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Picks one mode per composition by checking flags in a fixed order: the transfer picker first,
 * then browsing, then the landing view. Each branch returns early, so only one mode is ever drawn.
 */
@Composable
fun ShareFolderAccessScreen(
    state: ShareFolderAccessContract.State,
    event: (ShareFolderAccessContract.Event) -> Unit,
    onNavigateToUserProfile: (String) -> Unit = {},
) {
    // Checked before isBrowsing, so while a destination is being chosen the picker replaces the
    // browser even though isBrowsing may still be true.
    if (state.showTransferPathPicker) {
        FolderPathPickerContent(
            currentPath = state.transferPathPicker.currentPath,
            folders = state.transferPathPicker.folders.map {
                // Only path and name are passed to the picker; any other fields of the folder
                // entries are not used here.
                FolderPathPickerItem(path = it.path, name = it.name)
            },
            isLoading = state.transferPathPicker.isLoading,
            errorMessage = state.transferPathPicker.errorMessage?.let { resolveFolderAccessMessage(it) },
            isTransferring = state.isTransferring,
            rootLabel = stringResource(Res.string.transfer_folder_root),
            selectHereLabel = stringResource(Res.string.transfer_select_here),
            cancelLabel = stringResource(Res.string.cancel),
            targetLabel = stringResource(Res.string.transfer_target_label),
            emptyHint = stringResource(Res.string.no_subfolders_hint),
            retryLabel = stringResource(Res.string.retry),
            onNavigate = { event(ShareFolderAccessContract.Event.TransferPathNavigate(it)) },
            onConfirm = { event(ShareFolderAccessContract.Event.ConfirmTransferPath) },
            onDismiss = { event(ShareFolderAccessContract.Event.DismissTransferPathPicker) },
        )
        return
    }
    // A plain Column with verticalScroll composes every row in state.items at once rather than
    // lazily, so the last row's LoadMore effect starts as soon as the list is composed, not when
    // the user scrolls to it.
    if (state.isBrowsing) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .appScreenBackground()
                .verticalScroll(scrollState)
                .padding(AppSpacing.base),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BrowsingHeader(
                state = state,
                event = event,
            )
            BrowsingActionRow(
                state = state,
                event = event,
            )
            BrowsingListCard(
                state = state,
                event = event,
            )
        }
        return
    }
    // Landing mode wraps the landing content in a LazyColumn with a single item.
    // onNavigateToUserProfile is forwarded only in this branch.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground()
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        ) {
            item {
                ShareFolderLandingContent(
                    state = state,
                    event = event,
                    onNavigateToUserProfile = onNavigateToUserProfile,
                )
            }
        }
    }
}

/**
 * Stacks a spinner, an error with a retry button, the item rows and an empty hint inside one
 * rounded card. Each part is shown or hidden independently from loading, error and item state.
 */
@Composable
private fun BrowsingListCard(
    state: ShareFolderAccessContract.State,
    event: (ShareFolderAccessContract.Event) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(ContinuousRoundedCornerShape(shareAccessCornerRadius))
            .background(AppTheme.colors.fill.fill2)
            .padding(folderBrowseListCardPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        // The spinner shows only when nothing has loaded yet. Loading a later page therefore keeps
        // the rows already on screen and shows no spinner above them.
        if (state.isLoading && state.items.isEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                AppCircularProgress(modifier = Modifier.size(32.dp))
            }
        }
        // Error and items are not exclusive: if a later page fails, the error and Retry appear
        // above the rows already loaded.
        state.loadError?.let { error ->
            AppText(
                text = resolveFolderAccessMessage(error),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.fill.error,
            )
            AppButton(
                text = stringResource(Res.string.retry),
                onClick = { event(ShareFolderAccessContract.Event.RetryLoad) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
            )
        }
        // Selection is matched by fileId in selectedIds, while only the single item whose fileId
        // equals downloadingFileId shows download progress.
        state.items.forEach { item ->
            FolderItemRow(
                item = item,
                selected = item.fileId in state.selectedIds,
                allowDownload = state.allowDownload,
                isDownloading = state.downloadingFileId == item.fileId,
                onToggleSelect = {
                    event(ShareFolderAccessContract.Event.ToggleSelect(item))
                },
                onOpen = { event(ShareFolderAccessContract.Event.OpenDir(item.fileId)) },
                onDownload = { event(ShareFolderAccessContract.Event.DownloadItem(item)) },
            )
            // Request the next page once the last row has been composed.
            if (item.fileId == state.items.lastOrNull()?.fileId) {
                // Keyed on the last item's fileId. When a page appends rows and the last id
                // changes, the old effect leaves composition and a new one sends LoadMore again.
                // If the last id stays the same, recomposition sends nothing further.
                LaunchedEffect(item.fileId) {
                    event(ShareFolderAccessContract.Event.LoadMore)
                }
            }
        }
        // The empty hint needs all three conditions, so it never shows together with the
        // first-load spinner or with an error.
        if (!state.isLoading && state.items.isEmpty() && state.loadError == null) {
            AppText(
                text = stringResource(Res.string.folder_empty),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}

@Composable
private fun BrowsingHeader(
    state: ShareFolderAccessContract.State,
    event: (ShareFolderAccessContract.Event) -> Unit,
) {
    // Scroll state for the breadcrumb strip, which scrolls sideways when the path is wider than
    // the header.
    val breadcrumbScroll = rememberScrollState()
    // Keep the deepest breadcrumb segment in view.
    LaunchedEffect(state.breadcrumb.size) {
        breadcrumbScroll.scrollTo(breadcrumbScroll.maxValue)
    }
    // With a blank trafficBillingHint, meta is just the total line; otherwise the hint is joined
    // after a middle dot, as in "<total line> · <hint>".
    val totalLine = stringResource(Res.string.folder_items_total, state.total)
    val meta = if (state.trafficBillingHint.isNotBlank()) {
        "$totalLine · ${state.trafficBillingHint}"
    } else {
        totalLine
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppSpacing.sm),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BrowsingFolderBackButton(
                onClick = {
                    if (state.breadcrumb.size >= 2) {
                        event(ShareFolderAccessContract.Event.GoUp)
                    } else {
                        event(ShareFolderAccessContract.Event.ExitBrowsing)
                    }
                },
            )
            Row(
                modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(breadcrumbScroll),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Index 0 gets no leading separator; every later segment gets a chevron before it.
                // The segment at lastIndex is the current folder.
                state.breadcrumb.forEachIndexed { index, crumb ->
                    BreadcrumbSegment(
                        breadcrumb = crumb,
                        isLast = index == state.breadcrumb.lastIndex,
                        showSeparator = index > 0,
                        onNavigate = { fileId -> event(ShareFolderAccessContract.Event.OpenDir(fileId)) },
                    )
                }
            }
        }
        AppText(
            text = meta,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.secondary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * A circular button whose corner radius is half its size. Its only job is to forward the click;
 * the caller decides between GoUp and ExitBrowsing.
 */
@Composable
private fun BrowsingFolderBackButton(onClick: () -> Unit) {
    val colors = AppTheme.colors
        Box(
            modifier = Modifier
                .size(folderBrowsingBackButtonSize)
                .clip(ContinuousRoundedCornerShape(folderBrowsingBackButtonSize / 2f))
                .background(colors.fill.fill2)
                .uiClickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The chevron is mirrored to point backwards.
            AppTintedIcon(
                icon = AppIcons.Symbol.chevronRight,
                tint = colors.text.primary,
                size = folderRowChevronSize,
                modifier = Modifier.graphicsLayer { scaleX = -1f },
            )
        }
}

@Composable
private fun BreadcrumbSegment(
    breadcrumb: ShareFolderBreadcrumb,
    isLast: Boolean,
    showSeparator: Boolean,
    onNavigate: (Long) -> Unit,
) {
    // The separator is drawn inside the segment, ahead of its text, so separators and names share
    // the parent row's 4.dp spacing.
    if (showSeparator) {
        AppTintedIcon(
            icon = AppIcons.Symbol.chevronRight,
            tint = AppTheme.colors.text.secondary,
            size = folderRowChevronSize,
        )
    }
    // The current folder gets a bare Modifier, so tapping it does nothing. Earlier segments send
    // their own fileId, which lets the user jump several levels up in one tap.
    val textModifier = if (isLast) {
        Modifier
    } else {
        Modifier.uiClickable { onNavigate(breadcrumb.fileId) }
    }
    AppText(
        text = breadcrumb.fileName,
        style = if (isLast) AppTheme.typography.bodyMedium else AppTheme.typography.bodySmall,
        color = if (isLast) {
            AppTheme.colors.text.primary
        } else {
            AppTheme.colors.text.secondary
        },
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = textModifier,
    )
}

@Composable
private fun BrowsingActionRow(
    state: ShareFolderAccessContract.State,
    event: (ShareFolderAccessContract.Event) -> Unit,
) {
    // The selection count drives both the button title, which includes the number when above zero,
    // and the choice between the clear link and the hint below it.
    val count = state.selectedIds.size
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppSpacing.sm),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // A main tap sends Transfer and the single menu entry sends TransferTo. While
        // isTransferring is true the button is disabled and shows a spinner, so a second transfer
        // cannot be started from here.
        AppSplitActionButton(
            title = if (count > 0) {
                stringResource(Res.string.folder_quick_transfer_selected, count)
            } else {
                stringResource(Res.string.action_quick_transfer)
            },
            onClick = { event(ShareFolderAccessContract.Event.Transfer) },
            menuActions = listOf(
                AppMenuAction(
                    text = stringResource(Res.string.action_transfer_to),
                    icon = AppIcons.Symbol.folderOutline,
                    onClick = { event(ShareFolderAccessContract.Event.TransferTo) },
                ),
            ),
            enabled = !state.isTransferring,
            isLoading = state.isTransferring,
            cornerRadius = shareAccessCornerRadius,
            verticalPadding = shareAccessButtonVerticalPadding,
        )
        // With a selection, a tappable clear link sends ClearSelection. With none, a non-clickable
        // hint takes its place, so the row height stays steady.
        if (count > 0) {
            AppText(
                text = stringResource(Res.string.folder_clear_selection),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.interactive.primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .uiClickable { event(ShareFolderAccessContract.Event.ClearSelection) },
            )
        } else {
            AppText(
                text = stringResource(Res.string.folder_select_hint),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * One list row: a round checkbox followed by the file row. Taps are routed by item type through
 * the callbacks supplied by the list card.
 */
@Composable
private fun FolderItemRow(
    item: ShareFolderItem,
    selected: Boolean,
    allowDownload: Boolean,
    isDownloading: Boolean,
    onToggleSelect: () -> Unit,
    onOpen: () -> Unit,
    onDownload: () -> Unit,
) {
    val colors = AppTheme.colors
    // The meta line is computed by the item's own listMetaLine and passed through unchanged.
    val meta = item.listMetaLine()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShareFolderListCircleCheckbox(
            checked = selected,
            onCheckedChange = onToggleSelect,
        )
        // The file row takes the remaining width after the checkbox, with folderListCheckboxGap as
        // the space between them.
        ShareFolderFileRow(
            fileName = item.fileName,
            meta = meta,
            isFolder = item.isFolder,
            kind = ShareFolderRowKind.Preview,
            modifier = Modifier
                .weight(1f)
                .padding(start = folderListCheckboxGap),
            cover = item.appFileCoverOrNull(),
            onClick = {
                if (item.isFolder) {
                    // A folder row body opens the folder, while its checkbox still toggles
                    // selection. A file row body and its checkbox both toggle selection.
                    onOpen()
                } else {
                    // Files have no open action here, so tapping anywhere on a file row selects or
                    // deselects it.
                    onToggleSelect()
                }
            },
            trailing = {
                if (item.isFolder) {
                    // Folders always show a chevron and never a download button, whatever
                    // allowDownload says.
                    AppTintedIcon(
                        icon = AppIcons.Symbol.chevronRight,
                        tint = colors.text.secondary,
                        size = folderRowChevronSize,
                    )
                } else if (allowDownload) {
                    // Files get a download button only when allowDownload is true; otherwise the
                    // trailing slot stays empty.
                    Box(
                        modifier = Modifier
                            .size(folderTrailingActionSize)
                            .uiClickable(onClick = onDownload),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The progress indicator takes the same size as the icon it replaces, so
                        // the row layout does not shift while a download runs.
                        if (isDownloading) {
                            AppCircularProgress(
                                modifier = Modifier.size(folderTrailingActionSize),
                                color = colors.text.secondary,
                            )
                        } else {
                            AppTintedIcon(
                                icon = AppIcons.Symbol.arrowDownToLine,
                                tint = colors.text.secondary,
                                size = folderTrailingActionSize,
                            )
                        }
                    }
                }
            },
        )
    }
}
