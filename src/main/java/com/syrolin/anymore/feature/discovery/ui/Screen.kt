/*
 * Renders the discovery feature's Compose UI from one Contract.State and sends every user action
 * back through the single onEvent callback. DiscoveryScreen picks a content composable from
 * state.screen, then draws the report dialog and the report result dialog on top whenever their
 * state fields are non-null. The collection list shows a pull-to-refresh list or an adaptive grid
 * depending on layout width. The collection detail reuses the list card's cover frame as its
 * header before listing its files. Loading, empty and error views are chosen from isLoading,
 * errorMessage and whether collections or detail are present.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.action_report
import anymore.feature_discovery.generated.resources.back
import anymore.feature_discovery.generated.resources.cancel
import anymore.feature_discovery.generated.resources.collection_detail
import anymore.feature_discovery.generated.resources.empty_collections
import anymore.feature_discovery.generated.resources.item_count
import anymore.feature_discovery.generated.resources.recommended_for_you
import anymore.feature_discovery.generated.resources.report_reason_label
import anymore.feature_discovery.generated.resources.report_result_ok
import anymore.feature_discovery.generated.resources.submit

import coil3.compose.AsyncImage

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.modifier.appShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Shared by list cards and the detail header so both render at the same height. The image and text
 * areas split it by weights 2 and 1, so 200dp gives about 133dp of cover and 67dp of text.
 */
private val CollectionCardHeight = 200.dp
/**
 * GridCells.Adaptive fits as many columns as keep each cell at least this wide. For example, 700dp
 * of width with 12dp spacing gives (700 + 12) / (220 + 12), which rounds down to 3 columns.
 */
private val CollectionGridMinCellSize = 220.dp

/**
 * 共用的圖片 cover + 名稱 + 篇數外框；封面置頂，下方文字區不與圖片重疊。
 * [onClick] 僅列表用；詳情頁不挂点击。高度列表與詳情一致。
 */
@Suppress("FunctionName")
@Composable
private fun CollectionCoverFrame(
    title: String,
    coverImage: String,
    itemCount: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    // The caller's modifier comes first, so outer padding such as the detail page's bottom 12dp
    // adds space around the card. The card itself stays at the fixed height.
    val baseModifier = modifier
        .fillMaxWidth()
        .height(CollectionCardHeight)
        .collectionSurfaceStyle()
    // Only list cards pass onClick. The detail header gets no clickable, so it has no ripple and
    // takes no click.
    val interactiveModifier = if (onClick != null) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    Column(
        modifier = baseModifier.then(interactiveModifier),
    ) {
        // 圖片：約 2/3 高度，置頂；內容置中
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f)
                .background(colors.fill.fill3),
            contentAlignment = Alignment.Center,
        ) {
            // A blank or whitespace-only URL counts as no cover. The placeholder then shows the
            // title's first character, or a middle dot when the title is empty or starts with
            // whitespace; for example, " Docs" shows "·".
            if (coverImage.isNotBlank()) {
                // Crop fills the whole top box and cuts off overflow instead of letterboxing. The
                // title doubles as the image's content description.
                AsyncImage(
                    model = coverImage,
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // 無封面時用標題首字顯示占位
                val initial = title.firstOrNull()?.toString()?.takeIf { it.isNotBlank() } ?: "·"
                AppText(
                    text = initial,
                    style = AppTheme.typography.headlineSmall,
                    color = colors.text.secondary,
                )
            }
        }
        // 下方文字區
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = AppSpacing.base),
            verticalArrangement = Arrangement.Center,
        ) {
            // Kept to one ellipsized line so a long title cannot push the count out of the
            // fixed-height text area.
            AppText(
                text = title,
                style = AppTheme.typography.titleMedium,
                color = colors.text.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The count is formatted through the item_count string resource, with itemCount as its
            // argument.
            AppText(
                text = stringResource(Res.string.item_count, itemCount),
                style = AppTheme.typography.caption,
                color = colors.text.muted,
            )
        }
    }
}

/**
 * The dialogs are composed after the screen content, so they overlay whichever screen is active.
 * Both dialogs can show at once if both state fields are set.
 */
@Composable
@Suppress("FunctionName")
fun DiscoveryScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onNavigateToUserProfile: (String) -> Unit = {},
) {
    when (state.screen) {
        is Contract.Screen.CollectionList -> CollectionListContent(state, onEvent)
        is Contract.Screen.CollectionDetail -> CollectionDetailContent(state, onEvent)
        is Contract.Screen.FileView -> DiscoveryFileViewContent(state, onEvent, onNavigateToUserProfile)
        // Matched by equality rather than by type check, so this screen is a single value that
        // carries no data.
        Contract.Screen.TransferPathPicker -> TransferPathPickerContent(state, onEvent)
    }

    // Report dialog
    state.showReportDialog?.let { report ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.CloseReportDialog) },
            title = stringResource(Res.string.action_report),
            confirmText = stringResource(Res.string.submit),
            onConfirm = { onEvent(Contract.Event.SubmitReport) },
            cancelText = stringResource(Res.string.cancel),
            onCancel = { onEvent(Contract.Event.CloseReportDialog) },
            content = {
                Column {
                    // Dismissing or cancelling sends CloseReportDialog and confirming sends
                    // SubmitReport. The dialog stays up until state clears showReportDialog.
                    AppText(text = report.fileName, style = AppTheme.typography.bodyMedium)
                    // The field is controlled: its text comes only from state.reportReason. Each
                    // edit is sent as ReportReasonChange, so typing appears only once the state
                    // reflects it.
                    AppTextField(
                        value = state.reportReason,
                        onValueChange = { onEvent(Contract.Event.ReportReasonChange(it)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        placeholder = stringResource(Res.string.report_reason_label),
                    )
                }
            },
        )
    }

    // Report result info
    state.reportResultInfo?.let { info ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.DismissReportResult) },
            title = stringResource(Res.string.action_report),
            message = info,
            confirmText = stringResource(Res.string.report_result_ok),
            onConfirm = { onEvent(Contract.Event.DismissReportResult) },
        )
    }
}

@Composable
private fun CollectionListContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Non-compact widths switch to the grid and add a heading; compact widths get a single-column
    // list with no heading.
    val isWide = !AppTheme.layoutWidthClass.isCompact
    // The refresh indicator follows isRefreshing, which is separate from isLoading. A
    // pull-to-refresh therefore does not replace the list with the full-screen spinner.
    AppPullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = { onEvent(Contract.Event.RefreshCollections) },
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .appScreenBackground(false)
                .padding(16.dp),
        ) {
            if (isWide) {
                AppText(
                    text = stringResource(Res.string.recommended_for_you),
                    style = AppTheme.typography.headlineSmall,
                    modifier = Modifier.padding(bottom = 12.dp),
                )
            }

            // The full-screen spinner shows only while loading with nothing to display. A reload
            // with existing collections keeps them visible.
            if (state.isLoading && state.collections.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    AppCircularProgress(color = AppTheme.colors.interactive.primary)
                }
            } else if (state.collections.isEmpty()) {
                // An error replaces the empty text only when there are no collections. With
                // collections present, errorMessage is not shown here.
                AppEmptyState(
                    title = state.errorMessage?.let { resolveUserMessage(it) }
                        ?: stringResource(Res.string.empty_collections),
                )
            } else {
                // weight(1f) gives the list or grid the height left below the heading inside the
                // full-screen Column, so it scrolls within that space.
                val listModifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()

                if (isWide) {
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(minSize = CollectionGridMinCellSize),
                        modifier = listModifier,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Keying by id keeps item state and scroll position tied to each
                        // collection across refreshes. Ids must be unique, because lazy layouts
                        // reject duplicate keys.
                        items(
                            items = state.collections,
                            key = { it.id },
                        ) { collection ->
                            CollectionListCard(
                                ui = collection,
                                onClick = { onEvent(Contract.Event.OpenCollection(collection.id)) },
                            )
                        }
                    }
                } else {
                    LazyColumn(
                        modifier = listModifier,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Same keys and click event as the grid branch, so switching width class
                        // keeps the same items and behaviour.
                        items(
                            items = state.collections,
                            key = { it.id },
                        ) { collection ->
                            CollectionListCard(
                                ui = collection,
                                onClick = { onEvent(Contract.Event.OpenCollection(collection.id)) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adapts a CollectionUi to the shared cover frame with the default modifier, so list cards add no
 * outer spacing.
 */
@Suppress("FunctionName")
@Composable
internal fun CollectionListCard(
    ui: Contract.CollectionUi,
    onClick: () -> Unit,
) {
    CollectionCoverFrame(
        title = ui.title,
        coverImage = ui.coverImage,
        itemCount = ui.itemCount,
        onClick = onClick,
    )
}

@Suppress("FunctionName")
@Composable
private fun CollectionDetailContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Compact layouts show no back button or heading here.
    val isCompact = AppTheme.layoutWidthClass.isCompact
    Column(
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground(false)
            .padding(16.dp),
    ) {
        if (!isCompact) {
            AppButton(
                text = stringResource(Res.string.back),
                onClick = { onEvent(Contract.Event.BackToList) },
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }

        when {
            // The branch order gives a loaded detail priority. The spinner and the error show only
            // while detail is null. If none of the cases match, nothing renders below the back
            // button.
            state.isLoading && state.detail == null -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    AppCircularProgress(color = AppTheme.colors.interactive.primary)
                }
            }
            state.errorMessage != null && state.detail == null -> {
                AppEmptyState(title = resolveUserMessage(state.errorMessage!!))
            }
            state.detail != null -> {
                // The header title uses the description when it is non-blank and falls back to the
                // title otherwise. It gets 12dp of space below before the file list.
                val detail = state.detail!!
                if (!isCompact) {
                    AppText(
                        text = stringResource(Res.string.collection_detail),
                        style = AppTheme.typography.headlineSmall,
                        modifier = Modifier.padding(bottom = 12.dp),
                    )
                }

                // 與列表頁相同的 cover + 文字外框
                CollectionCoverFrame(
                    title = detail.description.ifBlank { detail.title },
                    coverImage = detail.coverImage,
                    itemCount = detail.itemCount,
                    modifier = Modifier.padding(bottom = 12.dp),
                )

                // weight(1f) lets the file list scroll in the height left under the fixed-height
                // header.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val items = detail.items
                    // Keys must be unique across items. When eid is blank the key becomes the
                    // fileId text, so an item with eid "" and fileId 42 gets key "42".
                    items(
                        items = items,
                        // eid 為空時以 fileId 作為 key
                        key = { it.eid.ifBlank { it.fileId.toString() } },
                    ) { file ->
                        DiscoveryFileItemCard(
                            item = file,
                            onClick = { onEvent(Contract.Event.OpenFile(file)) },
                        )
                    }
                }
            }
        }
    }
}

/** 動態圓角、陰影、背景色，並帶 clip。 */
@Composable
fun Modifier.collectionSurfaceStyle(): Modifier {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.md)
    // The shadow is applied before the clip so it is drawn outside the clipped rounded shape. The
    // background comes after the clip so the card colour fills only that shape.
    return this
        .appShadow(level = AppShadowLevel.Level1, shape = shape)
        .clip(shape)
        .background(colors.screen.card)
}
