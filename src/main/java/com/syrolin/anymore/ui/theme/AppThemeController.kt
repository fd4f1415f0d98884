/*
 * Holds the mutable mode and skin read by controller-based AppTheme.
 */
package com.syrolin.anymore.ui.theme

interface AppThemeController {
    var mode: AppThemeMode
    /** 设计基调（骨架）；[AppThemeControllerImpl] 默认为 [AppDesignSkin.Soft]。 */
    var skin: AppDesignSkin
}
