/*
 * Supplies the Android back handling for the auth screens: a lambda that finishes the hosting
 * Activity, passed to a back callback.
 */
package com.syrolin.anymore.navigation.auth

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Android: 注册一个结束当前 Activity 的返回处理（当前未启用）。
 */
@Composable
actual fun AuthBackHandler() {
    val ctx = LocalContext.current
    // This is remembered per context so recompositions reuse one lambda; if the context is not an
    // Activity, the lambda does nothing.
    val finishActivity: () -> Unit = remember(ctx) {
        {
            val a = ctx as? Activity
            a?.finish()
        }
    }

    BackHandler(enabled = false, onBack = finishActivity)
}
