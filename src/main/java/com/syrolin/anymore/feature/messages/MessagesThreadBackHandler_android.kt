/*
 * Intercepts system back presses and runs onBack, but only while enabled is true.
 */
package com.syrolin.anymore.feature.messages

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun MessagesThreadBackHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
