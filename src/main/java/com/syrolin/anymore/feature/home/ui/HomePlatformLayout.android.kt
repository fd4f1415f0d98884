/*
 * Android implementations of two platform hooks used by the home UI.
 */
package com.syrolin.anymore.feature.home.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Returns true on API 28 or older, or when the system reports a low-RAM device. A missing
 * ActivityManager counts as not low-RAM.
 */
@Composable
internal actual fun useStaticHomeHeroCharacter(): Boolean {
    val context = LocalContext.current
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || activityManager?.isLowRamDevice == true
}

/**
 * The Android build always returns true.
 */
internal actual fun useMobileHomeLayout(): Boolean = true
