package com.syrolin.anymore.feature.settings.applock

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.app_lock_delete_digit
import anymore.feature_settings.generated.resources.app_lock_pin_dots

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.launch

import kotlin.math.roundToInt

@Composable
internal fun AppLockPasscodeView(
    title: String,
    message: AppLockPasscodeMessage?,
    pin: String,
    onPinChange: (String) -> Unit,
    shakeTrigger: Int,
    isInputDisabled: Boolean,
    leadingAccessory: AppLockPasscodeAccessory? = null,
    footerTitle: String? = null,
    onFooterTap: (() -> Unit)? = null,
    onComplete: (String) -> Unit,
) {
    val haptics = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // The launched completion check reads this state instead of the pin captured by the click
    // lambda, so it always sees the most recent pin passed in.
    val currentPin = rememberUpdatedState(pin)
    val colors = AppTheme.colors
    val shake = remember { Animatable(0f) }

    // The effect restarts on every new shakeTrigger value, which cancels any shake still running.
    // Seven 55 ms steps make about 385 ms, and the last step returns the dots to 0.
    LaunchedEffect(shakeTrigger) {
        // Zero counts as "never triggered", so the dots do not shake on first composition.
        if (shakeTrigger == 0) return@LaunchedEffect
        listOf(12f, -12f, 9f, -9f, 5f, -5f, 0f).forEach { v ->
            shake.animateTo(v, tween(55))
        }
    }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Key 76 dp, column gap 28, row gap 16; all scaled down together on
        // narrow widths so the 3-wide grid stays reachable.
        val scale = keypadScale(maxWidth)
        val keySize = 76.dp * scale
        val columnGap = 28.dp * scale
        val rowGap = 16.dp * scale
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one above the keypad split the leftover height equally.
            Spacer(Modifier.weight(1f))
            AppLockAppIcon()
            Spacer(Modifier.height(AppSpacing.lg))
            AppText(
                text = title,
                modifier = Modifier.padding(horizontal = AppSpacing.xl),
                style = AppFont.brandTitle,
                color = colors.text.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(AppSpacing.lg))
            AppLockPinDots(
                pinLength = pin.length,
                modifier = Modifier.offset { IntOffset(shake.value.roundToInt(), 0) },
            )
            // The fixed 40 dp height holds up to two lines, so showing or changing a message does
            // not move the keypad.
            AppText(
                text = message?.text ?: " ", // blank placeholder keeps the slot when there is no message
                modifier = Modifier
                    .padding(horizontal = AppSpacing.xl)
                    .padding(top = AppSpacing.md)
                    .height(40.dp),
                style = AppFont.footnote,
                color = if (message?.isError == true) colors.fill.error else colors.text.secondary,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            Spacer(Modifier.weight(1f))
            AppLockKeypad(
                pin = pin,
                keySize = keySize,
                columnGap = columnGap,
                rowGap = rowGap,
                enabled = !isInputDisabled,
                leadingAccessory = leadingAccessory,
                onAppend = { digit ->
                    if (isInputDisabled || pin.length >= 6) return@AppLockKeypad
                    haptics.tap()
                    val newPin = pin + digit
                    onPinChange(newPin)
                    if (newPin.length == 6) {
                        // The check runs in a coroutine, so it happens after the parent has had a
                        // chance to update the pin. If the parent cleared or replaced the pin in
                        // response to onPinChange, currentPin no longer equals newPin and
                        // onComplete is skipped.
                        scope.launch {
                            // Completes only if the pin has not changed in the meantime.
                            if (currentPin.value == newPin) onComplete(newPin)
                        }
                    }
                },
                onDelete = {
                    if (pin.isEmpty() || isInputDisabled) return@AppLockKeypad
                    haptics.tap()
                    onPinChange(pin.dropLast(1))
                },
                modifier = Modifier.alpha(if (isInputDisabled) 0.4f else 1f),
            )
            // Footer slot (44 dp) for an optional link; reserves the same space
            // when there is none.
            Box(
                modifier = Modifier
                    .padding(top = AppSpacing.md, bottom = AppSpacing.md)
                    .height(44.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The link is shown only when both a title and a tap handler are given. Otherwise
                // the 44 dp slot stays empty.
                if (footerTitle != null && onFooterTap != null) {
                    val interaction = remember { MutableInteractionSource() }
                    AppText(
                        text = footerTitle,
                        modifier = Modifier.clickable(
                            interactionSource = interaction,
                            indication = null,
                            onClick = onFooterTap,
                        ),
                        style = AppFont.body,
                        color = colors.text.link,
                    )
                }
            }
        }
    }
}

// App icon at 64 dp with a continuous rounded corner.
@Composable
fun AppLockAppIcon() {
    Image(
        painter = painterResource(AppIcons.appIcon),
        contentDescription = null,
        modifier = Modifier
            .size(64.dp)
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg)),
        contentScale = ContentScale.Crop,
    )
}

// Stroke-drawn face or fingerprint glyph in the primary text color.
@Composable
fun AppLockBiometryIcon(kind: AppLockBiometryKind, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    Canvas(modifier = modifier) {
        val stroke = Stroke(width = 1.8.dp.toPx(), cap = StrokeCap.Round)
        // Any kind other than Face draws the fingerprint.
        if (kind == AppLockBiometryKind.Face) {
            drawFace(colors.text.primary, stroke)
        } else {
            drawFingerprint(colors.text.primary, stroke)
        }
    }
}

@Composable
private fun AppLockPinDots(pinLength: Int, modifier: Modifier = Modifier) {
    // The entered count and the total of 6 are passed as format arguments for the accessibility
    // description.
    val description = stringResource(Res.string.app_lock_pin_dots, pinLength, 6)
    val colors = AppTheme.colors
    // Each dot is a 13 dp outlined ring; entered digits are additionally
    // filled solid.
    Row(
        modifier = modifier.semantics { contentDescription = description },
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.lg),
    ) {
        // There is always one dot per possible digit, whatever the current length.
        repeat(6) { index ->
            val filled = index < pinLength
            Canvas(modifier = Modifier.size(13.dp)) {
                drawCircle(
                    color = colors.text.primary,
                    style = Stroke(width = 1.2.dp.toPx()),
                )
                // The solid fill is drawn over the ring, so a filled dot keeps the same outer
                // size.
                if (filled) drawCircle(colors.text.primary)
            }
        }
    }
}

@Composable
private fun AppLockKeypad(
    pin: String,
    keySize: Dp,
    columnGap: Dp,
    rowGap: Dp,
    enabled: Boolean,
    leadingAccessory: AppLockPasscodeAccessory?,
    onAppend: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(rowGap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9")).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(columnGap)) {
                row.forEach { digit -> AppLockDigitKey(digit, keySize, enabled, onAppend) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(columnGap)) {
            if (leadingAccessory != null) {
                // The bottom-left slot holds the biometry accessory when present.
                AppLockPlainKey(
                    label = leadingAccessory.label,
                    size = keySize,
                    enabled = enabled,
                    onClick = leadingAccessory.onClick,
                    icon = { AppLockBiometryIcon(leadingAccessory.kind, Modifier.size(28.dp)) },
                )
            } else {
                // An empty key-sized spacer keeps "0" in the middle column when there is no
                // accessory.
                Spacer(Modifier.size(keySize))
            }
            AppLockDigitKey("0", keySize, enabled, onAppend)
            // The delete key only appears once a digit has been entered.
            if (pin.isNotEmpty()) {
                AppLockPlainKey(
                    label = stringResource(Res.string.app_lock_delete_digit),
                    size = keySize,
                    enabled = enabled,
                    onClick = onDelete,
                    icon = { AppLockDeleteIcon(Modifier.size(28.dp)) },
                )
            } else {
                // An empty key-sized spacer keeps the last row's width equal to the digit rows, so
                // "0" stays under "8".
                Spacer(Modifier.size(keySize))
            }
        }
    }
}

@Composable
private fun AppLockDigitKey(digit: String, size: Dp, enabled: Boolean, onAppend: (String) -> Unit) {
    val colors = AppTheme.colors
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    val background = when {
        // The pressed color is shown only while enabled. With indication off, this background
        // change is the only press feedback.
        pressed && enabled -> colors.fill.fill3
        else -> colors.fill.fill2
    }
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(background)
            .clickable(interactionSource = interaction, indication = null, enabled = enabled) {
                onAppend(digit)
            },
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = digit,
            style = AppFont.title1,
            color = colors.text.primary,
        )
    }
}

// Icon-only key with an accessibility label.
@Composable
private fun AppLockPlainKey(
    label: String,
    size: Dp,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(size)
            .semantics { contentDescription = label }
            .clickable(
                interactionSource = interaction,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        icon()
    }
}

// Stroke-only delete glyph: a left-pointing tag with a cross, in the primary color.
@Composable
internal fun AppLockDeleteIcon(modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    Canvas(modifier = modifier) {
        val stroke = Stroke(width = 1.6.dp.toPx(), cap = StrokeCap.Round)
        val left = size.width * 0.12f
        val right = size.width * 0.92f
        val top = size.height * 0.28f
        val bottom = size.height * 0.72f
        val middle = size.height * 0.5f
        val neck = left + size.width * 0.22f
        // The outline is a tag pointing left. The point is at 12% of the width and the neck at
        // 34%, between 28% and 72% of the height.
        val path = Path().apply {
            moveTo(right, top)
            lineTo(neck, top)
            lineTo(left, middle)
            lineTo(neck, bottom)
            lineTo(right, bottom)
            close()
        }
        drawPath(path = path, color = colors.text.primary, style = stroke)
        // This is the cross's half-height, 12% of the smaller side. Its two strokes span from 48%
        // to 72% of the width inside the tag.
        val cross = size.minDimension * 0.12f
        drawLine(
            color = colors.text.primary,
            start = Offset(size.width * 0.48f, middle - cross),
            end = Offset(size.width * 0.72f, middle + cross),
            strokeWidth = 1.6.dp.toPx(),
            cap = StrokeCap.Round,
        )
        drawLine(
            color = colors.text.primary,
            start = Offset(size.width * 0.72f, middle - cross),
            end = Offset(size.width * 0.48f, middle + cross),
            strokeWidth = 1.6.dp.toPx(),
            cap = StrokeCap.Round,
        )
    }
}

private fun DrawScope.drawFace(color: Color, stroke: Stroke) {
    val inset = size.minDimension * 0.08f
    drawRoundRect(
        color = color,
        topLeft = Offset(inset, inset),
        size = Size(size.width - inset * 2, size.height - inset * 2),
        cornerRadius = CornerRadius(size.minDimension * 0.28f),
        style = stroke,
    )
    val eyeY = size.height * 0.42f
    val eyeRadius = size.minDimension * 0.045f
    drawCircle(color, eyeRadius, Offset(size.width * 0.36f, eyeY))
    drawCircle(color, eyeRadius, Offset(size.width * 0.64f, eyeY))
    // Sweeping from 20° to 160° draws the lower half of the oval, forming the mouth under the
    // eyes.
    drawArc(
        color = color,
        startAngle = 20f,
        sweepAngle = 140f,
        useCenter = false,
        topLeft = Offset(size.width * 0.32f, size.height * 0.48f),
        size = Size(size.width * 0.36f, size.height * 0.28f),
        style = stroke,
    )
}

private fun DrawScope.drawFingerprint(color: Color, stroke: Stroke) {
    val center = Offset(size.width * 0.5f, size.height * 0.58f)
    listOf(0.18f, 0.34f, 0.5f, 0.66f).forEach { radius ->
        val r = size.minDimension * radius
        // All four arcs run from 200° to 340°, which is the upper part of circles centred below
        // the middle. Radii are 18%, 34%, 50% and 66% of the smaller side.
        drawArc(
            color = color,
            startAngle = 200f,
            sweepAngle = 140f,
            useCenter = false,
            topLeft = Offset(center.x - r, center.y - r),
            size = Size(r * 2, r * 2),
            style = stroke,
        )
    }
    drawLine(
        color = color,
        start = Offset(size.width * 0.5f, size.height * 0.28f),
        end = Offset(size.width * 0.5f, size.height * 0.62f),
        strokeWidth = 1.8.dp.toPx(),
        cap = StrokeCap.Round,
    )
}

// Scales the keypad down uniformly when the available width is below its
// design width, never below 0.72.
private fun keypadScale(maxWidth: Dp): Float {
    // The design width is three 76 dp keys, two 28 dp gaps and 32 dp more, which is 316 dp in
    // total.
    val designWidth = 76.dp * 3 + 28.dp * 2 + 32.dp
    if (maxWidth >= designWidth) return 1f
    // Dividing Dp by Dp gives a plain ratio. A 280 dp width gives about 0.886, so keys become
    // about 67 dp. Any width below about 227.5 dp stays at 0.72.
    return (maxWidth / designWidth).coerceIn(0.72f, 1f)
}

/**
 * reject and confirm trigger the same long-press pulse.
 */
fun HapticFeedback.reject() = performHapticFeedback(HapticFeedbackType.LongPress)
fun HapticFeedback.confirm() = performHapticFeedback(HapticFeedbackType.LongPress)

// Light per-key haptic pulse.
private fun HapticFeedback.tap() = performHapticFeedback(HapticFeedbackType.TextHandleMove)

// Remaining lockout time as m:ss, rounded up to whole seconds.
fun formatLockoutClock(untilMillis: Long, now: Long): String {
    // This rounds up with ceiling division. For example, 61001 ms left gives 62 s, shown as
    // "1:02", and 1 ms left still shows "0:01". A deadline already passed becomes 0 and shows
    // "0:00".
    val seconds = ((untilMillis - now + 999L) / 1000L).toInt().coerceAtLeast(0)
    // Minutes are not wrapped into hours, so 3600 s shows as "60:00".
    return "${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
}

/**
 * Every literal "%1$s" is replaced and any other placeholder is left as is. For example, "Try
 * again in %1$s" with "0:42" becomes "Try again in 0:42".
 */
fun fillTemplate(template: String, value: String): String =
    template.replace("%1\$s", value)

/**
 * Every literal "%1$d" is replaced with the decimal count. For example, "%1$d attempts left" with
 * 3 becomes "3 attempts left".
 */
fun fillCount(template: String, count: Int): String =
    template.replace("%1\$d", count.toString())
