/*
 * Named shadow levels that grow in offset and blur, plus zero and outline shadows.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.dp

object AppElevation {
    /**
     * Only none and outline set alpha; the levels keep AppShadowSpec's default.
     */
    val none = AppShadowSpec(offsetX = 0.dp, offsetY = 0.dp, blurRadius = 0.dp, alpha = 0f)
    val level1 = AppShadowSpec(offsetX = 0.dp, offsetY = 2.dp, blurRadius = 5.dp)
    val level2 = AppShadowSpec(offsetX = 0.dp, offsetY = 4.dp, blurRadius = 10.dp)
    val level3 = AppShadowSpec(offsetX = 0.dp, offsetY = 8.dp, blurRadius = 20.dp)
    val outline = AppShadowSpec(offsetX = 0.dp, offsetY = 0.dp, blurRadius = 1.dp, alpha = 0.3f)

    /**
     * This is a getter, so popups always use whatever level1 holds.
     */
    val popup: AppShadowSpec get() = level1
}
