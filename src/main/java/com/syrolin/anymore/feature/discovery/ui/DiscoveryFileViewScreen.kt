/*
 * Renders one shared file's detail screen in Compose from a Contract.State and sends user actions
 * back as Contract.Event values through onEvent. DiscoveryFileViewContent chooses between a
 * spinner, an error state and the file content, and asks for the preview benefit to be refreshed
 * each time the screen resumes. Once file data exists, it stacks OwnerSection, FileInfoCard and
 * FileActionsBelowCard in a scrolling column. It passes each of them the same FileViewUi plus
 * loading flags read from the state. Opening the owner's profile is the one action that goes
 * through its own callback instead of an event.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.action_report
import anymore.feature_discovery.generated.resources.action_transfer
import anymore.feature_discovery.generated.resources.back
import anymore.feature_discovery.generated.resources.collection_label
import anymore.feature_discovery.generated.resources.file_view_title
import anymore.feature_discovery.generated.resources.follow_and_transfer
import anymore.feature_discovery.generated.resources.preview
import anymore.feature_discovery.generated.resources.preview_member_only
import anymore.feature_discovery.generated.resources.preview_unsupported_short
import coil3.compose.AsyncImage
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own: everything drawn comes from the state argument, and every tap becomes
 * either an onEvent call or an onNavigateToUserProfile call.
 */
@Composable
fun DiscoveryFileViewContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onNavigateToUserProfile: (String) -> Unit,
) {
    val colors = AppTheme.colors
    val widthClass = AppTheme.layoutWidthClass
    val compact = widthClass.isCompact

    // Keyed on Unit, so the effect is not restarted by recomposition, but its body runs on every
    // ON_RESUME; coming back from another screen sends RefreshFilePreviewBenefit again. The
    // pause/dispose block is empty because nothing is set up that needs undoing.
    LifecycleResumeEffect(Unit) {
        onEvent(Contract.Event.RefreshFilePreviewBenefit)
        onPauseOrDispose { }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground(false)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The in-content back button appears only when the width class is not compact.
        if (!compact) {
            AppButton(
                text = stringResource(Res.string.back),
                onClick = { onEvent(Contract.Event.BackToCollectionDetail) },
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }

        when {
            // Branch order matters: the spinner and the error appear only while fileView is still
            // null, so a later reload or error keeps the loaded content visible. If isLoading and
            // errorMessage are both set with no fileView, the spinner wins. If neither is set and
            // fileView is null, nothing is drawn under the back button.
            state.isLoading && state.fileView == null -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    AppCircularProgress(color = colors.interactive.primary)
                }
            }

            state.errorMessage != null && state.fileView == null -> {
                // The branch condition has already checked errorMessage for null, so the non-null
                // assertion cannot throw here.
                AppEmptyState(title = resolveUserMessage(state.errorMessage!!))
            }

            state.fileView != null -> {
                val ui = state.fileView
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (!compact) {
                        AppText(
                            text = stringResource(Res.string.file_view_title),
                            style = AppTheme.typography.headlineSmall,
                        )
                    }
                    OwnerSection(ui = ui, onNavigateToUserProfile = onNavigateToUserProfile)
                    FileInfoCard(ui = ui)
                    // The transfer spinner shows only when the in-flight action's eid equals this
                    // file's eid, so an action running for another file does not lock these
                    // buttons.
                    FileActionsBelowCard(
                        ui = ui,
                        hasFilePreviewBenefit = state.hasFilePreviewBenefit,
                        isTransferLoading = state.actionLoadingEid == ui.eid,
                        isFollowLoading = state.followLoading,
                        onEvent = onEvent,
                    )
                }
            }
        }
    }
}

@Composable
private fun OwnerSection(
    ui: Contract.FileViewUi,
    onNavigateToUserProfile: (String) -> Unit,
) {
    val colors = AppTheme.colors
    val name = ownerDisplayName(ui)
    // The row gets a click handler only when ownerUsername is not blank, because that username is
    // the value handed to profile navigation.
    val mod = if (ui.ownerUsername.isNotBlank()) {
        Modifier.clickable { onNavigateToUserProfile(ui.ownerUsername) }
    } else {
        Modifier
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .collectionSurfaceStyle()
            .then(mod)
            .padding(AppSpacing.md),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (ui.ownerAvatar.isNotBlank()) {
            AsyncImage(
                model = ui.ownerAvatar,
                contentDescription = name,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
            )
        } else {
            // Placeholder avatar used when there is no avatar URL, drawn at the same 40dp circle
            // size so the row layout stays the same.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colors.fill.fill3),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = name.firstOrNull()?.uppercaseChar()?.toString().orEmpty().ifBlank { "?" },
                    style = AppTheme.typography.bodyMedium.copy(fontSize = 16.sp),
                    color = colors.text.secondary,
                )
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = name,
                style = AppTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (ui.ownerUsername.isNotBlank()) {
                AppText(
                    text = "@" + ui.ownerUsername,
                    style = AppTheme.typography.caption,
                    color = colors.text.muted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The chevron is drawn even when the row has no click handler.
        Image(
            painter = painterResource(AppIcons.Symbol.chevronRight),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(colors.text.muted),
        )
    }
}

/**
 * Static card with the file name, formatted size, an optional note and the collection title; it
 * sends no events.
 */
@Composable
private fun FileInfoCard(ui: Contract.FileViewUi) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .collectionSurfaceStyle()
            .padding(AppSpacing.md),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = ui.fileName,
            style = AppTheme.typography.titleMedium,
            color = colors.text.primary,
        )
        AppText(
            text = formatFileSize(ui.fileSize),
            style = AppTheme.typography.bodyMedium,
            color = colors.text.secondary,
        )
        // A blank note is omitted entirely rather than leaving an empty text line.
        if (ui.note.isNotBlank()) {
            AppText(
                text = ui.note,
                style = AppTheme.typography.bodyMedium,
                color = colors.text.secondary,
            )
        }
        AppText(
            text = stringResource(Res.string.collection_label, ui.collectionTitle),
            style = AppTheme.typography.caption,
            color = colors.text.muted,
        )
    }
}

/**
 * Preview, transfer (or follow-and-transfer) and report buttons, with their labels and enabled
 * states worked out from the file's flags and the viewer's preview benefit.
 */
@Composable
private fun FileActionsBelowCard(
    ui: Contract.FileViewUi,
    hasFilePreviewBenefit: Boolean,
    isTransferLoading: Boolean,
    isFollowLoading: Boolean,
    onEvent: (Contract.Event) -> Unit,
) {
    // Only the exact strings "image" and "video" count as previewable; any other kind, including a
    // different letter case, is treated as unsupported.
    val previewSupported = ui.previewKind == "image" || ui.previewKind == "video"
    // Preview stays enabled for a user without the benefit, so the tap still sends
    // PreviewFromFileView while the button is labelled member-only. It is disabled for an
    // unsupported kind, or for a benefit holder whose file has canPreview false.
    val previewEnabled = previewSupported && (!hasFilePreviewBenefit || ui.canPreview)
    // Worked cases: kind "pdf" gives the unsupported label (disabled). An "image" without the
    // benefit gives member-only (enabled). An "image" with the benefit and canPreview gives
    // preview (enabled). An "image" with the benefit but without canPreview falls to else and
    // shows the unsupported label (disabled).
    val previewLabelRes = when {
        !previewSupported -> Res.string.preview_unsupported_short
        !hasFilePreviewBenefit -> Res.string.preview_member_only
        ui.canPreview -> Res.string.preview
        else -> Res.string.preview_unsupported_short
    }
    // Follow-and-transfer replaces the plain transfer button only when transfer requires a follow
    // and the viewer does not follow yet; in every other case plain transfer is shown.
    val showFollowAndTransfer = ui.transferRequireFollow && !ui.transferIFollow
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        AppButton(
            text = stringResource(previewLabelRes),
            onClick = { onEvent(Contract.Event.PreviewFromFileView) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Secondary,
            size = AppButtonSize.Medium,
            enabled = previewEnabled,
        )
        if (showFollowAndTransfer) {
            // Both flags drive loading and enabled, so the button stays locked while either the
            // follow request or the transfer for this file is running.
            AppButton(
                text = stringResource(Res.string.follow_and_transfer),
                onClick = { onEvent(Contract.Event.FollowAndTransfer) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Medium,
                loading = isFollowLoading || isTransferLoading,
                enabled = !isFollowLoading && !isTransferLoading,
            )
        } else {
            // Depends only on the transfer flag; a follow request still running does not disable
            // it.
            AppButton(
                text = stringResource(Res.string.action_transfer),
                onClick = { onEvent(Contract.Event.TransferFromFileView) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Medium,
                loading = isTransferLoading,
                enabled = !isTransferLoading,
            )
        }
        // Report is always shown and has no loading or disabled state.
        AppButton(
            text = stringResource(Res.string.action_report),
            onClick = { onEvent(Contract.Event.ReportFromFileView) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Text,
            size = AppButtonSize.Medium,
        )
    }
}
