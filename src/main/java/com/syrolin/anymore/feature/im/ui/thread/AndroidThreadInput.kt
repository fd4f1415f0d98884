/*
 * Builds the chat-thread composer: a text field between an emoji glyph and a trailing send or more
 * glyph, with an album and camera panel under it. The 24dp glyphs are drawn in a padded row, and
 * separate 48dp touch targets are laid over that row in a Box at the same edges, so the glyphs
 * stay small while their hit areas stay large. Two pieces of state drive the layout. The
 * TextFieldState's trimmed text picks send or more, and the showMore flag is cleared by typing, by
 * focusing the field, by the sticker target and by starting an album or camera pick. Images from
 * the file picker or the camera both reach the caller through onPickImage.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.camera_permission_denied
import anymore.feature_im.generated.resources.message_input_hint
import anymore.feature_im.generated.resources.more_actions
import anymore.feature_im.generated.resources.pick_album
import anymore.feature_im.generated.resources.pick_camera
import anymore.feature_im.generated.resources.send
import anymore.feature_im.generated.resources.sticker

import com.syrolin.anymore.ui.auth.AppAuthTextField
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.file.pick.FilePicker

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

private const val PlusCircleOuterFraction = 0.84f

/** Geometry of the send asset, in its own 64px canvas. */
private const val SendCanvasPx = 64f
/**
 * Content box inside the 64px send canvas: it spans x 4..64 and y 6..60, so there is no margin on
 * the right.
 */
private const val SendContentLeftPx = 4f
private const val SendContentTopPx = 6f
private const val SendContentWidthPx = 60f
private const val SendContentHeightPx = 54f

/** Visual size of the composer glyphs. */
internal val IconVisualSize = 24.dp

/** Inset of the first and last glyph from the row edges. */
private val IconVisualInset = 16.dp

/** Size of the touch targets laid over the glyphs. */
private val IconHitSize = 48.dp

/**
 * The tile icon (28dp) is half the tile side (56dp), which leaves 14dp of fill on each side.
 */
private val MoreActionTileSize = 56.dp
internal val MoreActionIconSize = 28.dp
private val MoreActionCorner = 12.dp

/**
 * Input block: text field between the emoji glyph and a trailing send or more glyph,
 * with a more-actions panel shown below while the field is empty.
 */
@Composable
fun AndroidThreadInputArea(
    inputText: String,
    isSending: Boolean,
    onInputChanged: (String) -> Unit,
    onSend: (String) -> Unit,
    onToggleStickerPicker: () -> Unit,
    onDismissStickerPicker: () -> Unit,
    onPickImage: (path: String, name: String) -> Unit,
    onMessage: (String) -> Unit,
) {
    val colors = AppTheme.colors
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // Seeded from inputText only when first remembered. The same state is handed to the field as
    // fieldState and read here, so showSend follows what is actually in the field.
    val state = rememberTextFieldState(inputText)
    // Whitespace-only text counts as empty: "  " gives showSend false, so the more glyph stays.
    // The send path still passes the untrimmed text.
    val showSend = state.text.toString().trim().isNotEmpty()
    val canSend = showSend && !isSending
    // Held with plain remember, so the panel comes back closed whenever this composable re-enters
    // composition.
    val showMore = remember { mutableStateOf(false) }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the permission-denied callback.
    val permissionDenied = stringResource(Res.string.camera_permission_denied)
    val capturePhoto = rememberCaptureChatPhoto(onPickImage) { onMessage(permissionDenied) }

    // Collapse the more panel once the composer has text.
    LaunchedEffect(showSend) {
        // The panel's render condition also checks !showSend, so this effect does not hide it. Its
        // job is to reset the flag, so that deleting the text later does not bring back a panel
        // that was open before typing.
        if (showSend) showMore.value = false
    }

    // Shared by the IME Send action and the send target. It does not clear the text; that is left
    // to the caller through onSend and inputText.
    fun trySend() {
        if (!canSend) return
        onSend(state.text.toString())
    }

    // The panel closes before the picker opens. The coroutine belongs to this composition, so it
    // is cancelled if the composer leaves. A null file means the pick was cancelled and nothing is
    // reported.
    fun openAlbum() {
        if (isSending) return
        showMore.value = false
        scope.launch {
            val file = FilePicker.pickFile(ImImagePickExtensions) ?: return@launch
            onPickImage(file.absolutePath, file.name)
        }
    }

    // Same guard and panel reset as the album path. Capturing and permission handling happen
    // inside the remembered capture lambda.
    fun openCamera() {
        if (isSending) return
        showMore.value = false
        capturePhoto()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.card),
    ) {
        // A 1dp divider along the top edge of the composer.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.border.default),
        )
        // The glyphs are drawn in the row; the touch targets are laid over them in the Box.
        Box(Modifier.fillMaxWidth()) {
            // The 16dp horizontal padding places the emoji and trailing glyphs exactly where the
            // hit targets below begin.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = IconVisualInset, vertical = AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                EmojiIcon()
                Spacer(Modifier.width(IconVisualInset))
                // Focusing the field closes the more panel, so the keyboard and the panel are not
                // shown together.
                AppAuthTextField(
                    value = inputText,
                    onValueChange = onInputChanged,
                    modifier = Modifier
                        .weight(1f)
                        .onFocusEvent { if (it.hasFocus) showMore.value = false },
                    placeholder = stringResource(Res.string.message_input_hint),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    onKeyboardAction = KeyboardActionHandler { trySend() },
                    fieldState = state,
                )
                Spacer(Modifier.width(IconVisualInset))
                // This slot swaps together with the trailing hit target below, both keyed on the
                // same showSend value.
                if (showSend) SendIcon(canSend) else MoreIcon()
            }
            // The target covers 16..64dp from the start edge, while the glyph covers only
            // 16..40dp, so taps slightly inside the field area also open stickers. Focus is
            // dropped before the picker toggles.
            ComposerHitTarget(
                description = stringResource(Res.string.sticker),
                alignStart = true,
                onClick = {
                    showMore.value = false
                    focusManager.clearFocus()
                    onToggleStickerPicker()
                },
            )
            if (showSend) {
                ComposerHitTarget(
                    description = stringResource(Res.string.send),
                    alignStart = false,
                    enabled = canSend,
                    onClick = { trySend() },
                )
            } else {
                // Opening the panel first dismisses the sticker picker, so the two panels never
                // open together. Closing it just clears the flag.
                ComposerHitTarget(
                    description = stringResource(Res.string.more_actions),
                    alignStart = false,
                    enabled = !isSending,
                    onClick = {
                        focusManager.clearFocus()
                        if (showMore.value) {
                            showMore.value = false
                        } else {
                            onDismissStickerPicker()
                            showMore.value = true
                        }
                    },
                )
            }
        }
        // Both conditions are required: the flag can still be true for one frame after text
        // appears, until the effect above resets it.
        if (showMore.value && !showSend) {
            MoreActionPanel(
                enabled = !isSending,
                onAlbum = ::openAlbum,
                onCamera = ::openCamera,
            )
        }
    }
}

/** 48dp touch target aligned to the start or end of the input row. */
@Composable
private fun BoxScope.ComposerHitTarget(
    description: String,
    alignStart: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Padding comes before size, so the 48dp box starts 16dp in from its edge, in line with the
    // glyph's outer edge, and is centered vertically. The box is empty, so it supplies only
    // semantics and clicks; the glyph drawn underneath has a null contentDescription.
    Box(
        modifier = Modifier
            .align(if (alignStart) Alignment.CenterStart else Alignment.CenterEnd)
            .padding(start = if (alignStart) IconVisualInset else 0.dp, end = if (alignStart) 0.dp else IconVisualInset)
            .size(IconHitSize)
            .semantics { contentDescription = description }
            .clickable(enabled = enabled, onClick = onClick),
    )
}

@Composable
private fun EmojiIcon() {
    Image(
        painter = painterResource(AppIcons.Im.emoji),
        contentDescription = null,
        modifier = Modifier.size(IconVisualSize),
        colorFilter = ColorFilter.tint(AppTheme.colors.icon.secondary),
    )
}

/**
 * Scales the send asset so its content width matches the glyph size, then shifts it so the
 * content, not the asset canvas, sits in the slot.
 */
@Composable
private fun SendIcon(enabled: Boolean) {
    // Worked at 24dp: canvasSize = 24 × 64/60 = 25.6, contentHeight = 25.6 × 54/64 = 21.6, offsetX
    // = −25.6 × 4/64 = −1.6, offsetY = (24 − 21.6)/2 − 25.6 × 6/64 = 1.2 − 2.4 = −1.2. The content
    // then spans x 0..24 and y 1.2..22.8, filling the slot's width and centered vertically.
    val canvasSize = IconVisualSize * (SendCanvasPx / SendContentWidthPx)
    val contentHeight = canvasSize * (SendContentHeightPx / SendCanvasPx)
    val offsetX = -canvasSize * (SendContentLeftPx / SendCanvasPx)
    val offsetY = (IconVisualSize - contentHeight) / 2f - canvasSize * (SendContentTopPx / SendCanvasPx)
    // Top-left placement is needed so that the explicit offset alone positions the 25.6dp image
    // inside the 24dp slot.
    OverflowIconSlot(center = false) {
        Image(
            painter = painterResource(AppIcons.Im.send),
            contentDescription = null,
            modifier = Modifier
                .offset(x = offsetX, y = offsetY)
                .size(canvasSize)
                .alpha(if (enabled) 1f else 0.4f),
            colorFilter = ColorFilter.tint(AppTheme.colors.icon.secondary),
        )
    }
}

@Composable
private fun MoreIcon() {
    OverflowIconSlot(center = true) {
        AppUiGlyphIcon(AppUiGlyph.EllipsisCircle, tint = AppTheme.colors.icon.secondary, size = IconVisualSize)
    }
}

/**
 * Fixed glyph-sized slot. The child is measured unconstrained, so it may overflow the slot;
 * it is centered when [center] is set, otherwise placed at the top-left.
 */
@Composable
private fun OverflowIconSlot(center: Boolean, content: @Composable () -> Unit) {
    // Modifier.size gives fixed constraints, so the reported size is always the 24dp slot,
    // whatever the child measures. Content must emit at least one layout; only the first one is
    // measured and placed.
    Layout(
        content = content,
        modifier = Modifier.size(IconVisualSize),
    ) { measurables, constraints ->
        val child = measurables.first().measure(Constraints())
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        layout(width, height) {
            // Example: a 28px child in a 24px slot with center set is placed at (24 − 28)/2 = −2,
            // overflowing 2px on each side without widening the row.
            child.place(
                x = if (center) (width - child.width) / 2 else 0,
                y = if (center) (height - child.height) / 2 else 0,
            )
        }
    }
}

/** Album and camera as image-message sources. */
@Composable
private fun MoreActionPanel(
    enabled: Boolean,
    onAlbum: () -> Unit,
    onCamera: () -> Unit,
) {
    // Tiles are top-aligned, so the captions line up even if a label wraps.
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.fill.fill2)
            .padding(horizontal = IconVisualInset, vertical = AppSpacing.base),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.lg),
        verticalAlignment = Alignment.Top,
    ) {
        MoreActionTile(
            label = stringResource(Res.string.pick_album),
            enabled = enabled,
            onClick = onAlbum,
            icon = { AlbumGlyph(tint = AppTheme.colors.text.primary, size = MoreActionIconSize) },
        )
        MoreActionTile(
            label = stringResource(Res.string.pick_camera),
            enabled = enabled,
            onClick = onCamera,
            icon = {
                AppUiGlyphIcon(AppUiGlyph.Camera, tint = AppTheme.colors.text.primary, size = MoreActionIconSize)
            },
        )
    }
}

/** Rounded action tile with a caption label below it. */
@Composable
private fun MoreActionTile(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Clip comes before background and clickable, so the fill and ripple follow the rounded
        // shape. Alpha comes after them, so only the icon is dimmed while disabled, not the card
        // fill.
        Box(
            Modifier
                .size(MoreActionTileSize)
                .clip(ContinuousRoundedCornerShape(MoreActionCorner))
                .background(AppTheme.colors.screen.card)
                .clickable(enabled = enabled, onClick = onClick)
                .alpha(if (enabled) 1f else 0.4f),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Spacer(Modifier.height(AppSpacing.xs))
        AppText(
            label,
            style = AppFont.caption,
            color = AppTheme.colors.text.secondary,
        )
    }
}

/** Album glyph: a rounded frame with a circle and a mountain line, drawn with round strokes. */
@Composable
internal fun AlbumGlyph(tint: Color, size: Dp) {
    // Inside the lambda, size is the DrawScope size in pixels and shadows the Dp parameter. Worked
    // at 28: the stroke is 2.24, the inset 3.92, and the frame runs from y 6.16 to 23.52 with a
    // 20.16 width and a 3.58 corner radius.
    Canvas(Modifier.size(size)) {
        val stroke = Stroke(
            width = this.size.minDimension * 0.08f,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
        )
        val inset = this.size.minDimension * 0.14f
        val frameTop = this.size.height * 0.22f
        val frameSize = Size(width = this.size.width - inset * 2f, height = this.size.height * 0.62f)
        drawRoundRect(
            color = tint,
            topLeft = Offset(inset, frameTop),
            size = frameSize,
            cornerRadius = CornerRadius(stroke.width * 1.6f),
            style = stroke,
        )
        drawCircle(
            color = tint,
            radius = this.size.minDimension * 0.07f,
            center = Offset(this.size.width * 0.38f, this.size.height * 0.4f),
            style = stroke,
        )
        drawPath(
            Path().apply {
                // Inside Path.apply the receiver is the Path, so the Canvas scope label is needed
                // to reach the draw size. The polyline rises, dips and rises again, then drops
                // back to 0.72 height. It is left open and stays within the frame, which spans
                // 0.14..0.86 in width and 0.22..0.84 in height.
                moveTo(this@Canvas.size.width * 0.28f, this@Canvas.size.height * 0.72f)
                lineTo(this@Canvas.size.width * 0.44f, this@Canvas.size.height * 0.54f)
                lineTo(this@Canvas.size.width * 0.54f, this@Canvas.size.height * 0.64f)
                lineTo(this@Canvas.size.width * 0.7f, this@Canvas.size.height * 0.48f)
                lineTo(this@Canvas.size.width * 0.76f, this@Canvas.size.height * 0.72f)
            },
            color = tint,
            style = stroke,
        )
    }
}
