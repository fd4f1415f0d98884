/*
 * Android version of the crop gesture modifier, forwarding drag and pinch events to the callbacks
 * as pan deltas and zoom factors.
 */
package com.syrolin.anymore.feature.account.ui.settings.avatar

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

actual fun Modifier.avatarCropGestures(
    enabled: Boolean,
    onPan: (Offset) -> Unit,
    onZoom: (Float) -> Unit,
): Modifier {
    // When disabled, the receiver is returned as is, so no pointer handler is attached.
    if (!enabled) return this
    return pointerInput(Unit) {
        detectTransformGestures { _, pan, zoom, _ ->
            if (pan != Offset.Zero) onPan(pan)
            // Zoom is a per-event multiplier, so 1f means no change and is skipped.
            if (zoom != 1f) onZoom(zoom)
        }
    }
}
