package com.syrolin.lib.window

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * WindowManager 的 CompositionLocal。
 *
 * 需通过 `CompositionLocalProvider(LocalWindowManager provides ...)` 提供；
 * 未提供时 `LocalWindowManager.current` 拿到默认值 null。
 */
val LocalWindowManager: ProvidableCompositionLocal<WindowManager?> = staticCompositionLocalOf<WindowManager?> { null }
