/*
 * Shows an image from raw bytes in Compose on Android. On API 28 and later it decodes with
 * ImageDecoder and, when the result is an AnimatedImageDrawable, plays it inside a hosted
 * ImageView. Older devices, and images that decode to a non-animated drawable, go through
 * StaticFallbackWaveImage, which decodes a bitmap and draws it with Image.
 */
package com.syrolin.anymore.ui.auth

import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import java.nio.ByteBuffer

@Composable
actual fun AppAuthWaveImageContent(bytes: ByteArray, modifier: Modifier) {
  // ImageDecoder and AnimatedImageDrawable exist only from API 28 (P), so older devices take the
  // bitmap path directly.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    AnimatedImageDrawableContent(bytes = bytes, modifier = modifier)
  } else {
    StaticFallbackWaveImage(bytes = bytes, modifier = modifier)
  }
}

@RequiresApi(Build.VERSION_CODES.P)
@Composable
private fun AnimatedImageDrawableContent(
  bytes: ByteArray,
  modifier: Modifier,
) {
  // Keyed on array identity, so a new array with equal content is decoded again. A still image
  // (not an animation) is drawn as a bitmap.
  val drawable =
    remember(bytes) {
      ImageDecoder.decodeDrawable(
        ImageDecoder.createSource(ByteBuffer.wrap(bytes)),
      ) as? AnimatedImageDrawable
    } ?: return StaticFallbackWaveImage(bytes = bytes, modifier = modifier)

  // Keyed on the drawable, so when bytes change and a new drawable is decoded, the old one is
  // stopped, as it is when this composable leaves composition.
  DisposableEffect(drawable) {
    onDispose {
      drawable.stop()
    }
  }

  // The factory builds the ImageView once, while update runs again on recomposition and re-applies
  // the current drawable.
  AndroidView(
    factory = { context ->
      ImageView(context).apply {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = false
        layoutParams =
          ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
          )
      }
    },
    modifier = modifier,
    onReset = { imageView ->
      imageView.setImageDrawable(null)
    },
    update = { imageView ->
      imageView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
      imageView.layoutParams =
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT,
        )
      imageView.setImageDrawable(drawable)
      if (!drawable.isRunning) {
        // Update can run many times, and this check keeps start from being called on an animation
        // that is already playing.
        drawable.start()
      }
    },
  )
}

@Composable
private fun StaticFallbackWaveImage(
  bytes: ByteArray,
  modifier: Modifier,
) {
  // When the bytes cannot be decoded, the result is null and the function returns without drawing
  // anything.
  val bitmap =
    remember(bytes) {
      BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
    } ?: return

  Image(
    bitmap = bitmap,
    contentDescription = null,
    modifier = modifier,
    contentScale = ContentScale.Fit,
  )
}
