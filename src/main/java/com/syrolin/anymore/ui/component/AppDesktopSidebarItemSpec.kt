/*
 * Holds the data for one desktop sidebar entry, and badgeCount defaults to zero.
 */
package com.syrolin.anymore.ui.component

import org.jetbrains.compose.resources.DrawableResource

data class AppDesktopSidebarItemSpec(
    val id: String,
    val title: String,
    val iconRes: DrawableResource,
    val badgeCount: Int = 0,
)
