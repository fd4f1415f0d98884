/*
 * Renders the landing screen for a shared folder: an owner card, a card with the folder header and
 * up to five root-item previews, hint captions, an open button, a transfer split button and a
 * report link. ShareFolderLandingContent reads a ShareFolderAccessContract.State and turns every
 * user action into an Event passed to the event callback; apart from remembered lambdas it holds
 * no state of its own. ShareFolderInfoCard works out from the loading flag, load error, peek items
 * and root total which body to show: preview rows, a skeleton, an error, an empty note or a "view
 * all" row. Open and transfer are enabled only while the grant is valid and the root folder id is
 * positive.
 */
package com.syrolin.anymore.feature.share.ui.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_quick_transfer
import anymore.feature_share.generated.resources.action_report
import anymore.feature_share.generated.resources.action_transfer_to
import anymore.feature_share.generated.resources.folder_empty
import anymore.feature_share.generated.resources.folder_no_preview_note
import anymore.feature_share.generated.resources.folder_open
import anymore.feature_share.generated.resources.folder_save_caption
import anymore.feature_share.generated.resources.folder_summary_item_count
import anymore.feature_share.generated.resources.folder_untitled
import anymore.feature_share.generated.resources.folder_view_all
import anymore.feature_share.generated.resources.share_download_disallowed

import com.syrolin.anymore.feature.share.ui.access.ShareAccessOwnerCard
import com.syrolin.anymore.feature.share.ui.access.ShareTitleDescriptionBlock
import com.syrolin.anymore.feature.share.ui.access.isShareGrantValid
import com.syrolin.anymore.feature.share.ui.access.shareAccessButtonVerticalPadding
import com.syrolin.anymore.feature.share.ui.access.shareAccessCornerRadius
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.service.share.domain.ShareFolderItem
import com.syrolin.anymore.service.share.domain.ShareFolderSummary
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppMenuAction
import com.syrolin.anymore.ui.component.AppSplitActionButton
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.skeleton.SkeletonBlock
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Caps the number of preview rows; root items past this count are reached only through the "view
 * all" row or the open button.
 */
private const val FolderPreviewRowLimit = 5

private val FolderCardPadding = AppSpacing.base

@Composable
internal fun ShareFolderLandingContent(
    state: ShareFolderAccessContract.State,
    event: (ShareFolderAccessContract.Event) -> Unit,
    onNavigateToUserProfile: (String) -> Unit,
) {
    // The grant check gates open, transfer and report together; when it fails, the report text
    // still shows but gets no click handler.
    val shareGrantValid = isShareGrantValid(state.grantExpiresAt)
    // A root folder id of 0 or less disables opening and transferring even with a valid grant,
    // since there is nothing to browse into.
    val canOpen = shareGrantValid && state.rootFolderId > 0L

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        horizontalAlignment = Alignment.Start,
    ) {
        // The owner card is skipped only when both name and username are blank; an avatar URL
        // alone does not make it show.
        if (state.ownerName.isNotBlank() || state.ownerUsername.isNotBlank()) {
            ShareAccessOwnerCard(
                displayName = state.ownerName,
                username = state.ownerUsername,
                avatarUrl = state.ownerAvatar,
                grantExpiresAt = state.grantExpiresAt,
                onNavigateToUserProfile = onNavigateToUserProfile,
            )
        }

        // Keyed on event, so the lambda keeps its identity across recompositions and is rebuilt
        // only when the event callback itself changes.
        val onViewAll = remember(event) { { event(ShareFolderAccessContract.Event.EnterBrowsing) } }
        // Folders open browsing at that folder; files open browsing at the root.
        val onOpenItem =
            remember(event) {
                { item: ShareFolderItem ->
                    if (item.isFolder) {
                        event(ShareFolderAccessContract.Event.EnterBrowsingAt(item.fileId))
                    } else {
                        event(ShareFolderAccessContract.Event.EnterBrowsing)
                    }
                }
            }
        // Item taps and the "view all" row both lead into browsing, using the handlers remembered
        // above.
        ShareFolderInfoCard(
            state = state,
            onViewAll = onViewAll,
            onPreviewItemClick = onOpenItem,
        )

        ShareFolderLandingHints(state = state)

        // Sends the same EnterBrowsing event as the "view all" row, but stays available whenever
        // canOpen holds, even while previews are still loading.
        AppButton(
            text = stringResource(Res.string.folder_open),
            onClick = remember(event) { { event(ShareFolderAccessContract.Event.EnterBrowsing) } },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Small,
            enabled = canOpen,
            textStyle = AppTheme.typography.bodyMedium,
            cornerRadius = shareAccessCornerRadius,
            contentPadding = PaddingValues(horizontal = AppSpacing.base, vertical = shareAccessButtonVerticalPadding),
        )

        // The main tap sends Transfer, and the single menu entry sends TransferTo. While a
        // transfer runs, the button is disabled and shows loading, so repeated taps cannot queue
        // duplicate Transfer events.
        AppSplitActionButton(
            title = stringResource(Res.string.action_quick_transfer),
            onClick = remember(event) { { event(ShareFolderAccessContract.Event.Transfer) } },
            menuActions =
                listOf(
                    AppMenuAction(
                        text = stringResource(Res.string.action_transfer_to),
                        icon = AppIcons.Symbol.folderOutline,
                        onClick = remember(event) { { event(ShareFolderAccessContract.Event.TransferTo) } },
                    ),
                ),
            enabled = canOpen && !state.isTransferring,
            isLoading = state.isTransferring,
            cornerRadius = shareAccessCornerRadius,
            verticalPadding = shareAccessButtonVerticalPadding,
        )

        AppText(
            text = stringResource(Res.string.action_report),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.fill.error,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppSpacing.xs)
                    .then(
                        if (shareGrantValid) {
                            Modifier.uiClickable(onClick = { event(ShareFolderAccessContract.Event.OpenReport) })
                        } else {
                            Modifier
                        },
                    ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The two captions always show; the download notice appears only when the share forbids downloads.
 */
@Composable
private fun ShareFolderLandingHints(state: ShareFolderAccessContract.State) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = stringResource(Res.string.folder_no_preview_note),
            style = typography.caption,
            color = colors.text.secondary,
        )
        AppText(
            text = stringResource(Res.string.folder_save_caption),
            style = typography.caption,
            color = colors.text.secondary,
        )
        if (!state.allowDownload) {
            AppText(
                text = stringResource(Res.string.share_download_disallowed),
                style = typography.bodySmall,
                color = colors.text.secondary,
            )
        }
    }
}

@Composable
private fun ShareFolderInfoCard(
    state: ShareFolderAccessContract.State,
    onViewAll: () -> Unit,
    onPreviewItemClick: (ShareFolderItem) -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // A blank title, including whitespace only, falls back to the localized untitled string.
    val title = state.title.ifBlank { stringResource(Res.string.folder_untitled) }
    val previewItems = state.rootPeekItems.take(FolderPreviewRowLimit)
    // The preview section also shows while loading or to report a load error.
    val previewSectionVisible =
        previewItems.isNotEmpty() ||
            state.isLoading ||
            state.loadError != null

    // Settled means loading finished without an error and the peek agrees with the total: either
    // items arrived or the total is zero. Example: not loading, no error, no peek items, rootTotal
    // 3 gives false, so neither the empty note nor "view all" appears.
    val rootPeekSettled =
        !state.isLoading &&
            state.loadError == null &&
            (state.rootPeekItems.isNotEmpty() || state.rootTotal == 0)
    // Guards against a total smaller than the items already loaded; rootTotal 0 with 2 peek items
    // yields 2.
    val rootFolderItemCount = maxOf(state.rootTotal, state.rootPeekItems.size)

    // Example: rootTotal 12 with 8 peek items gives 5 preview rows, and 12 > 5 shows "view all
    // (12)". With rootTotal 4 and 4 items, 4 > 4 is false and the row stays hidden. At least one
    // peek item is required, so a total alone never shows it.
    val showViewAll =
        rootPeekSettled &&
            rootFolderItemCount > previewItems.size &&
            (previewItems.isNotEmpty() || state.rootPeekItems.isNotEmpty())

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(ContinuousRoundedCornerShape(shareAccessCornerRadius))
                .background(colors.fill.fill2)
                .padding(FolderCardPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // Shows the meta placeholder only while loading with no summary yet; a summary that is
        // already known stays visible during a reload.
        ShareFolderHeaderRow(
            title = title,
            summary = state.summary,
            isSummaryLoading = state.isLoading && state.summary == null,
        )

        if (state.description.isNotBlank()) {
            // The folder title already sits in the header row, so an empty title is passed here
            // alongside the description.
            ShareTitleDescriptionBlock(
                title = "",
                description = state.description,
            )
        }

        // A divider and a body appear only in these two branches. Example: not loading, no error,
        // no items, rootTotal 5 matches neither branch, so the card shows just the header and the
        // description.
        if (previewSectionVisible) {
            ShareFolderCardDivider()
            ShareFolderPreviewSection(
                items = previewItems,
                isPeekLoading = state.isLoading && previewItems.isEmpty(),
                loadError = state.loadError,
                previewEmptyAfterLoad = rootPeekSettled && previewItems.isEmpty(),
                onItemClick = onPreviewItemClick,
            )
        } else if (rootPeekSettled) {
            ShareFolderCardDivider()
            AppText(
                text = stringResource(Res.string.folder_empty),
                style = typography.caption,
                color = colors.text.secondary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }

        if (showViewAll) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .uiClickable(onClick = onViewAll)
                        .padding(vertical = AppSpacing.xs),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The count passed into the string is the derived rootFolderItemCount, not the
                // number of preview rows.
                AppText(
                    text = stringResource(Res.string.folder_view_all, rootFolderItemCount),
                    style = typography.bodySmall,
                    color = colors.interactive.primary,
                )
                AppTintedIcon(
                    icon = AppIcons.Symbol.chevronRight,
                    tint = colors.interactive.primary,
                    size = folderRowChevronSize,
                )
            }
        }
    }
}

@Composable
private fun ShareFolderCardDivider() {
    val colors = AppTheme.colors
    // A hairline separator: 0.5 dp in the secondary text color at 12% opacity.
    AppDivider(
        thickness = 0.5.dp,
        color = colors.text.secondary.copy(alpha = 0.12f),
    )
}

@Composable
private fun ShareFolderHeaderRow(
    title: String,
    summary: ShareFolderSummary?,
    isSummaryLoading: Boolean,
) {
    // Three meta states: formatted text when a summary exists, null while the summary is loading
    // (paired with the placeholder), and an empty string when there is no summary and nothing is
    // loading.
    val metaText =
        when {
            summary != null -> {
                // A file count of zero or less yields null, so formatRootFolderHeaderMeta gets no
                // item count text; for example, fileCount 0 passes null.
                val itemCountText =
                    summary.fileCount
                        .takeIf { it > 0 }
                        ?.let { count ->
                            stringResource(Res.string.folder_summary_item_count, count)
                        }
                formatRootFolderHeaderMeta(summary, itemCountText)
            }
            isSummaryLoading -> null
            else -> ""
        }

    // The header reuses the file row as a folder in Header kind, with no chevron and no click
    // handler.
    ShareFolderFileRow(
        fileName = title,
        meta = metaText,
        isFolder = true,
        kind = ShareFolderRowKind.Header,
        metaPlaceholder = isSummaryLoading,
        showChevron = false,
    )
}

@Composable
private fun ShareFolderPreviewSection(
    items: List<ShareFolderItem>,
    isPeekLoading: Boolean,
    loadError: ShareFolderAccessContract.UserMessage?,
    previewEmptyAfterLoad: Boolean,
    onItemClick: (ShareFolderItem) -> Unit,
) {
    // Branch order sets priority: loaded items win over an error, an error over the skeleton, and
    // the skeleton over the empty note. An error that arrives while items are present is therefore
    // not shown here.
    when {
        items.isNotEmpty() -> {
            items.forEach { item ->
                val cover = item.appFileCoverOrNull()
                ShareFolderFileRow(
                    fileName = item.fileName,
                    meta = item.listMetaLine(),
                    isFolder = item.isFolder,
                    kind = ShareFolderRowKind.Preview,
                    cover = cover,
                    onClick = remember(onItemClick, item) { { onItemClick(item) } },
                    showChevron = item.isFolder,
                )
            }
        }
        loadError != null -> {
            AppText(
                text = resolveFolderAccessMessage(loadError),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.fill.error,
            )
        }
        isPeekLoading -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                horizontalAlignment = Alignment.Start,
            ) {
                // Always draws three 14 dp placeholder lines, whatever number of items eventually
                // loads.
                repeat(3) {
                    SkeletonBlock(height = 14.dp)
                }
            }
        }
        previewEmptyAfterLoad -> {
            AppText(
                text = stringResource(Res.string.folder_empty),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.text.secondary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
