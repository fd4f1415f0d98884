/*
 * Forwards the glass bottom bar dimensions from AppSize.Nav through getters, so each access reads
 * the current value.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.ui.unit.Dp

import com.syrolin.anymore.ui.theme.AppSize

object AppNavBarDefaults {
    val glassBarHeight: Dp
        get() = AppSize.Nav.glassBottomBarHeight
    val glassHorizontalInset: Dp
        get() = AppSize.Nav.glassBottomBarHorizontalInset
    val glassBottomInset: Dp
        get() = AppSize.Nav.glassBottomBarBottomInset
    /**
     * This is the total vertical space, bar height plus bottom inset; the horizontal inset plays
     * no part.
     */
    val glassChromeHeight: Dp
        get() = glassBarHeight + glassBottomInset
}
