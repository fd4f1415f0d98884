package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.app_name
import anymore.feature_share.generated.resources.close
import anymore.feature_share.generated.resources.confirm
import anymore.feature_share.generated.resources.detail_expires
import anymore.feature_share.generated.resources.expire_forever
import anymore.feature_share.generated.resources.pickup_code
import anymore.feature_share.generated.resources.poster
import anymore.feature_share.generated.resources.poster_album_permission_denied
import anymore.feature_share.generated.resources.poster_badge_file
import anymore.feature_share.generated.resources.poster_badge_folder
import anymore.feature_share.generated.resources.poster_link_label
import anymore.feature_share.generated.resources.poster_modal_title
import anymore.feature_share.generated.resources.poster_no_url
import anymore.feature_share.generated.resources.poster_open_app_scan
import anymore.feature_share.generated.resources.poster_render_failed
import anymore.feature_share.generated.resources.poster_saved_to_album
import anymore.feature_share.generated.resources.poster_scan_with_app
import anymore.feature_share.generated.resources.stats_expires
import anymore.feature_share.generated.resources.unnamed_share
import com.syrolin.anymore.feature.share.poster.SharePosterPayload
import com.syrolin.anymore.feature.share.poster.toPosterPayload
import com.syrolin.anymore.lib.ui.qrcode.generateQrPixels
import com.syrolin.anymore.lib.ui.qrcode.pixelsToImageBitmap
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.lib.utils.Utils
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

// Builds the poster payload and QR bitmap, shows the poster save messages, and hosts the poster dialog.
@Composable
private fun SharePosterSheet(
    item: Contract.ShareItemUi,
    isSaving: Boolean,
    posterMessage: Contract.UserMessage?,
    onSave: (SharePosterPayload) -> Unit,
    onDismissMessage: () -> Unit,
    onDismiss: () -> Unit,
) {
    val appName = stringResource(Res.string.app_name)
    val expireForever = stringResource(Res.string.expire_forever)
    val statsExpires = stringResource(Res.string.stats_expires)
    val pickupCode = stringResource(Res.string.pickup_code)
    val detailExpires = stringResource(Res.string.detail_expires)
    val posterLinkLabel = stringResource(Res.string.poster_link_label)
    val posterBadgeFile = stringResource(Res.string.poster_badge_file)
    val posterBadgeFolder = stringResource(Res.string.poster_badge_folder)
    // The app name plus " App" fills the placeholder in this text.
    val posterScanWithApp =
        stringResource(Res.string.poster_scan_with_app, "$appName App")
    val posterOpenAppScan =
        stringResource(Res.string.poster_open_app_scan, "$appName App")
    val unnamedShare = stringResource(Res.string.unnamed_share)

    // The cache key lists every label as well as the item, so a locale change rebuilds the payload
    // even when the item stays the same.
    val payload = remember(
        item,
        appName,
        expireForever,
        statsExpires,
        pickupCode,
        detailExpires,
        posterLinkLabel,
        posterBadgeFile,
        posterBadgeFolder,
        posterScanWithApp,
        posterOpenAppScan,
        unnamedShare,
    ) {
        item.toPosterPayload(
            appName = appName,
            formatExpires = { ts ->
                when {
                    // A timestamp of zero or less means the share never expires. Otherwise the
                    // date replaces "%1$s" in the already-loaded expiry label, because this lambda
                    // runs outside composition.
                    ts <= 0L -> expireForever
                    else -> statsExpires.replace(
                        "%1\$s",
                        Utils.time.formatDateFromTimestampSeconds(ts),
                    )
                }
            },
            pickupLabel = pickupCode,
            detailExpiresLabel = detailExpires,
            linkLabel = posterLinkLabel,
            fileBadge = posterBadgeFile,
            folderBadge = posterBadgeFolder,
            scanWithAppText = posterScanWithApp,
            openAppScanText = posterOpenAppScan,
            fallbackName = unnamedShare,
        )
    }
    // Keyed on the item, so switching items clears the old QR image until the new one is drawn.
    var qrImage by remember(item) { mutableStateOf<ImageBitmap?>(null) }

    // This reruns only when the item changes, not when the payload changes. If the payload is
    // null, the QR falls back to the short URL.
    LaunchedEffect(item) {
        val qrContent = payload?.qrContent ?: item.shortUrl
        // The QR is a 512 by 512 bitmap. If no pixels come back, qrImage stays null.
        val pixels = generateQrPixels(qrContent, 512)
        if (pixels != null) {
            qrImage = pixelsToImageBitmap(pixels, 512, 512)
        }
    }

    if (posterMessage != null) {
        // Message types not matched here show an empty text.
        val text = when (posterMessage) {
            is Contract.UserMessage.PosterSaved -> stringResource(Res.string.poster_saved_to_album)
            is Contract.UserMessage.PosterNoUrl -> stringResource(Res.string.poster_no_url)
            is Contract.UserMessage.PosterRenderFailed -> stringResource(Res.string.poster_render_failed)
            is Contract.UserMessage.PosterAlbumPermissionDenied -> stringResource(Res.string.poster_album_permission_denied)
            is Contract.UserMessage.PosterSaveFailed -> posterMessage.message
            else -> ""
        }
        // The message closes itself after 2 seconds. A new message object restarts the timer, and
        // leaving composition cancels it.
        LaunchedEffect(posterMessage) {
            delay(2000)
            onDismissMessage()
        }
        // This dialog is composed before the poster dialog, so both can be open at once.
        AppDialog(
            show = true,
            onDismissRequest = onDismissMessage,
            title = stringResource(Res.string.poster),
            text = text,
            confirmText = stringResource(Res.string.confirm),
            onConfirm = onDismissMessage,
        )
    }

    AppDialog(
        show = true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.poster_modal_title),
        dismissText = stringResource(Res.string.close),
    ) {
        SharePosterSheetContent(
            isSaving = isSaving,
            qrCodeImage = qrImage,
            posterPayload = payload,
            onSave = onSave,
        )
    }
}
