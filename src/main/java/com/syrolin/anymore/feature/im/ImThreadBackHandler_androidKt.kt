/*
 * Android versions of the thread and preview back handlers; both hand off to the activity
 * BackHandler, so system back calls onBack only while enabled is true.
 */
package com.syrolin.anymore.feature.im

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
internal actual fun ImThreadBackHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}

@Composable
internal actual fun ImPreviewBackHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
