/*
 * Renders the share-access page from a ShareAccessContract.State and reports every user action as
 * an Event through the supplied event callback. ShareAccessScreen shows either a folder picker for
 * choosing a transfer target or the main content list, depending on state.showTransferPathPicker.
 * Picker navigation, confirm and dismiss are all sent back as events, so the state holder decides
 * when the picker opens and closes. The content list adds the owner, file and title sections only
 * when their data is present, followed by download, preview and transfer actions. File sizes are
 * formatted by a local helper using 1024-based units.
 */
package com.syrolin.anymore.feature.share.ui.access

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_quick_transfer
import anymore.feature_share.generated.resources.action_transfer_to
import anymore.feature_share.generated.resources.author_disallow_download
import anymore.feature_share.generated.resources.author_disallow_preview
import anymore.feature_share.generated.resources.cancel
import anymore.feature_share.generated.resources.no_subfolders_hint
import anymore.feature_share.generated.resources.retry
import anymore.feature_share.generated.resources.share_download
import anymore.feature_share.generated.resources.share_open_other
import anymore.feature_share.generated.resources.share_preview
import anymore.feature_share.generated.resources.share_preview_member_only
import anymore.feature_share.generated.resources.transfer_folder_root
import anymore.feature_share.generated.resources.transfer_select_here
import anymore.feature_share.generated.resources.transfer_target_label
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.service.share.domain.ShareAccessFile
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppMenuAction
import com.syrolin.anymore.ui.component.AppSplitActionButton
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.component.FolderPathPickerContent
import com.syrolin.anymore.ui.component.FolderPathPickerItem
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlin.math.floor
import org.jetbrains.compose.resources.stringResource

/**
 * Top-level entry of the screen. It swaps the whole layout for the picker instead of overlaying
 * it, so the content list is not composed while a transfer target is being chosen.
 */
@Composable
fun ShareAccessScreen(
    state: ShareAccessContract.State,
    event: (ShareAccessContract.Event) -> Unit,
    onDismiss: () -> Unit,
    onOpenOther: (() -> Unit)? = null,
    onNavigateToUserProfile: (String) -> Unit = {}
) {
    // Sends RefreshFilePreviewBenefit on every resume, including on return from another screen, so
    // hasFilePreviewBenefit, which drives the preview button label, can be refreshed. The empty
    // onPauseOrDispose block is the cleanup that LifecycleResumeEffect requires; there is nothing
    // to undo on pause.
    LifecycleResumeEffect(Unit) {
        event(ShareAccessContract.Event.RefreshFilePreviewBenefit)
        onPauseOrDispose { }
    }
    // 目标目录选择器
    if (state.showTransferPathPicker) {
        // Folders are mapped to path and name pairs for the shared picker component. An error
        // message, when present, is first resolved to display text through resolveAccessMessage.
        FolderPathPickerContent(
            currentPath = state.transferPathPicker.currentPath,
            folders = state.transferPathPicker.folders.map { folder ->
                FolderPathPickerItem(folder.path, folder.name)
            },
            isLoading = state.transferPathPicker.isLoading,
            errorMessage = state.transferPathPicker.errorMessage?.let { resolveAccessMessage(it) },
            false,
            rootLabel = stringResource(Res.string.transfer_folder_root),
            selectHereLabel = stringResource(Res.string.transfer_select_here),
            cancelLabel = stringResource(Res.string.cancel),
            targetLabel = stringResource(Res.string.transfer_target_label),
            emptyHint = stringResource(Res.string.no_subfolders_hint),
            retryLabel = stringResource(Res.string.retry),
            onNavigate = { event(ShareAccessContract.Event.TransferPathNavigate(it)) },
            onConfirm = { event(ShareAccessContract.Event.ConfirmTransferPath) },
            onDismiss = { event(ShareAccessContract.Event.DismissTransferPathPicker) }
        )
    } else {
        // Padded full-screen column that hosts the lazy content list when the picker is hidden.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .appScreenBackground()
                .padding(AppSpacing.base)
        ) {
            ShareAccessContent(
                state = state,
                event = event,
                onOpenOther = onOpenOther,
                onNavigateToUserProfile = onNavigateToUserProfile
            )
        }
    }
}

// region ── 内容区（列表 + 操作区） ──

/** 下载按钮 + 流量计费说明。 */
@Composable
private fun ShareDownloadSection(
    state: ShareAccessContract.State,
    event: (ShareAccessContract.Event) -> Unit,
) {
    val colors = AppTheme.colors
    // The hint turns error-coloured only when trafficBillingMode is exactly
    // "owner_insufficient_fallback_visitor". Any other mode, including an empty one, uses the
    // secondary text colour.
    val billingHintColor = if (state.trafficBillingMode == "owner_insufficient_fallback_visitor") {
        colors.fill.error
    } else {
        colors.text.secondary
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
        // allowDownload controls three things here: the label switches to the disallow text, the
        // button is disabled, and onClick checks the flag again before sending Download.
        AppButton(
            text = if (state.allowDownload) stringResource(Res.string.share_download) else stringResource(Res.string.author_disallow_download),
            onClick = { if (state.allowDownload) event(ShareAccessContract.Event.Download) },
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Small,
            enabled = state.allowDownload,
            textStyle = AppTheme.typography.bodyMedium,
            cornerRadius = shareAccessCornerRadius,
            contentPadding = PaddingValues(
                horizontal = AppSpacing.base,
                vertical = shareAccessButtonVerticalPadding,
            ),
        )
        // A blank hint is not rendered, so the section then contains only the button.
        if (state.trafficBillingHint.isNotBlank()) {
            AppText(
                text = state.trafficBillingHint,
                style = AppTheme.typography.bodySmall,
                color = billingHintColor,
            )
        }
    }
}

/**
 * Builds the list items in a fixed order: owner, files, title and description, download, preview,
 * transfer, and open-other. The first three items and the last one are conditional. The download,
 * preview and transfer items are always present.
 */
@Composable
private fun ShareAccessContent(
    state: ShareAccessContract.State,
    event: (ShareAccessContract.Event) -> Unit,
    onOpenOther: (() -> Unit)? = null,
    onNavigateToUserProfile: (String) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.base)
    ) {
        // 所有者信息
        if (state.ownerName.isNotBlank() || state.ownerUsername.isNotBlank()) {
            // The owner card is shown when either the display name or the username is non-blank.
            // The avatar and grant expiry are passed through as they are.
            item {
                ShareAccessOwnerCard(
                    displayName = state.ownerName,
                    username = state.ownerUsername,
                    avatarUrl = state.ownerAvatar,
                    grantExpiresAt = state.grantExpiresAt,
                    onNavigateToUserProfile = onNavigateToUserProfile
                )
            }
        }
        // 文件信息（无文件时不展示）
        if (state.files.isNotEmpty() || state.fileSize > 0) {
            // Shown when there is a file list or a positive total size. With an empty list and
            // fileSize 2048, the card shows only "2.0 KB".
            item {
                FileInfoCard(fileSize = state.fileSize, files = state.files)
            }
        }
        if (state.title.isNotBlank() || state.description.isNotBlank()) {
            item {
                ShareTitleDescriptionBlock(
                    title = state.title,
                    description = state.description,
                )
            }
        }
        // 下载
        item {
            ShareDownloadSection(state = state, event = event)
        }
        // 预览
        item {
            // Label priority: the disallow text comes first, then the member-only text when the
            // benefit is missing, and otherwise the normal preview text. For example, with
            // allowPreview true and hasFilePreviewBenefit false, the label reads member-only but
            // the button stays enabled, and tapping it still sends Preview.
            AppButton(
                text = when {
                    !state.allowPreview -> stringResource(Res.string.author_disallow_preview)
                    !state.hasFilePreviewBenefit -> stringResource(Res.string.share_preview_member_only)
                    else -> stringResource(Res.string.share_preview)
                },
                onClick = { if (state.allowPreview) event(ShareAccessContract.Event.Preview) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                enabled = state.allowPreview,
                textStyle = AppTheme.typography.bodyMedium,
                cornerRadius = shareAccessCornerRadius,
                contentPadding = PaddingValues(
                    horizontal = AppSpacing.base,
                    vertical = shareAccessButtonVerticalPadding,
                ),
            )
        }
        // 转存 + 转存到（下拉菜单）
        item {
            // A main tap sends Transfer, and the single menu entry sends TransferTo. While
            // isTransferring, the button is disabled and shows loading, so repeated taps cannot
            // start another transfer.
            AppSplitActionButton(
                title = stringResource(Res.string.action_quick_transfer),
                onClick = { event(ShareAccessContract.Event.Transfer) },
                menuActions = listOf(
                    AppMenuAction(
                        text = stringResource(Res.string.action_transfer_to),
                        icon = AppIcons.Symbol.folderOutline,
                        onClick = { event(ShareAccessContract.Event.TransferTo) }
                    )
                ),
                enabled = !state.isTransferring,
                isLoading = state.isTransferring,
                cornerRadius = shareAccessCornerRadius,
                verticalPadding = shareAccessButtonVerticalPadding
            )
        }
        // 打开其他文件（仅在提供回调时展示）
        if (onOpenOther != null) {
            // This link exists only when the caller passes onOpenOther. Tapping it invokes the
            // callback directly rather than sending an event.
            item {
                AppText(
                    text = stringResource(Res.string.share_open_other),
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppSpacing.xs)
                        .uiClickable(onClick = onOpenOther)
                )
            }
        }
    }
}

// endregion

// region ── 文件信息卡片 ──

@Composable
private fun FileInfoCard(fileSize: Long, files: List<ShareAccessFile>) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // hasFiles depends only on the total size, not on the list. With fileSize 0 and a non-empty
    // list, the total and the divider are skipped, and only the rows appear.
    val hasFiles = fileSize > 0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(shareAccessCornerRadius))
            .background(color = colors.fill.fill2)
            .padding(AppSpacing.md),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)
    ) {
        // 总大小
        if (hasFiles) {
            AppText(
                text = fileSize.toReadableSize(),
                style = typography.caption,
                color = colors.text.secondary
            )
            // 分割线
            if (files.isNotEmpty()) {
                // The 1dp divider appears only when both a positive total and at least one file
                // row are present.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color = colors.fill.fill3)
                )
            }
        }
        // Adds one row per file in list order. There is no scrolling inside the card; it grows
        // with the list inside the outer LazyColumn item.
        files.forEach { file ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Folders get the Edit glyph and other entries get the Copy glyph, both tinted
                // with the interactive primary colour.
                AppUiGlyphIcon(
                    glyph = if (file.isFolder) AppUiGlyph.Edit else AppUiGlyph.Copy,
                    tint = colors.interactive.primary,
                    size = AppSize.Icon.xs
                )

                // The name takes the remaining width through weight and is ellipsized to one line,
                // so the size column on the right stays visible for long names.
                AppText(
                    text = file.fileName,
                    style = typography.caption,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                AppText(
                    text = file.fileSize.toReadableSize(),
                    style = typography.caption,
                    color = colors.text.secondary
                )
            }
        }
    }
}

// endregion

// region ── 工具函数 ──

private fun Long.toReadableSize(): String {
    // Zero and negative sizes both format as "0 B".
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var size = this.toDouble()
    var unitIndex = 0
    // Divides by 1024 until the value drops below 1024 or the unit reaches TB. Larger values stay
    // in TB, so 2048 TB prints as "2048.0 TB".
    while (size >= 1024 && unitIndex < units.lastIndex) {
        size /= 1024
        unitIndex++
    }
    // 一位小数
    val rounded = floor(size * 10.0 + 0.5).toLong()
    // The integer part and the tenths digit come from division and remainder. This always prints
    // one decimal, such as "12.0 MB".
    return "${rounded / 10}.${rounded % 10} ${units[unitIndex]}"
}

// endregion
