/*
 * Requests landscape while video is fullscreen and portrait otherwise, restoring the earlier
 * orientation when the effect is disposed, including on each change of the flag.
 */
package com.syrolin.anymore.feature.preview

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
actual fun VideoPlaybackOrientationEffect(isFullscreen: Boolean) {
  // Without a ComponentActivity context nothing is changed.
  val activity = LocalContext.current as? ComponentActivity ?: return
  DisposableEffect(isFullscreen) {
    val previousOrientation = activity.requestedOrientation
    // An unspecified previous orientation is restored as portrait rather than left free.
    val restoreOrientation = if (previousOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
      previousOrientation
    }
    activity.requestedOrientation = if (isFullscreen) {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    onDispose {
      activity.requestedOrientation = restoreOrientation
    }
  }
}
