/*
 * Renders the desktop transfer screen: a top bar with a sliding Download/Upload capsule and a
 * Settings toggle, and below it either the task list for the chosen direction or the settings
 * panel. Task lists come from the StateFlows of UploadTaskManager and DownloadTaskManager. toRow
 * turns each task into a flat TransferRow, partitionTransferRows orders the rows as active,
 * waiting, then completed, and TransferTaskRow draws each one. Cancel, delete and clear-records
 * actions only set pending state in TransferNavigator; an AppDialog then asks for confirmation,
 * and the manager is called only on confirm. RefreshCompletedDownloadPresence re-checks completed
 * downloads on the IO dispatcher each time the lifecycle resumes, and formatBytes produces the
 * size and speed text shown in progress previews.
 */
package com.syrolin.anymore.feature.transfer

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import anymore.feature_transfer.generated.resources.*
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.service.file.upload.domain.UploadTask
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppFileIcon
import com.syrolin.anymore.ui.component.AppLinearProgress
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.AppSlidingCapsuleTab
import com.syrolin.anymore.ui.component.AppStatusChip
import com.syrolin.anymore.ui.component.AppStatusChipStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppEasing
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.TextColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * 桌面传输页：Download/Upload capsule 与 Settings 共用同一顶栏，Settings 直接切换下方面板。
 *
 *  - Settings 激活时胶囊指示器透明、分段禁用；
 *  - "清空记录"需经 [AppDialog] 二次确认，确认后才执行 [DownloadTaskManager.clearCompleted]
 *    与 [UploadTaskManager.clearCompleted]。
 */
@Composable
internal fun TransferNavigator() {
    // 仅在首次组合时确保传输任务作用域已初始化。
    remember { TransferTaskScope.ensureInitialized() }
    // Despite its name, settingsOpen only controls whether the clear-records confirmation dialog
    // is visible; the Settings panel itself is driven by settingsSelected.
    var settingsOpen by remember { mutableStateOf(false) }
    // Holds the row waiting for delete confirmation; a non-null value is what shows the delete
    // dialog, and every dialog exit sets it back to null.
    var pendingDelete by remember { mutableStateOf<TransferRow?>(null) }
    // Stores both direction and id because the confirm callback runs later and must know which
    // manager to send the cancel to.
    var pendingCancel by remember { mutableStateOf<PendingCancelTask?>(null) }
    val scope = rememberCoroutineScope()
    val actions = rememberPlatformActions()
    // Both managers are held with remember, so recompositions and the dialog callbacks all use the
    // same instances.
    val manager = remember { UploadTaskManager.getInstance() }
    val downloadManager = remember { DownloadTaskManager.getInstance() }

    // 直接订阅任务列表（StateFlow），让 UI 实时反映进度/速度/完成状态。
    val uploadTasks by manager.tasks.collectAsState()
    // collectAsState recomposes the screen on every emitted task list, so progress, speed and
    // completion changes appear without polling.
    val downloadTasks by downloadManager.tasks.collectAsState()
    // Re-scan completed downloads on every lifecycle resume.
    RefreshCompletedDownloadPresence(downloadManager)
    // Counts every task that is not in a Complete stage, including waiting ones. For example, 2
    // downloading, 1 waiting and 3 completed give 3. These counts feed the capsule badges and the
    // initial tab choice.
    val downloadCount = downloadTasks.count { it.workflow !is FileDownloadWorkflow.Complete }
    val uploadCount = uploadTasks.count { it.workflow !is FileUploadWorkflow.Complete }
    // The initial direction is decided once, from the counts at first composition; remember has no
    // keys, so later count changes never switch the tab.
    var tab by remember {
        mutableStateOf(
            when (preferredTransferDirection(downloadCount, uploadCount)) {
                TransferDirection.Download -> TransferDesktopTab.Download
                TransferDirection.Upload -> TransferDesktopTab.Upload
            },
        )
    }
    // Settings is layered on top of the direction tab instead of replacing it, so tab keeps the
    // last direction and leaving Settings returns to it.
    var settingsSelected by remember { mutableStateOf(false) }
    // currentTab picks what the body shows, while the top bar still receives tab so the capsule
    // keeps its last selection.
    val currentTab = if (settingsSelected) TransferDesktopTab.Settings else tab

    // 是否存在已完成（成功/失败/取消）的传输记录。
    val hasCompleted = downloadTasks.any { it.workflow is FileDownloadWorkflow.Complete } ||
        uploadTasks.any { it.workflow is FileUploadWorkflow.Complete }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.screen.page)
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
    ) {
        // Choosing a direction also clears settingsSelected, so tapping a capsule segment while
        // Settings is open goes straight back to that list.
        TransferDesktopTopBar(
            tab = tab,
            settingsSelected = settingsSelected,
            onDirectionChange = {
                tab = it
                settingsSelected = false
            },
            onToggleSettings = {
                settingsSelected = !settingsSelected
            },
            downloadCount = downloadCount,
            uploadCount = uploadCount,
            modifier = Modifier.fillMaxWidth(),
        )
        // The body fills the remaining height through weight(1f) in both branches, so switching
        // between list and settings keeps the same layout.
        when (currentTab) {
            // Both direction tabs share one list composable. The cancel callback derives its
            // direction from currentTab, so the confirm dialog knows which manager owns the id.
            TransferDesktopTab.Download,
            TransferDesktopTab.Upload,
            -> TransferTaskList(
                direction = if (currentTab == TransferDesktopTab.Download) TransferDirection.Download else TransferDirection.Upload,
                downloadTasks = downloadTasks,
                uploadTasks = uploadTasks,
                downloadManager = downloadManager,
                platformOpenLocalFile = actions.openLocalFile,
                openScope = scope,
                onCancelTask = {
                    pendingCancel = PendingCancelTask(
                        direction = if (currentTab == TransferDesktopTab.Download) {
                            TransferDirection.Download
                        } else {
                            TransferDirection.Upload
                        },
                        id = it,
                    )
                },
                onDeleteTask = { pendingDelete = it },
                modifier = Modifier.weight(1f).fillMaxWidth(),
            )

            // The clear action is enabled only while at least one completed record exists in
            // either direction.
            TransferDesktopTab.Settings -> TransferSettingsPanel(
                onClearCompleted = { settingsOpen = true },
                clearEnabled = hasCompleted,
                modifier = Modifier.weight(1f).fillMaxWidth(),
            )
        }
    }

    // On confirm, completed records are cleared in the download manager first and then in the
    // upload manager, and only afterwards is the dialog hidden. Cancel and dismiss only hide it.
    AppDialog(
        visible = settingsOpen,
        onDismissRequest = { settingsOpen = false },
        title = stringResource(Res.string.transfer_action_clear_confirm_title),
        message = stringResource(Res.string.transfer_action_clear_confirm_message),
        confirmText = stringResource(Res.string.transfer_action_confirm),
        onConfirm = {
            downloadManager.clearCompleted()
            manager.clearCompleted()
            settingsOpen = false
        },
        cancelText = stringResource(Res.string.transfer_action_cancel),
        onCancel = { settingsOpen = false },
    )

    // The cancel dialog is visible exactly while pendingCancel is set. Confirm forwards the stored
    // id to the manager for its direction and then clears the pending value, which closes the
    // dialog.
    AppDialog(
        visible = pendingCancel != null,
        onDismissRequest = { pendingCancel = null },
        title = stringResource(Res.string.transfer_action_cancel_confirm_title),
        message = stringResource(Res.string.transfer_action_cancel_confirm_message),
        confirmText = stringResource(Res.string.transfer_action_confirm),
        onConfirm = {
            pendingCancel?.let {
                // The when over direction is exhaustive, so a new TransferDirection value would
                // fail to compile here until it is handled.
                when (it.direction) {
                    TransferDirection.Download -> downloadManager.cancel(it.id)
                    TransferDirection.Upload -> manager.cancel(it.id)
                }
            }
            pendingCancel = null
        },
        cancelText = stringResource(Res.string.transfer_action_cancel),
        onCancel = { pendingCancel = null },
    )

    // Confirm passes the stored row to confirmDelete before clearing pendingDelete. That call only
    // launches work or removes synchronously, so closing the dialog is not delayed.
    AppDialog(
        visible = pendingDelete != null,
        onDismissRequest = { pendingDelete = null },
        title = stringResource(Res.string.transfer_action_delete_confirm_title),
        message = stringResource(Res.string.transfer_action_delete_confirm_message),
        confirmText = stringResource(Res.string.transfer_action_confirm),
        onConfirm = {
            pendingDelete?.let { confirmDelete(manager, scope, downloadManager, it) }
            pendingDelete = null
        },
        cancelText = stringResource(Res.string.transfer_action_cancel),
        onCancel = { pendingDelete = null },
    )
}

/**
 * Caps the capsule's width so it stays centred in the top bar instead of stretching across the
 * whole row.
 */
private val TransferDirectionPickerMaxWidth: Dp = 320.dp

/**
 * Deletion depends on direction. Upload rows are removed synchronously with remove. Download rows
 * call the suspending deleteCompleted inside the composition's scope, which is cancelled if
 * TransferNavigator leaves composition. The second argument is passed as false as it stands.
 */
private fun confirmDelete(
    manager: UploadTaskManager,
    scope: CoroutineScope,
    downloadManager: DownloadTaskManager,
    row: TransferRow,
) {
    // isUpload is set to true only by UploadTask.toRow and to false by DownloadTask.toRow, so it
    // reliably picks the owning manager.
    if (row.isUpload) {
        manager.remove(row.id)
    } else {
        scope.launch { downloadManager.deleteCompleted(row.id, false) }
    }
}

/**
 * A centred Box holds the capsule, with the settings button pinned to the end edge of the same
 * row; the capsule's max width keeps the two from overlapping.
 */
@Composable
private fun TransferDesktopTopBar(
    tab: TransferDesktopTab,
    settingsSelected: Boolean,
    onDirectionChange: (TransferDesktopTab) -> Unit,
    onToggleSettings: () -> Unit,
    downloadCount: Int,
    uploadCount: Int,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val downloadLabel = stringResource(Res.string.tab_download)
    val uploadLabel = stringResource(Res.string.tab_upload)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // While Settings is selected, the active segment background becomes transparent and every
        // label renders as inactive, so neither direction looks selected.
        AppSlidingCapsuleTab(
            options = listOf(TransferDesktopTab.Download, TransferDesktopTab.Upload),
            selectedOption = tab,
            onSelectedOptionChange = onDirectionChange,
            modifier = Modifier.widthIn(max = TransferDirectionPickerMaxWidth),
            backgroundColor = colors.fill.fill1,
            activeBackgroundColor = if (settingsSelected) Color.Transparent else colors.screen.card,
            label = { option, active ->
                DirectionSegmentLabel(
                    label = if (option == TransferDesktopTab.Download) downloadLabel else uploadLabel,
                    iconChar = if (option == TransferDesktopTab.Download) "↓" else "↑",
                    count = if (option == TransferDesktopTab.Download) downloadCount else uploadCount,
                    accent = if (option == TransferDesktopTab.Download) colors.text.link else colors.interactive.primary,
                    active = active && !settingsSelected,
                )
            },
        )
        TransferSettingsButton(
            selected = settingsSelected,
            onClick = onToggleSettings,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
    }
}

/**
 * Icon and label colours animate over 180 ms whenever active changes, so switching segments fades
 * between accent and neutral instead of jumping.
 */
@Composable
private fun DirectionSegmentLabel(
    active: Boolean,
    label: String,
    iconChar: String,
    count: Int,
    accent: Color,
) {
    // 选中时图标与计数徽章使用 accent 着色，未选中时统一以中性 [TextColors.secondary] 着色。
    val colors = AppTheme.colors
    // Only the arrow glyph takes the accent colour; the label text moves between the primary and
    // secondary text colours.
    val iconColor by animateColorAsState(
        targetValue = if (active) accent else colors.text.secondary,
        animationSpec = tween(durationMillis = 180, easing = AppEasing.standard),
    )
    val textColor by animateColorAsState(
        targetValue = if (active) colors.text.primary else colors.text.secondary,
        animationSpec = tween(durationMillis = 180, easing = AppEasing.standard),
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs + 2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(text = iconChar, color = iconColor, style = AppFont.bodyMedium)
        AppText(
            text = label,
            style = if (active) AppFont.bodySemibold else AppFont.bodyMedium,
            color = textColor,
            maxLines = 1,
        )
        // The count badge appears only when count is above zero, so an idle direction shows no "0"
        // pill.
        if (count > 0) {
            AppText(
                text = count.toString(),
                style = AppFont.captionSemibold,
                color = if (active) accent else colors.text.secondary,
                maxLines = 1,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        color = if (active) accent.copy(alpha = 0.16f) else colors.fill.fill2,
                    )
                    .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xxs),
            )
        }
    }
}
/**
 * A text-and-icon toggle whose selected state shows as a fill2 background and link-coloured tint.
 * The default ripple is turned off with indication = null, and appHoverHighlight provides the
 * pointer feedback instead.
 */
@Composable
private fun TransferSettingsButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    val tint = if (selected) colors.text.link else colors.text.secondary
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clip(shape)
            .background(if (selected) colors.fill.fill2 else Color.Transparent, shape)
            .appHoverHighlight(shape)
            .clickable(interactionSource = source, indication = null, onClick = onClick)
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xs + 2.dp),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(AppIcons.Desktop.settings),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(tint),
        )
        AppText(
            text = stringResource(Res.string.tab_settings),
            color = tint,
            style = AppFont.footnoteMedium,
            maxLines = 1,
        )
    }
}

/**
 * Maps the selected direction's tasks to rows and shows either an empty state or a scrollable list
 * inside a bordered card.
 */
@Composable
private fun TransferTaskList(
    direction: TransferDirection,
    downloadTasks: List<DownloadTask>,
    uploadTasks: List<UploadTask>,
    downloadManager: DownloadTaskManager,
    platformOpenLocalFile: (String) -> Unit,
    openScope: CoroutineScope,
    onCancelTask: (String) -> Unit,
    onDeleteTask: (TransferRow) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    // The rows are recomputed whenever direction or either task list changes. An emission from the
    // hidden direction's list also triggers a recompute, although it leaves the visible rows the
    // same.
    val rows = remember(direction, downloadTasks, uploadTasks) {
        partitionTransferRows(
            when (direction) {
                TransferDirection.Download -> downloadTasks.map { it.toRow() }
                TransferDirection.Upload -> uploadTasks.map { it.toRow() }
            },
        )
    }
    Column(
        modifier = modifier
            .clip(shape)
            .background(colors.screen.card, shape)
            .border(1.dp, colors.border.default, shape),
        verticalArrangement = Arrangement.Top,
    ) {
        // An empty list gets a placeholder at least 240 dp tall instead of a zero-height list.
        if (rows.isEmpty()) {
            AppEmptyState(
                title = stringResource(Res.string.empty_tasks),
                modifier = Modifier.fillMaxWidth().heightIn(min = 240.dp),
            )
        } else {
            val listState = rememberLazyListState()
            // Adds the bottom overlay padding to the list's bottom content padding so the last row
            // can scroll clear of whatever overlays the bottom of the screen.
            val bottomOverlayPadding = LocalAppBottomOverlayPadding.current
            TransferLazyListWithScrollbar(
                listState = listState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    top = AppSpacing.base,
                    bottom = AppSpacing.base + bottomOverlayPadding,
                ),
            ) {
                // The key combines id and isCompleted, so a task that finishes gets a new key and
                // is treated as a new item when it moves into the completed group. Compose
                // requires these keys to be unique within the list.
                itemsIndexed(
                    rows,
                    key = { _, row -> "${row.id}-${row.isCompleted}" },
                ) { _, row ->
                    TransferTaskRow(
                        row = row,
                        onCancel = { onCancelTask(row.id) },
                        onDelete = if (row.canDelete) {
                            { onDeleteTask(row) }
                        } else {
                            null
                        },
                        onClick = row.destinationPath?.let { path ->
                            { platformOpenLocalFile(path) }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws one transfer: the resolved title and a detail line in AppScanRow, trailing status and
 * action buttons, and a progress bar underneath while progress is non-null.
 */
@Composable
internal fun TransferTaskRow(
    row: TransferRow,
    onCancel: () -> Unit,
    onDelete: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    val title = resolveTransferTitle(row.title)
    val status = resolveTransferStatus(row.status)
    // detail 行依次取目标路径、失败原因、进度预览、状态文本。
    val destinationPath = row.destinationPath
    val destinationText = destinationPath?.let {
        stringResource(Res.string.download_destination_path, it)
    }
    // Example: a running download with no destination and no failure shows its preview, such as
    // "12.5 MB / 100.0 MB · 2.0 MB/s". A blank failure message is skipped, so the row falls
    // through to the preview or the status.
    val detailText = destinationText ?: row.failureMessage?.takeIf { it.isNotBlank() } ?: row.progressPreview ?: status
    // The smaller 11 sp style applies only to destination paths, which tend to be long. A null
    // style leaves AppScanRow's default subtitle style in place.
    val detailStyle = if (destinationText != null) {
        AppTheme.typography.listSubtitle.copy(fontSize = 11.sp, lineHeight = 16.sp)
    } else {
        null
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.sm),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        // A successful download whose local file is gone is drawn at half opacity and tagged with
        // a neutral "deleted" chip.
        AppScanRow(
            title = title,
            subtitle = detailText,
            density = AppDensity.Compact,
            modifier = Modifier.alpha(if (row.localFileDeleted) 0.5f else 1f),
            titleAccessory = {
                if (row.localFileDeleted) {
                    AppStatusChip(
                        text = stringResource(Res.string.download_file_deleted),
                        style = AppStatusChipStyle.Neutral,
                    )
                }
            },
            onClick = onClick,
            leading = {
                AppFileIcon(
                    fileName = title,
                    modifier = Modifier.size(28.dp),
                )
            },
            trailing = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                // The status chip appears only for finished rows. While running, the status shows
                // up through the detail line instead.
                if (row.isCompleted) {
                    AppStatusChip(
                        text = status,
                        style = row.chipStyle,
                    )
                }
                // Every unfinished row gets a cancel button, including waiting ones; clicking it
                // only opens the confirmation dialog through onCancel.
                if (row.canCancel) {
                    IconButton(icon = "✕", contentDescription = "Cancel", tint = colors.fill.error, onClick = onCancel)
                }
                // The delete button needs both the row's own flag and a callback from the caller,
                // so callers can hide deletion even for deletable rows.
                if (row.canDelete && onDelete != null) {
                    IconButton(
                        icon = "🗑",
                        contentDescription = stringResource(Res.string.transfer_action_delete),
                        tint = colors.fill.error,
                        onClick = onDelete,
                    )
                }
                }
            },
        )
        // Progress is null for completed rows, so finished transfers show no bar.
        val progress = row.progress
        if (progress != null) {
            AppLinearProgress(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.base),
                color = colors.text.link,
                trackColor = colors.fill.fill2,
            )
        }
    }
}

/** 行右侧的图标操作按钮：取消传输、删除已完成记录。 */
@Composable
internal fun IconButton(
    icon: String,
    contentDescription: String,
    tint: Color,
    onClick: () -> Unit,
) {
    // A 28 dp circular hit target using a text glyph as its icon. The default ripple is turned
    // off, and hover highlight gives the feedback.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(CircleShape)
            .appHoverHighlight(CircleShape)
            .clickable(interactionSource = source, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AppText(text = icon, color = tint, style = AppFont.bodySemibold)
    }
}

/**
 * Orders rows as active, then waiting, then completed, keeping the input order inside each group.
 * For example, [done A, running B, waiting C, running D] becomes [B, D, C, A].
 */
internal fun partitionTransferRows(source: List<TransferRow>): List<TransferRow> {
    val active = source.filter { !it.isCompleted && !it.isWaiting }
    val waiting = source.filter { it.isWaiting }
    val completed = source.filter { it.isCompleted }
    return active + waiting + completed
}

/**
 * Turns a TransferTitle into display text: file names are shown as is, and the other cases use
 * localized templates.
 */
@Composable
internal fun resolveTransferTitle(title: TransferTitle): String = when (title) {
    is TransferTitle.File -> title.name
    TransferTitle.DownloadTask -> stringResource(Res.string.download_task)
    is TransferTitle.DownloadTaskNamed -> stringResource(
        Res.string.download_task_named,
        title.sourceName,
    )
}

/**
 * Exhaustive over TransferStatus, so each stage of both workflows maps to exactly one localized
 * label.
 */
@Composable
internal fun resolveTransferStatus(status: TransferStatus): String = when (status) {
    TransferStatus.UploadWaiting -> stringResource(Res.string.upload_waiting)
    TransferStatus.UploadCalculate -> stringResource(Res.string.upload_calculate)
    TransferStatus.UploadInitialCheck -> stringResource(Res.string.upload_initial_check)
    TransferStatus.UploadRecheck -> stringResource(Res.string.upload_recheck)
    TransferStatus.UploadUploading -> stringResource(Res.string.upload_uploading)
    TransferStatus.UploadSuccess -> stringResource(Res.string.upload_success)
    TransferStatus.UploadFailure -> stringResource(Res.string.upload_failed)
    TransferStatus.UploadCancelled -> stringResource(Res.string.upload_cancelled)
    TransferStatus.DownloadWaiting -> stringResource(Res.string.download_waiting)
    TransferStatus.DownloadPrepare -> stringResource(Res.string.download_prepare)
    TransferStatus.DownloadDownloading -> stringResource(Res.string.download_downloading)
    TransferStatus.DownloadUncompress -> stringResource(Res.string.download_uncompress)
    TransferStatus.DownloadMerge -> stringResource(Res.string.download_merge)
    TransferStatus.DownloadSuccess -> stringResource(Res.string.download_success)
    TransferStatus.DownloadFailure -> stringResource(Res.string.download_failed)
    TransferStatus.DownloadCancelled -> stringResource(Res.string.download_cancelled)
}

/**
 * 把单个 [UploadTask] 转换成页面渲染用的扁平行对象。
 */
internal fun UploadTask.toRow(): TransferRow {
    // uploadDone covers every Complete stage, while ok, failure and cancelled pick out the
    // specific outcome for chips and flags.
    val uploadDone = workflow is FileUploadWorkflow.Complete
    val ok = workflow is FileUploadWorkflow.Complete.Success
    val failure = workflow as? FileUploadWorkflow.Complete.Failure
    val cancelled = workflow is FileUploadWorkflow.Complete.Cancelled
    // 进行中显示 "已上传/总 · 速率"。
    val failureMessage = failure?.message
    val uploadState = workflow as? FileUploadWorkflow.Upload
    // Progress is null once done, so no bar is drawn. During Upload it is sent/total clamped to
    // 0..1, for example 256/1024 gives 0.25. A zero total and every pre-upload stage give 0f, an
    // empty bar.
    val progress = when {
        uploadDone -> null
        uploadState != null -> if (uploadState.total > 0) {
            (uploadState.sent.toFloat() / uploadState.total.toFloat()).coerceIn(0f, 1f)
        } else {
            0f
        }
        else -> 0f
    }
    // The preview exists only during the Upload stage. The speed suffix is added only when the
    // speed is positive, for example "512 B / 1.0 KB" with no speed.
    val previewText = uploadState?.let {
        "${formatBytes(it.sent)} / ${formatBytes(it.total)}".let { base ->
            if (speedBytesPerSec > 0) "$base · ${formatBytes(speedBytesPerSec)}/s" else base
        }
    }
    // For uploads, canCancel and isActive both equal "not done", and canDelete equals isCompleted,
    // so every finished upload can be deleted.
    return TransferRow(
        id = id,
        title = TransferTitle.File(targetFile.name),
        status = when (workflow) {
            FileUploadWorkflow.Waiting -> TransferStatus.UploadWaiting
            FileUploadWorkflow.Calculate -> TransferStatus.UploadCalculate
            FileUploadWorkflow.InitialCheck -> TransferStatus.UploadInitialCheck
            is FileUploadWorkflow.Recheck -> TransferStatus.UploadRecheck
            is FileUploadWorkflow.Upload -> TransferStatus.UploadUploading
            FileUploadWorkflow.Complete.Success -> TransferStatus.UploadSuccess
            is FileUploadWorkflow.Complete.Failure -> TransferStatus.UploadFailure
            FileUploadWorkflow.Complete.Cancelled -> TransferStatus.UploadCancelled
        },
        failureMessage = failureMessage,
        progress = progress,
        progressPreview = previewText,
        canCancel = !uploadDone,
        isActive = !uploadDone,
        canDelete = ok || failure != null || cancelled,
        isCompleted = ok || failure != null || cancelled,
        isUpload = true,
        chipStyle = when {
            // Failure is checked first. The final else is reached only by cancelled uploads, which
            // therefore get the Neutral chip.
            failure != null -> AppStatusChipStyle.Danger
            ok -> AppStatusChipStyle.Success
            !uploadDone -> AppStatusChipStyle.Info
            else -> AppStatusChipStyle.Neutral
        },
    )
}

/**
 * Builds a row from a download task. A separate isActive treats Uncompress and Merge as inactive,
 * a title fallback covers tasks with no name, and only successful downloads keep their destination
 * path and deleted flag.
 */
internal fun DownloadTask.toRow(): TransferRow {
    val downloadDone = workflow is FileDownloadWorkflow.Complete
    val ok = workflow is FileDownloadWorkflow.Complete.Success
    val failure = workflow as? FileDownloadWorkflow.Complete.Failure
    val cancelled = workflow is FileDownloadWorkflow.Complete.Cancelled
    // downloadInfo is available only in the Download stage, so the fileSize fallback and the
    // downloadInfo title apply only while bytes are being transferred.
    val downloadInfo = (workflow as? FileDownloadWorkflow.Download)?.downloadInfo
    val failureMessage = failure?.message
    val downloadState = workflow as? FileDownloadWorkflow.Download
    // When the reported total is 0, fileSize is used instead. For example, current 50, total 0 and
    // fileSize 200 give 0.25. If both are missing, the bar stays at 0f.
    val progress = when {
        downloadDone -> null
        downloadState != null -> {
            // 优先使用上报的 total，缺失时回退到 downloadInfo.fileSize。
            val total = if (downloadState.total > 0L) downloadState.total else (downloadInfo?.fileSize ?: 0L)
            if (total > 0L) {
                (downloadState.current.toFloat() / total.toFloat()).coerceIn(0f, 1f)
            } else {
                0f
            }
        }
        else -> 0f
    }
    val previewText = downloadState?.let {
        // Uses the same total fallback as the progress bar. If both are missing, the text reads
        // like "50 B / 0 B".
        val total = if (it.total > 0L) it.total else (downloadInfo?.fileSize ?: 0L)
        "${formatBytes(it.current)} / ${formatBytes(total)}".let { base ->
            if (speedBytesPerSec > 0) "$base · ${formatBytes(speedBytesPerSec)}/s" else base
        }
    }
    // 标题优先用 fileName；下载中回退到 downloadInfo.fileName；否则以来源类型名作为兜底。
    val rawFileName = fileName?.takeIf { it.isNotBlank() }
    // The title prefers a non-blank fileName, then the in-progress downloadInfo name, and
    // otherwise the source's simple class name. That name becomes empty through orEmpty when the
    // class has no simple name, such as an anonymous class.
    val title: TransferTitle = when {
        rawFileName != null -> TransferTitle.File(rawFileName)
        downloadState != null ->
            TransferTitle.File(downloadState.downloadInfo.fileName)
        else -> TransferTitle.DownloadTaskNamed(
            sourceName = source::class.simpleName.orEmpty(),
        )
    }
    // canCancel stays true during Uncompress and Merge even though isActive is false there, so
    // those stages can still be cancelled.
    return TransferRow(
        id = id,
        title = title,
        status = when (workflow) {
            FileDownloadWorkflow.Waiting -> TransferStatus.DownloadWaiting
            FileDownloadWorkflow.Prepare -> TransferStatus.DownloadPrepare
            is FileDownloadWorkflow.Download -> TransferStatus.DownloadDownloading
            FileDownloadWorkflow.Uncompress -> TransferStatus.DownloadUncompress
            FileDownloadWorkflow.Merge -> TransferStatus.DownloadMerge
            is FileDownloadWorkflow.Complete.Success -> TransferStatus.DownloadSuccess
            is FileDownloadWorkflow.Complete.Failure -> TransferStatus.DownloadFailure
            FileDownloadWorkflow.Complete.Cancelled -> TransferStatus.DownloadCancelled
        },
        // 仅成功完成的行展示下载目标路径。
        destinationPath = destinationPath?.takeIf { ok },
        failureMessage = failureMessage,
        progress = progress,
        progressPreview = previewText,
        // 成功完成项 / 失败 / 取消均可删；进行中（无论是否排队）都可取消。
        canCancel = !downloadDone,
        isActive = workflow !is FileDownloadWorkflow.Uncompress &&
            workflow !is FileDownloadWorkflow.Merge &&
            workflow !is FileDownloadWorkflow.Complete,
        canDelete = ok || failure != null || cancelled,
        isCompleted = ok || failure != null || cancelled,
        // 删除动作始终写到下载方向（DownloadTaskManager.deleteCompleted）。
        isUpload = false,
        // 仅成功完成的任务才标记本地文件已删除。
        localFileDeleted = localFileDeleted && ok,
        chipStyle = when {
            // Failure is checked first. The final else is reached only by cancelled downloads.
            failure != null -> AppStatusChipStyle.Danger
            ok -> AppStatusChipStyle.Success
            !downloadDone -> AppStatusChipStyle.Info
            else -> AppStatusChipStyle.Neutral
        },
    )
}

/**
 * 每次生命周期 resume 时刷新已完成下载的本地文件存在状态；pause 或离开组合时停止。
 */
@Composable
internal fun RefreshCompletedDownloadPresence(downloadManager: DownloadTaskManager) {
    // The scope belongs to the composition, and each resume starts a new job in it, so collection
    // runs only while the screen is resumed.
    val scope = rememberCoroutineScope()
    LifecycleResumeEffect(downloadManager) {
        // 平台文件访问放到 IO 调度器，避免阻塞桌面 UI。
        val job = scope.launch {
            // Every emission of completedDownloads triggers resolvedDownloadedPathForTask for each
            // task on the IO dispatcher. Nothing is read back here, so the refresh depends on what
            // that call updates inside the manager.
            downloadManager.completedDownloads.collect { tasks ->
                withContext(Dispatchers.IO) {
                    tasks.forEach { task -> downloadManager.resolvedDownloadedPathForTask(task.id) }
                }
            }
        }
        // Cancelling on pause or dispose stops collection, so each resume restarts it with exactly
        // one active collector.
        onPauseOrDispose { job.cancel() }
    }
}

/**
 * Divides by 1024 up to TB and keeps one decimal by truncating, not rounding. For example, 1536
 * gives "1.5 KB", and 1599 gives 1.5615, then 15.615, then 15, so "1.5 KB".
 */
internal fun formatBytes(bytes: Long): String {
    // Zero and negative inputs both render as "0 B".
    if (bytes <= 0L) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = bytes.toDouble()
    var idx = 0
    // The loop stops at TB, so very large values stay in TB, for example 2048 TB instead of 2.0
    // PB.
    while (value >= 1024 && idx < units.lastIndex) {
        value /= 1024
        idx++
    }
    // Values under 1024 return the exact integer with no decimal, for example "1023 B".
    if (idx == 0) return "$bytes ${units[0]}"
    val rounded = (value * 10.0).toInt() / 10.0
    return "$rounded ${units[idx]}"
}
