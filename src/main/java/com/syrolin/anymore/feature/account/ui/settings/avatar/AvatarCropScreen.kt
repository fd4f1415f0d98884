/*
 * Shows a full-screen avatar crop UI: it loads a preview of the source image, lets the user pan
 * and zoom it under a circular mask, and on confirm sends the current transform to
 * AvatarImageProcessor.cropAndCompress. A non-null result goes to onConfirm, and a null result
 * calls onCropFailed. The confirm button sits in a top bar, but the crop state lives in
 * AvatarCropContent, so the two share a CropConfirmHost. After each composition the content writes
 * enabled, isCropping and the confirm lambda into the host, and the top-bar action reads them
 * back. Every resize, pan and zoom passes the offset through AvatarCropper.clampedOffset.
 */
package com.syrolin.anymore.feature.account.ui.settings.avatar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_change_avatar
import anymore.feature_account.generated.resources.account_crop_failed
import anymore.feature_account.generated.resources.confirm

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.LocalParentTopBarController
import com.syrolin.anymore.ui.component.ProvideParentTopBarOverride
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * Puts the bar in one of two places. When LocalParentTopBarController is non-null, it overrides
 * the parent bar's title, back and actions. Otherwise it draws its own AppTopBar above the
 * content.
 */
@Composable
fun AvatarCropScreen(
    sourcePath: String,
    sourceExtension: String,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit,
    onCropFailed: () -> Unit,
) {
    val title = stringResource(Res.string.account_change_avatar)
    val parentTopBarController = LocalParentTopBarController.current
    val hasParentTopBar = parentTopBarController != null
    // A single remembered host is kept across recompositions, so the action and the content always
    // refer to the same instance.
    val confirmHost = remember { CropConfirmHost() }

    // Disables the button while a crop runs, even if the host's enabled flag was written before
    // isCropping.
    val cropActions: @Composable RowScope.() -> Unit = {
        CropConfirmAction(
            enabled = confirmHost.enabled && !confirmHost.isCropping,
            isCropping = confirmHost.isCropping,
            onConfirm = { confirmHost.onConfirm() },
        )
    }

    val content: @Composable () -> Unit = {
        AvatarCropContent(
            sourcePath = sourcePath,
            sourceExtension = sourceExtension,
            confirmHost = confirmHost,
            onConfirmResult = onConfirm,
            onCropFailed = onCropFailed,
        )
    }

    // Both branches paint a black background and host the same content. Only where the bar is
    // placed differs.
    if (hasParentTopBar) {
        ProvideParentTopBarOverride(
            title = title,
            onBack = onCancel,
            actions = cropActions,
        ) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black),
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppTopBar(
                title = title,
                onBackClick = onCancel,
                actions = cropActions,
            )
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }
    }
}

/**
 * While cropping, a 20dp spinner takes the place of the text. Otherwise the text is
 * primary-coloured and clickable when enabled, and tertiary and inert when disabled.
 */
@Composable
private fun RowScope.CropConfirmAction(
    enabled: Boolean,
    isCropping: Boolean,
    onConfirm: () -> Unit,
) {
    val colorScheme = AppTheme.colors
    if (isCropping) {
        AppCircularProgress(
            modifier = Modifier.padding(end = AppSpacing.sm).size(20.dp),
        )
    } else {
        AppText(
            text = stringResource(Res.string.confirm),
            modifier = Modifier
                .padding(end = AppSpacing.sm)
                .then(
                    if (enabled) {
                        Modifier.uiClickable(onClick = onConfirm)
                    } else {
                        // With a bare Modifier and no click handler, taps on the disabled label do
                        // nothing.
                        Modifier
                    }
                ),
            style = AppTheme.typography.bodyLarge,
            color = if (enabled) colorScheme.theme.primary else colorScheme.text.tertiary,
        )
    }
}

/**
 * Owns the preview, the zoom and pan state and the measured view size, and exposes confirmation
 * through confirmHost.
 */
@Composable
private fun AvatarCropContent(
    sourcePath: String,
    sourceExtension: String,
    confirmHost: CropConfirmHost,
    onConfirmResult: (String) -> Unit,
    onCropFailed: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    var preview by remember { mutableStateOf<AvatarPreview?>(null) }
    var loadFailed by remember { mutableStateOf(false) }
    var isCropping by remember { mutableStateOf(false) }

    // A scale of 1 shows the image at its base drawn size. The offsets are pixel translations from
    // the centred position.
    var scale by remember { mutableFloatStateOf(1f) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    // The view size stays 0 until the first onSizeChanged, and confirm, adjusting, drawing and the
    // mask all wait on it.
    var viewWidth by remember { mutableFloatStateOf(0f) }
    var viewHeight by remember { mutableFloatStateOf(0f) }

    // Reload the preview and reset zoom/pan whenever the source changes.
    LaunchedEffect(sourcePath, sourceExtension) {
        // A null preview sets loadFailed, which shows the error text in place of the spinner.
        preview = AvatarImageProcessor.loadPreview(sourcePath, sourceExtension)
        loadFailed = preview == null
        scale = 1f
        offsetX = 0f
        offsetY = 0f
    }

    val loadedPreview = preview
    // Until a preview arrives, a 0x0 source size is used. Drawing and canAdjust also require
    // baseDrawnSize.width > 0f.
    val sourceSize = loadedPreview?.let { AvatarCropper.Size(it.bitmap.width.toFloat(), it.bitmap.height.toFloat()) }
        ?: AvatarCropper.Size(0f, 0f)
    val baseDrawnSize = AvatarCropper.baseDrawnSize(sourceSize, viewWidth, viewHeight)

    // Confirming needs a loaded preview, no crop in progress, no load failure and a measured view.
    val canConfirm = loadedPreview != null && !isCropping && !loadFailed && viewWidth > 0f

    // The confirm action reads the latest values through these State objects.
    val currentPreview = rememberUpdatedState(preview)
    val currentScale = rememberUpdatedState(scale)
    val currentOffsetX = rememberUpdatedState(offsetX)
    val currentOffsetY = rememberUpdatedState(offsetY)
    val currentViewWidth = rememberUpdatedState(viewWidth)
    val currentViewHeight = rememberUpdatedState(viewHeight)
    val currentIsCropping = rememberUpdatedState(isCropping)
    val currentOnConfirm = rememberUpdatedState(onConfirmResult)
    val currentOnCropFailed = rememberUpdatedState(onCropFailed)

    // The lambda is rebuilt only when the source or scope changes. It therefore reads scale,
    // offsets, view size and callbacks through the updated-state holders, so a tap sees the values
    // current at that moment. It also re-checks preview, cropping and width, because the host can
    // invoke it at any time.
    val performConfirm = remember(sourcePath, sourceExtension, scope) {
        {
            val snapshotPreview = currentPreview.value
            if (snapshotPreview != null && !currentIsCropping.value && currentViewWidth.value > 0f) {
                // Setting isCropping before launching lets the next composition swap in the
                // spinner and disable gestures for the whole crop.
                isCropping = true
                scope.launch {
                    // The preview is read once at tap time, so the preview bitmap size and the
                    // source pixel size passed here come from the same preview.
                    val result = AvatarImageProcessor.cropAndCompress(
                        sourcePath = sourcePath,
                        sourceExtension = sourceExtension,
                        viewWidthPx = currentViewWidth.value,
                        viewHeightPx = currentViewHeight.value,
                        scale = currentScale.value,
                        offsetX = currentOffsetX.value,
                        offsetY = currentOffsetY.value,
                        previewWidth = snapshotPreview.bitmap.width,
                        previewHeight = snapshotPreview.bitmap.height,
                        sourcePixelWidth = snapshotPreview.pixelWidth,
                        sourcePixelHeight = snapshotPreview.pixelHeight,
                    )
                    // Cleared before either callback runs, so the screen becomes usable again
                    // after a failed crop.
                    isCropping = false
                    if (result != null) {
                        currentOnConfirm.value(result)
                    } else {
                        currentOnCropFailed.value()
                    }
                }
            }
        }
    }

    // The sync lambda is rebuilt when canConfirm or performConfirm change. Run by SideEffect after
    // every successful composition, it pushes the latest state into the host.
    val syncConfirmHost = remember(canConfirm, confirmHost, performConfirm) {
        {
            confirmHost.enabled = canConfirm
            confirmHost.isCropping = isCropping
            confirmHost.onConfirm = performConfirm
        }
    }
    SideEffect(syncConfirmHost)

    // Gestures are off while cropping and until the image has a drawn size.
    val canAdjust = loadedPreview != null && !isCropping && baseDrawnSize.width > 0f

    // A pan adds the drag delta and then clamps the offset. A zoom multiplies the scale, keeps it
    // within 1..5 and re-clamps the offset, because a new scale can leave the old offset out of
    // range. For example, at scale 4 a pinch of 1.5 gives 6, which is capped to 5.
    val gestureModifier = Modifier
        .fillMaxSize()
        .clipToBounds()
        .onSizeChanged { size ->
            viewWidth = size.width.toFloat()
            // The drawn size below is recomputed from the new view size, not taken from
            // baseDrawnSize. That value was computed during composition from the old size.
            viewHeight = size.height.toFloat()
            val clamped = AvatarCropper.clampedOffset(
                offset = AvatarCropper.Offset(offsetX, offsetY),
                drawnSize = AvatarCropper.baseDrawnSize(sourceSize, viewWidth, viewHeight),
                scale = scale,
                viewWidth = viewWidth,
                viewHeight = viewHeight,
            )
            // Re-clamping on resize keeps the current offset valid for the new view dimensions.
            offsetX = clamped.x
            offsetY = clamped.y
        }
        .avatarCropGestures(
            enabled = canAdjust,
            onPan = { pan ->
                val candidate = AvatarCropper.Offset(offsetX + pan.x, offsetY + pan.y)
                val clamped = AvatarCropper.clampedOffset(
                    offset = candidate,
                    drawnSize = baseDrawnSize,
                    scale = scale,
                    viewWidth = viewWidth,
                    viewHeight = viewHeight,
                )
                offsetX = clamped.x
                offsetY = clamped.y
            },
            onZoom = { zoom ->
                val newScale = (scale * zoom).coerceIn(1f, 5f)
                scale = newScale
                val clamped = AvatarCropper.clampedOffset(
                    offset = AvatarCropper.Offset(offsetX, offsetY),
                    drawnSize = baseDrawnSize,
                    scale = scale,
                    viewWidth = viewWidth,
                    viewHeight = viewHeight,
                )
                offsetX = clamped.x
                offsetY = clamped.y
            },
        )

    Box(
        modifier = gestureModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // When no image can be drawn yet, a spinner shows instead, unless loading failed.
        if (loadedPreview != null && baseDrawnSize.width > 0f && viewWidth > 0f) {
            val imageWidthDp = with(density) { baseDrawnSize.width.toDp() }
            val imageHeightDp = with(density) { baseDrawnSize.height.toDp() }
            // The image is laid out centred at its base drawn size. The graphicsLayer then scales
            // it about its centre and translates it by the offsets, so zooming never changes
            // layout.
            Image(
                bitmap = loadedPreview.bitmap,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .requiredSize(imageWidthDp, imageHeightDp)
                    .graphicsLayer {
                        // These state reads sit inside the layer block, so pan and zoom changes
                        // update the layer without re-laying out the image.
                        scaleX = scale
                        scaleY = scale
                        translationX = offsetX
                        translationY = offsetY
                        transformOrigin = TransformOrigin.Center
                    },
                contentScale = ContentScale.FillBounds,
            )
        } else if (!loadFailed) {
            AppCircularProgress(
                modifier = Modifier.size(40.dp).align(Alignment.Center),
            )
        }

        // Circular viewport mask with a green ring.
        if (viewWidth > 0f && viewHeight > 0f) {
            // The crop circle comes from the view size alone, so it stays fixed while the image
            // moves beneath it.
            val cropCircle = AvatarCropper.circleRect(viewWidth, viewHeight)
            Canvas(modifier = Modifier.fillMaxSize()) {
                val circle = Rect(
                    offset = Offset(cropCircle.x, cropCircle.y),
                    size = Size(cropCircle.width, cropCircle.height),
                )
                val maskPath = Path().apply {
                    // With even-odd fill, the oval inside the full rect is left unfilled. The 55%
                    // black therefore darkens only the area outside the circle.
                    fillType = PathFillType.EvenOdd
                    addRect(Rect(0f, 0f, size.width, size.height))
                    addOval(circle)
                }
                drawPath(maskPath, Color.Black.copy(alpha = 0.55f))
                // The ring radius is half the circle's width, centred on the circle's midpoint,
                // and is stroked 2.5px wide.
                drawCircle(
                    color = Color.Green,
                    radius = cropCircle.width / 2f,
                    center = Offset(cropCircle.midX, cropCircle.midY),
                    style = Stroke(width = 2.5f),
                )
            }
        }

        // Drawn last, so the error message sits above the mask.
        if (loadFailed) {
            AppText(
                text = stringResource(Res.string.account_crop_failed),
                modifier = Modifier.align(Alignment.Center).padding(32.dp),
                color = Color.Red,
            )
        }
    }
}
