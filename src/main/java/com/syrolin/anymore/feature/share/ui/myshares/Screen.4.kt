package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.close
import anymore.feature_share.generated.resources.expire_forever
import anymore.feature_share.generated.resources.poster_no_url
import anymore.feature_share.generated.resources.poster_save_to_album
import anymore.feature_share.generated.resources.save
import anymore.feature_share.generated.resources.share_detail_title
import anymore.feature_share.generated.resources.share_no
import anymore.feature_share.generated.resources.share_yes
import com.syrolin.anymore.feature.share.poster.SharePosterCanvas
import com.syrolin.anymore.feature.share.poster.SharePosterPayload
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.utils.Utils
import org.jetbrains.compose.resources.stringResource

// Body of the share poster sheet: poster preview (or placeholder / progress) followed by the save button.
@Composable
private fun SharePosterSheetContent(
    payload: SharePosterPayload?,
    isBusy: Boolean,
    onSave: (SharePosterPayload) -> Unit,
    qrBitmapState: MutableState<ImageBitmap?>,
) {
    // Reading the state here means this sheet recomposes once the QR bitmap is filled in.
    val posterBitmap = qrBitmapState.value
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Branch order matters: the poster shows only when both payload and bitmap exist; a null
        // payload shows the no-URL text; the remaining case (payload present, QR bitmap not yet
        // set) shows progress.
        when {
            payload != null && posterBitmap != null -> {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    SharePosterCanvas(
                        payload = payload,
                        qrBitmap = posterBitmap,
                        modifier = Modifier.width(280.dp),
                    )
                }
            }

            payload == null -> {
                AppText(
                    text = stringResource(Res.string.poster_no_url),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
            }

            else -> {
                AppCircularProgress()
            }
        }

        // While busy, the label becomes the plain save text with "..." appended in place of the
        // save-to-album text.
        AppButton(
            text = if (isBusy) {
                "${stringResource(Res.string.save)}..."
            } else {
                stringResource(Res.string.poster_save_to_album)
            },
            onClick = { payload?.let(onSave) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Primary,
            enabled = payload != null && posterBitmap != null && !isBusy,
        )
    }
}

@Composable
private fun ShareDetailDialog(
    item: Contract.ShareItemUi,
    isLoadingDetail: Boolean,
    snackbarHostState: AppSnackbarHostState,
    onCopyLink: () -> Unit,
    onCopyPickup: () -> Unit,
    onCopyCombo: () -> Unit,
    onCopyPhrase: () -> Unit,
    onShowPoster: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val statusText = resolveShareStatusLabel(item)
    // Timestamps are in seconds; zero or negative means no expiry, so the "forever" label is shown
    // instead of a date.
    val expiresText = if (item.expiresAt > 0L) {
        Utils.time.formatDateFromTimestampSeconds(item.expiresAt)
    } else stringResource(Res.string.expire_forever)
    // A zero or negative creation time renders as a dash, not as a date.
    val createdText = if (item.createdAt > 0L) {
        Utils.time.formatDateFromTimestampSeconds(item.createdAt)
    } else "—"

    val yesText = stringResource(Res.string.share_yes)
    val noText = stringResource(Res.string.share_no)
    val isCompact = rememberMySharesIsCompact()

    AppDialog(
        true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.share_detail_title),
        confirmText = stringResource(Res.string.close),
        onConfirm = onDismiss,
        host = { AppSnackbarHost(state = snackbarHostState) },
        content = {
            val infoBlock: @Composable () -> Unit = {
                ShareInfoGrid(
                    item = item,
                    statusLabel = statusText,
                    expiresLabel = expiresText,
                    createdLabel = createdText,
                    yesText = yesText,
                    noText = noText,
                    colors = colors,
                    typography = typography,
                    isLoadingDetail = isLoadingDetail,
                )
            }
            val actionsBlock: @Composable () -> Unit = {
                ShareDetailActions(
                    item = item,
                    onCopyLink = onCopyLink,
                    onCopyPickup = onCopyPickup,
                    onCopyCombo = onCopyCombo,
                    onCopyPhrase = onCopyPhrase,
                    onShowPoster = onShowPoster,
                )
            }
            if (isCompact) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
                ) {
                    infoBlock()
                    // Together with the column spacing, this puts a gap of md + 2dp + md between
                    // info and actions.
                    Spacer(modifier = Modifier.height(2.dp))
                    actionsBlock()
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Equal weights split the width in half between info and actions.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        infoBlock()
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
                    ) {
                        // With the column spacing, the first action starts md + 2dp below the top,
                        // keeping a small offset against the info grid.
                        Spacer(modifier = Modifier.height(2.dp))
                        actionsBlock()
                    }
                }
            }
        },
    )
}
