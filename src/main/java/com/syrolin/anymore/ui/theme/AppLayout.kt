/*
 * Bundles the window size, navigation style and width measures into one value for layout code.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp

data class AppLayout(
    val windowSize: AppWindowSize,
    val navigationStyle: AppNavigationStyle,
    val contentMaxWidth: Dp,
    val contentGutter: Dp,
    val sectionGap: Dp,
    val sidebarWidth: Dp,
    val dialogMaxWidth: Dp,
)
