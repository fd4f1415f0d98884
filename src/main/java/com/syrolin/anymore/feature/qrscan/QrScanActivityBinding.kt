package com.syrolin.anymore.feature.qrscan

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Puts the hosting ComponentActivity in QrScanActivityHolder while this composable is in
 * composition. On dispose it clears the holder only if the holder still points to this context, so
 * a newer registration is kept.
 */
@Composable
actual fun QrScanActivityBinding() {
    val context = LocalContext.current
    DisposableEffect(context) {
        if (context is ComponentActivity) {
            QrScanActivityHolder.activity = context
        }
        onDispose {
            if (QrScanActivityHolder.activity === context) {
                QrScanActivityHolder.activity = null
            }
        }
    }
}
