/*
 * Keeps mode and skin in Compose mutable state. Writes through the interface setters therefore
 * update the state that AppTheme reads through observeMode and observeSkin, which recomposes the
 * themed content. The constructor arguments only seed the initial values.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

internal class AppThemeControllerImpl(initialMode: AppThemeMode, initialSkin: AppDesignSkin = AppDesignSkin.Soft) : AppThemeController {
    private val modeState = mutableStateOf(initialMode)
    private val skinState = mutableStateOf(initialSkin)

    override var mode: AppThemeMode
        get() = modeState.value
        set(value) { modeState.value = value }

    override var skin: AppDesignSkin
        get() = skinState.value
        set(value) { skinState.value = value }

    @Composable fun observeMode(): AppThemeMode = modeState.value
    @Composable fun observeSkin(): AppDesignSkin = skinState.value
}
