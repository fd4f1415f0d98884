/*
 * Builds the mobile transfer screen: a list of download or upload tasks under a header that
 * collapses as the list scrolls. The screen collects the task lists from the upload and download
 * managers, counts unfinished tasks for the tab badges, and maps the selected direction's tasks
 * into rows. How far the list has scrolled becomes a pixel offset that
 * TransferMobileCollapsingHeader turns into interpolated sizes, offsets and alphas for the title,
 * mascot image and tab bar. Cancel and delete actions only record a pending target in local state,
 * and a confirmation dialog then calls the matching manager. Completed downloads whose file name
 * resolves to a viewer kind open in a local viewer dialog.
 */
package com.syrolin.anymore.feature.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import anymore.feature_transfer.generated.resources.Res
import anymore.feature_transfer.generated.resources.no_active_uploads
import anymore.feature_transfer.generated.resources.no_download_tasks
import anymore.feature_transfer.generated.resources.tab_download
import anymore.feature_transfer.generated.resources.tab_upload
import anymore.feature_transfer.generated.resources.transfer_action_cancel
import anymore.feature_transfer.generated.resources.transfer_action_cancel_confirm_message
import anymore.feature_transfer.generated.resources.transfer_action_cancel_confirm_title
import anymore.feature_transfer.generated.resources.transfer_action_confirm
import anymore.feature_transfer.generated.resources.transfer_action_delete_confirm_message
import anymore.feature_transfer.generated.resources.transfer_action_delete_confirm_title
import anymore.feature_transfer.generated.resources.transfer_root_subtitle
import anymore.feature_transfer.generated.resources.transfer_title

import com.syrolin.anymore.feature.preview.local.LocalDownloadedFileViewerDialog
import com.syrolin.anymore.feature.preview.local.LocalDownloadedViewerTarget
import com.syrolin.anymore.feature.preview.local.resolveLocalDownloadedViewerKind
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.ui.component.AppApngImage
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppSlidingCapsuleTab
import com.syrolin.anymore.ui.component.AppTabMeshGradientBackground
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * Linear interpolation with t clamped to 0..1, so values outside the range stop at an endpoint;
 * for example from 1, to 0.85 gives 0.925 at t 0.5 and 0.85 at t 1.4.
 */
private fun transferLerp(from: Float, to: Float, t: Float): Float {
    val clamped = t.coerceIn(0f, 1f)
    return from + (to - from) * clamped
}

/**
 * The same clamped interpolation for Dp values; for example from 24dp to 12dp at t 0.25 gives
 * 21dp, and any t below 0 gives 24dp.
 */
private fun transferLerpDp(from: Dp, to: Dp, t: Float): Dp {
    val clamped = t.coerceIn(0f, 1f)
    return (from + (to - from) * clamped)
}

/**
 * Root composable: renders the task list for the selected direction under the collapsing header,
 * and owns the local state for the viewer, cancel and delete dialogs.
 */
@Composable
fun TransferMobileScreen() {
    // Wrapping the call in remember runs initialization once each time the screen enters
    // composition, not on every recomposition.
    remember { TransferTaskScope.ensureInitialized() }

    var viewerTarget by remember { mutableStateOf<LocalDownloadedViewerTarget?>(null) }
    // A non-null value shows the cancel dialog; it stores the direction and id from the moment of
    // the tap, so confirming cancels in that manager even if the tab changes meanwhile.
    var pendingCancel by remember { mutableStateOf<PendingCancelTask?>(null) }
    // Holds the row awaiting delete confirmation and is read through .value; null hides the delete
    // dialog.
    val deleteDialogState = remember { mutableStateOf<TransferRow?>(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Manager singletons are remembered so recomposition reuses the same instances whose task
    // flows are collected below.
    val uploadManager = remember { UploadTaskManager.getInstance() }
    val downloadManager = remember { DownloadTaskManager.getInstance() }
    val uploadTasks by uploadManager.tasks.collectAsState()
    val downloadTasks by downloadManager.tasks.collectAsState()
    RefreshCompletedDownloadPresence(downloadManager)
    // Unfinished tasks are those whose workflow is not Complete; for example five downloads with
    // two complete gives a badge of 3.
    val activeDownloadCount = downloadTasks.count { it.workflow !is FileDownloadWorkflow.Complete }
    val activeUploadCount = uploadTasks.count { it.workflow !is FileUploadWorkflow.Complete }
    // The starting tab is chosen once from the counts at first composition; remember has no keys,
    // so later count changes never switch tabs and only onDirectionChange does.
    val direction = remember { mutableStateOf(preferredTransferDirection(activeDownloadCount, activeUploadCount)) }
    val insets = WindowInsets.statusBars.asPaddingValues()
    val topInset = insets.calculateTopPadding()
    val listState = rememberLazyListState()

    // BoxWithConstraints supplies maxWidth, which the header metrics use to size the expanded slot
    // and the mascot.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        AppTabMeshGradientBackground(modifier = Modifier.fillMaxSize())

        val contentWidth = maxWidth
        val headerMetrics = TransferMobileRootMetrics
        /** 与 [TransferMobileCollapsingHeader] 折叠区间一致，供列表在展开时让出顶栏高度 */
        val expandedSlotHeight = headerMetrics.expandedSlotHeight(topInset, contentWidth)
        val collapsedToolbarHeight = headerMetrics.collapsedHeight(topInset)
        // Pixel distance the header can collapse, kept at least 1 so the range is never empty.
        val maxCollapsePx = with(LocalDensity.current) {
            (expandedSlotHeight - collapsedToolbarHeight).toPx().coerceAtLeast(1f)
        }
        // The first list item is the spacer sized to the expanded header, so the offset inside it
        // is how far the header has collapsed; once it scrolls fully away the full range is
        // reported. For example, an offset of 120px inside the spacer gives 120, and any first
        // visible index above 0 gives maxCollapsePx.
        val scrolledPx by remember {
            derivedStateOf {
                if (listState.firstVisibleItemIndex > 0) {
                    maxCollapsePx
                } else {
                    listState.firstVisibleItemScrollOffset.toFloat()
                }
            }
        }
        val currentDirection = direction.value
        val downloadRows = downloadTasks
        val uploadRows = uploadTasks
        // Rows are rebuilt only when the direction or either task list changes, and only the
        // selected direction's tasks are mapped before partitionTransferRows.
        val rows = remember(currentDirection, downloadRows, uploadRows) {
            partitionTransferRows(
                when (currentDirection) {
                    TransferDirection.Download -> downloadRows.map { it.toRow() }
                    TransferDirection.Upload -> uploadRows.map { it.toRow() }
                },
            )
        }
        // The bottom padding adds the app's bottom overlay height so the last row can scroll clear
        // of the overlay.
        TransferLazyListWithScrollbar(
            listState = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = AppSpacing.base + LocalAppBottomOverlayPadding.current),
        ) {
            // The spacer reserves the expanded header height so the first row starts below the
            // header, and scrolling through it drives the collapse.
            item(key = "root_header_spacer") {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(expandedSlotHeight),
                )
            }
            // The empty state replaces the rows whenever the selected direction has no tasks.
            if (rows.isEmpty()) {
                item(key = "empty_state") {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 48.dp),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The placeholder animation and message follow the selected tab.
                        val placeholderApng = when (direction.value) {
                            TransferDirection.Download -> "apng/download_placeholder.apng"
                            TransferDirection.Upload -> "apng/upload_placeholder.apng"
                        }
                        AppApngImage(
                            placeholderApng,
                            Modifier.size(headerMetrics.emptyImageSize),
                            ContentScale.Fit,
                        )
                        AppText(
                            text = stringResource(
                                when (direction.value) {
                                    TransferDirection.Download -> Res.string.no_download_tasks
                                    TransferDirection.Upload -> Res.string.no_active_uploads
                                }
                            ),
                            style = AppFont.bodyMedium,
                            color = AppTheme.colors.text.secondary,
                        )
                    }
                }
            } else {
                // The key joins id and completion, so a task that finishes gets a new key and is
                // composed as a new item; for example "42-false" becomes "42-true".
                items(count = rows.size, key = { index -> "${rows[index].id}-${rows[index].isCompleted}" }) { index ->
                    val row = rows[index]
                    // Only file titles yield a name; any other title kind gives null, which rules
                    // out the local viewer.
                    val name = (row.title as? TransferTitle.File)?.name
                    // The viewer is offered only on the download tab, for a completed download
                    // whose local file is not deleted and whose name is known; the name must still
                    // resolve to a viewer kind.
                    val localViewerKind = if (
                        direction.value == TransferDirection.Download &&
                        row.isCompleted &&
                        !row.isUpload &&
                        !row.localFileDeleted &&
                        name != null
                    ) {
                        resolveLocalDownloadedViewerKind(name)
                    } else {
                        null
                    }
                    // Card background, drawn at 80% alpha in light theme and opaque in dark theme.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if (AppTheme.isDark) AppTheme.colors.screen.card
                                else AppTheme.colors.screen.card.copy(alpha = 0.8f),
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Each callback only updates screen state or launches work: cancel
                            // records a pending task, delete is passed only when the row allows
                            // it, and click is null when no viewer kind was resolved.
                            TransferTaskRow(
                                row = row,
                                onCancel = {
                                    pendingCancel = PendingCancelTask(
                                        direction = direction.value,
                                        id = row.id
                                    )
                                },
                                onDelete = if (row.canDelete) {
                                    {
                                        deleteDialogState.value = row
                                    }
                                } else {
                                    null
                                },
                                onClick = if (localViewerKind != null) {
                                    {
                                        // Opening runs in the scope from rememberCoroutineScope,
                                        // so it is cancelled if the screen leaves composition; the
                                        // viewer is shown through the onOpenViewer callback.
                                        scope.launch {
                                            openLocalDownloadedFile(
                                                manager = downloadManager,
                                                row = row,
                                                context = context,
                                                fileName = name.orEmpty(),
                                                onOpenViewer = { viewerTarget = it },
                                            )
                                        }
                                    }
                                } else {
                                    null
                                },
                            )
                        }
                        // Hairline dividers go between rows only, never after the last one, and
                        // are inset from the start edge.
                        if (index < rows.lastIndex) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = AppSpacing.base)
                                    .height(0.5.dp)
                                    .background(AppTheme.colors.border.subtle),
                            )
                        }
                    }
                }
            }
        }
        // Placed after the list inside the same Box, the header draws above the rows while
        // scrolledPx sets how far it has collapsed.
        TransferMobileCollapsingHeader(
            scrollOffsetPx = scrolledPx,
            topInset = topInset,
            contentWidth = contentWidth,
            selectedDirection = direction.value,
            onDirectionChange = { direction.value = it },
            downloadCount = activeDownloadCount,
            uploadCount = activeUploadCount,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        // The viewer dialog stays while a target is set, and closing it clears the target.
        viewerTarget?.let { target ->
            LocalDownloadedFileViewerDialog(
                target = target,
                onClose = { viewerTarget = null },
            )
        }
        // Confirming cancels through the manager that matches the recorded direction, then clears
        // the pending task; dismissing or cancelling only clears it.
        AppDialog(
            visible = pendingCancel != null,
            onDismissRequest = { pendingCancel = null },
            title = stringResource(Res.string.transfer_action_cancel_confirm_title),
            message = stringResource(Res.string.transfer_action_cancel_confirm_message),
            confirmText = stringResource(Res.string.transfer_action_confirm),
            onConfirm = {
                pendingCancel?.let { task ->
                    when (task.direction) {
                        TransferDirection.Download -> downloadManager.cancel(task.id)
                        TransferDirection.Upload -> uploadManager.cancel(task.id)
                    }
                    pendingCancel = null
                }
            },
            cancelText = stringResource(Res.string.transfer_action_cancel),
            onCancel = { pendingCancel = null },
        )
        // Uploads are removed straight from the upload manager, while downloads go through
        // deleteDownloadedTask in a coroutine; the dialog state is cleared at once, before that
        // coroutine finishes.
        AppDialog(
            visible = deleteDialogState.value != null,
            onDismissRequest = { deleteDialogState.value = null },
            title = stringResource(Res.string.transfer_action_delete_confirm_title),
            message = stringResource(Res.string.transfer_action_delete_confirm_message),
            confirmText = stringResource(Res.string.transfer_action_confirm),
            onConfirm = {
                deleteDialogState.value?.let { row ->
                    if (row.isUpload) {
                        uploadManager.remove(row.id)
                    } else {
                        scope.launch {
                            deleteDownloadedTask(
                                manager = downloadManager,
                                row = row,
                            )
                        }
                    }
                    deleteDialogState.value = null
                }
            },
            cancelText = stringResource(Res.string.transfer_action_cancel),
            onCancel = { deleteDialogState.value = null },
        )
    }
}

/**
 * 沉浸式折叠头：同一棵层级内随列表滚动按距离平滑插值。
 */
@Composable
private fun TransferMobileCollapsingHeader(
    scrollOffsetPx: Float,
    topInset: Dp,
    contentWidth: Dp,
    selectedDirection: TransferDirection,
    onDirectionChange: (TransferDirection) -> Unit,
    downloadCount: Int,
    uploadCount: Int,
    modifier: Modifier = Modifier,
) {
    val scheme = AppTheme.colors
    val density = LocalDensity.current
    val headerMetrics = TransferMobileRootMetrics
    val expandedHeight = headerMetrics.expandedSlotHeight(
        topInset = topInset,
        contentWidth = contentWidth,
    )
    val collapsedHeight = headerMetrics.collapsedHeight(topInset = topInset)
    /** 展开时 Mascot 槽高度，随内容宽度计算 */
    val mascotSlotExpanded = headerMetrics.mascotExpandedHeight(contentWidth)
    val mascotSlotCollapsed = headerMetrics.mascotCollapsedHeight
    // Mascot 位图宽高比
    val mascotWidthExpanded = mascotSlotExpanded * 1.0725807f
    val mascotWidthCollapsed = mascotSlotCollapsed * 1.0725807f

    // Although named as a height, this is the collapsed distance: the scroll offset clamped to the
    // collapse range, so a 450px offset with a 300px range gives 300.
    val headerHeightPx = scrollOffsetPx.coerceIn(
        0f,
        with(density) { (expandedHeight.toPx() - collapsedHeight.toPx()).coerceAtLeast(1f) },
    )
    val headerHeight = with(density) { headerHeightPx.toDp() }
    // The header shrinks by the collapsed distance but never below the collapsed toolbar height.
    val actualHeight = maxOf(collapsedHeight, expandedHeight - headerHeight)

    // In the expanded layout the tabs sit below the inset, the mascot slot and a gap; in the
    // collapsed layout they sit at a fixed offset below the inset.
    val expandedTabOffset = topInset + mascotSlotExpanded + headerMetrics.mascotTabGap
    val collapsedTabOffset = topInset + headerMetrics.collapsedTabTopOffset

    // 折叠进度：已滚动距离占 Tab 上移区间的比例
    val rawCollapseFraction =
        (headerHeight / maxOf(1.dp, expandedTabOffset - collapsedTabOffset)).coerceAtMost(1f)

    // The fraction divides the collapsed distance by the tab travel (at least 1dp) and is capped
    // at 1, so with 100dp of travel and 50dp collapsed the tabs sit halfway between their two
    // offsets.
    val tabCumulativeY = transferLerpDp(
        expandedTabOffset,
        collapsedTabOffset,
        rawCollapseFraction,
    )

    // The title reaches its end state after 80dp of collapse, independent of the other metrics; at
    // 40dp strength is 0.5, giving scale 0.81 and alpha 0.5, and from 80dp on the scale stays at
    // 0.62 and alpha at 0.
    val titleTweenEnd = 80f
    val titleLerpStrength = (headerHeight.value / titleTweenEnd).coerceAtMost(1f)
    val titleMinScale = 1f - 0.38f * titleLerpStrength
    val titleScale = titleMinScale
    val titleAlpha = kotlin.math.max(0f, 1f - titleLerpStrength)

    // Mascot height and width shrink together from the expanded slot size to the collapsed one as
    // the fraction rises.
    val mascotDisplayHeight = transferLerpDp(mascotSlotExpanded, mascotSlotCollapsed, rawCollapseFraction)
    val mascotDisplayWidth = transferLerpDp(mascotWidthExpanded, mascotWidthCollapsed, rawCollapseFraction)
    // The mascot's container top moves down from the status bar inset by one nav row height as the
    // header collapses.
    val titleToolbarOffset = transferLerpDp(
        topInset,
        headerMetrics.navRowHeight + topInset,
        rawCollapseFraction,
    )
    // The mascot fades linearly and is fully transparent at full collapse.
    val headerImageAlpha = kotlin.math.max(0f, 1f - rawCollapseFraction)

    // The tabs scale from 1 to 0.85, so a fraction of 0.5 gives 0.925.
    val tabScale = transferLerp(
        from = 1f,
        to = 0.85f,
        t = rawCollapseFraction,
    )

    // Horizontal tab padding moves from the expanded value to the collapsed value with the same
    // fraction.
    val tabHorizontalPadding = transferLerpDp(
        from = headerMetrics.tabExpandedHPad,
        to = headerMetrics.tabCollapsedHPad,
        t = rawCollapseFraction,
    )

    // The toolbar background appears only in the last 40% of the collapse and stops at 0.9 alpha;
    // a fraction of 0.8 gives 0.5 times 0.9, which is 0.45, and any fraction of 0.6 or less gives
    // 0.
    val collapsedTopBarAlpha = (
        ((rawCollapseFraction - 0.6f) / 0.4f).coerceIn(0f, 1f)
            * 0.9f
        )

    // Clipping to the shrinking height cuts off any child that extends below the current header
    // bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(actualHeight)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The toolbar background is not composed at all while it is almost invisible.
        if (collapsedTopBarAlpha > 0.01f) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(collapsedHeight)
                    .alpha(collapsedTopBarAlpha)
                    .background(scheme.screen.card),
            )
        }

        // The title block starts below the status bar, fills the title area minus the inset, and
        // scales around its left-middle point so it shrinks toward the leading edge.
        Column(
            modifier = Modifier
                .offset(y = topInset)
                .padding(start = headerMetrics.titleLeadingInset)
                .height(headerMetrics.titleAreaHeight - topInset)
                .graphicsLayer { scaleX = titleScale; scaleY = titleScale; transformOrigin = TransformOrigin(0f, 0.5f) }
                .alpha(titleAlpha),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = stringResource(Res.string.transfer_title),
                style = AppFont.title1,
                color = scheme.text.primary,
            )
            AppText(
                text = stringResource(Res.string.transfer_root_subtitle),
                style = AppTheme.typography.listSubtitle,
                color = scheme.text.secondary,
            )
        }

        // The mascot sits at the top end of a full-width box whose top padding moves it down
        // during collapse.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = titleToolbarOffset),
            contentAlignment = Alignment.TopEnd,
        ) {
            AppApngImage(
                "apng/transfer_banner.apng",
                modifier = Modifier
                    .padding(end = headerMetrics.mascotTrailingInset)
                    .size(
                        width = mascotDisplayWidth,
                        height = mascotDisplayHeight,
                    )
                    .alpha(headerImageAlpha),
                contentScale = ContentScale.Fit,
            )
        }

        // The tab bar scales around its top center, so its top edge stays at tabCumulativeY while
        // it shrinks.
        Box(
            modifier = Modifier
                .offset(y = tabCumulativeY)
                .fillMaxWidth()
                .height(headerMetrics.tabLayoutHeight)
                .padding(horizontal = tabHorizontalPadding)
                .graphicsLayer {
                    scaleX = tabScale
                    scaleY = tabScale
                    transformOrigin = TransformOrigin(0.5f, 0f)
                },
            contentAlignment = Alignment.Center,
        ) {
            // One capsule option for each TransferDirection entry; the content lambda is called
            // per option with whether it is selected.
            AppSlidingCapsuleTab(
                options = TransferDirection.entries,
                selectedOption = selectedDirection,
                onSelectedOptionChange = onDirectionChange,
                backgroundColor = scheme.fill.fill2,
            ) { direction, selected ->
                val accent = when (direction) {
                    TransferDirection.Download -> scheme.text.link
                    TransferDirection.Upload -> scheme.theme.primary
                }
                // A selected option uses its direction's accent for the icon and badge, while an
                // unselected one falls back to secondary text color.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        AppSpacing.sm,
                        Alignment.CenterHorizontally,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppUiGlyphIcon(
                        glyph = when (direction) {
                            TransferDirection.Download -> AppUiGlyph.ArrowDown
                            TransferDirection.Upload -> AppUiGlyph.ArrowUp
                        },
                        tint = if (selected) accent else scheme.text.secondary,
                        size = 16.dp,
                    )
                    AppText(
                        text = stringResource(
                            when (direction) {
                                TransferDirection.Download -> Res.string.tab_download
                                TransferDirection.Upload -> Res.string.tab_upload
                            },
                        ),
                        style = if (selected) AppFont.bodySemibold else AppFont.bodyMedium,
                        color = if (selected) scheme.text.primary else scheme.text.secondary,
                    )
                    // The badge shows the unfinished-task count passed in from the screen and is
                    // hidden when that count is zero.
                    val count = when (direction) {
                        TransferDirection.Download -> downloadCount
                        TransferDirection.Upload -> uploadCount
                    }
                    if (count > 0) {
                        // A 999dp corner size rounds the badge into a pill, and its background
                        // uses a faint accent only when the option is selected.
                        AppText(
                            text = count.toString(),
                            modifier = Modifier
                                .clip(ContinuousRoundedCornerShape(size = 999.dp))
                                .background(
                                    if (selected) accent.copy(alpha = 0.16f) else scheme.fill.fill2,
                                )
                                .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xxs),
                            style = AppFont.captionSemibold,
                            color = if (selected) accent else scheme.text.secondary,
                        )
                    }
                }
            }
        }
    }
}
