/*
 * Shows an APNG asset as an animated image on Android, or as a static first-frame PNG when that
 * isn't possible. On API 28 and up it builds an APNGDrawable from the asset stream, hosts it in an
 * ImageView through AndroidView, starts it on update and stops it when the composition leaves.
 * Below API 28, or if the drawable can't be built, a Compose Image shows a sibling PNG frame from
 * assets instead.
 */
package com.syrolin.anymore.ui.component

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader

@Composable
actual fun AppApngImage(
    assetPath: String,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    val context = LocalContext.current
    // Below API 28 only the static first frame is shown.
    if (android.os.Build.VERSION.SDK_INT < 28) {
        ApngStaticFallbackImage(
            assetPath = assetPath,
            modifier = modifier,
            contentScale = contentScale,
        )
        return
    }

    // Keyed on assetPath, so a new drawable is built only when the path changes. Any exception
    // thrown while constructing it becomes null.
    val drawable = remember(assetPath) {
        runCatching {
            APNGDrawable(AssetStreamLoader(context, assetPath))
        }.getOrNull()
    }

    if (drawable == null) {
        ApngStaticFallbackImage(
            assetPath = assetPath,
            modifier = modifier,
            contentScale = contentScale,
        )
        return
    }

    // Stops the animation when this leaves composition or the drawable key changes, so an old
    // drawable doesn't keep running.
    DisposableEffect(drawable) {
        onDispose {
            drawable.stop()
        }
    }

    val factory = remember(contentScale) {
        { ctx: Context ->
            ImageView(ctx).apply {
                setBackgroundColor(Color.TRANSPARENT)
                this.scaleType = contentScale.toImageViewScaleType()
            }
        }
    }
    val release = remember { { imageView: ImageView ->
        imageView.setImageDrawable(null)
    } }
    // Runs on every recomposition, so start is guarded to avoid restarting an animation that is
    // already playing.
    val update = remember(drawable, contentScale) { { imageView: ImageView ->
        imageView.scaleType = contentScale.toImageViewScaleType()
        imageView.setImageDrawable(drawable)
        if (!drawable.isRunning) {
            drawable.start()
        }
    } }

    AndroidView(
        factory = factory,
        modifier = modifier,
        onRelease = release,
        update = update,
    )
}

@Composable
private fun ApngStaticFallbackImage(
    assetPath: String,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    val context = LocalContext.current
    // For example, "anim/logo.apng" becomes "anim/logo_frame1.png". A path without ".apng" just
    // gets the suffix appended.
    val framePath = assetPath.removeSuffix(".apng") + "_frame1.png"
    val bitmap = remember(framePath) {
        runCatching {
            context.assets.open(framePath).use {
                BitmapFactory.decodeStream(it)
            }
        }.getOrNull()
    }
    // A missing asset or undecodable data leaves bitmap null, and then nothing is drawn.
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}

/**
 * Only FillBounds and Crop get their own scale types; every other ContentScale falls back to
 * FIT_CENTER.
 */
private fun ContentScale.toImageViewScaleType(): ImageView.ScaleType = when (this) {
    ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
    ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
    ContentScale.FillWidth -> ImageView.ScaleType.FIT_CENTER
    ContentScale.FillHeight -> ImageView.ScaleType.FIT_CENTER
    else -> ImageView.ScaleType.FIT_CENTER
}
