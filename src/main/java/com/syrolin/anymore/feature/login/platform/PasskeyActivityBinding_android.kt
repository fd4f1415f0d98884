/*
 * Ties the hosting ComponentActivity to PasskeyActivityHolder while this composable stays in
 * composition, so passkey calls can reach an Activity.
 */
package com.syrolin.anymore.feature.login.platform

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
actual fun PasskeyActivityBinding() {
    val context = LocalContext.current
    DisposableEffect(context) {
        if (context is ComponentActivity) {
            PasskeyActivityHolder.activity = context
        }
        onDispose {
            // Clears the holder only if no newer binding has replaced it.
            if (PasskeyActivityHolder.activity === context) {
                PasskeyActivityHolder.activity = null
            }
        }
    }
}
