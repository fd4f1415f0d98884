/*
 * Finds the sprite frame for a playback time and draws it in a popup above a scrub marker, with a
 * precise time label under it. `decodeLoadedSprite` must run first: it turns every sheet's WebP
 * bytes into a bitmap. `frameAt` pairs the frame rectangle from `spriteFrameAt` with the decoded
 * sheet it points into. `VideoSpriteScrubThumb` then crops that rectangle onto a canvas the size
 * of one thumbnail. It keeps the popup inside the track width horizontally and lifts it above the
 * marker.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadedVideoSpriteIndex
import com.syrolin.anymore.capacity.videosprite.preview.domain.SpriteFrameRect
import com.syrolin.anymore.capacity.videosprite.preview.spriteFrameAt
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Returns null when `spriteFrameAt` finds no frame or when the frame's `sheetIndex` falls outside
 * the decoded bitmap list.
 */
internal fun DecodedVideoSpritePreview.frameAt(timeSec: Double): Pair<SpriteFrameRect, ImageBitmap>? {
  val frame = spriteFrameAt(loaded, timeSec) ?: return null
  val bitmap = sheetBitmaps.getOrNull(frame.sheetIndex) ?: return null
  return frame to bitmap
}

@Composable
internal fun VideoSpriteScrubThumb(
  spritePreview: DecodedVideoSpritePreview,
  timeSec: Double,
  trackWidthPx: Float,
  markerXPx: Float,
) {
  // Recomputed only when the preview or time changes; with no frame the composable draws nothing
  // at all.
  val frame = remember(spritePreview, timeSec) { spritePreview.frameAt(timeSec) } ?: return
  val (rect, bitmap) = frame
  val density = LocalDensity.current
  val thumbW = spritePreview.loaded.thumbWidth
  val thumbH = spritePreview.loaded.thumbHeight
  val thumbWidthDp = with(density) { thumbW.toDp() }
  val thumbHeightDp = with(density) { thumbH.toDp() }
  val gapPx = with(density) { 28.dp.roundToPx() }
  val borderColor = AppTheme.colors.text.inverse.copy(alpha = 0.35f)
  // The popup takes no focus, ignores back presses and outside clicks, and is not clipped to the
  // window.
  val popupProps = remember {
    PopupProperties(
      focusable = false,
      dismissOnBackPress = false,
      dismissOnClickOutside = false,
      clippingEnabled = false,
    )
  }
  val edgePadPx = with(density) { 4.dp.toPx() }
  val halfThumbW = thumbW / 2f
  // Clamps the centre so the thumbnail stays inside the track with a 4dp margin. For example,
  // thumbW 160 and edgePad 4 give a minCenter of 84; on a 300px track maxCenter is 216, so a
  // marker at 20 moves to 84. `max` keeps maxCenter at least minCenter on narrow tracks, because
  // `coerceIn` throws when min exceeds max. A track width of zero or less skips clamping.
  val thumbCenterX = if (trackWidthPx > 0f) {
    val minCenter = halfThumbW + edgePadPx
    val maxCenter = max(minCenter, trackWidthPx - minCenter)
    markerXPx.coerceIn(minCenter, maxCenter)
  } else {
    markerXPx
  }
  // 缩略图左缘 = thumbCenterX - thumbW/2，使缩略图中心与 markerX 对齐。
  val xPx = (thumbCenterX - halfThumbW).roundToInt()
  // A negative offset lifts the popup above its anchor by the thumbnail height plus the 28dp gap.
  val yPx = -(thumbH + gapPx)
  Popup(
    alignment = Alignment.TopStart,
    offset = IntOffset(xPx, yPx),
    properties = popupProps,
  ) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Box(
        modifier = Modifier
          .background(
            color = AppTheme.colors.screen.inverse.copy(alpha = 0.92f),
            shape = ContinuousRoundedCornerShape(size = 4.dp),
          )
          .padding(3.dp),
      ) {
        // The canvas takes the thumbnail's pixel size converted to dp, so one thumbnail pixel
        // fills about one screen pixel.
        Canvas(modifier = Modifier.size(thumbWidthDp, thumbHeightDp)) {
          // Copies only this frame's rectangle out of the shared sheet and scales it to the canvas
          // size.
          drawImage(
            image = bitmap,
            srcOffset = IntOffset(rect.x, rect.y),
            srcSize = IntSize(rect.width, rect.height),
            dstOffset = IntOffset.Zero,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            filterQuality = FilterQuality.Low,
          )
          drawRect(
            color = borderColor,
            topLeft = Offset.Zero,
            size = size,
            style = Stroke(width = 1.dp.toPx()),
          )
        }
      }
      AppText(
        text = formatPrecisePlaybackTime(timeSec),
        modifier = Modifier.padding(top = AppSpacing.xxs),
        style = AppFont.caption,
        color = AppTheme.colors.text.inverse,
      )
    }
  }
}

/**
 * For example, 3725.46s rounds to 37255 tenths, giving 1h, 1255/600 = 2m, 55/10 = 5s and 5 tenths,
 * so "1:02:05.5". Negative times clamp to "0:00.0". Hours appear only when nonzero.
 */
fun formatPrecisePlaybackTime(timeSec: Double): String {
  // 以十分之一秒为单位取整后再拆分
  val totalTenths = max(0, (timeSec * 10.0).roundToInt())
  val hours = totalTenths / 36000
  val minutes = (totalTenths % 36000) / 600
  val seconds = (totalTenths % 600) / 10
  val tenths = totalTenths % 10
  val secondPart = String.format("%02d.%d", seconds, tenths)
  return if (hours > 0) {
    String.format("%d:%02d:%s", hours, minutes, secondPart)
  } else {
    String.format("%d:%s", minutes, secondPart)
  }
}

/**
 * `map` is inline, so the `return null` inside it leaves the whole function: if any single sheet
 * fails to decode, no preview is produced.
 */
internal fun decodeLoadedSprite(loaded: LoadedVideoSpriteIndex): DecodedVideoSpritePreview? {
  val bitmaps = loaded.sheets.map { sheet ->
    decodeWebpToImageBitmap(sheet.webpBytes) ?: return null
  }
  return DecodedVideoSpritePreview(loaded = loaded, sheetBitmaps = bitmaps)
}
