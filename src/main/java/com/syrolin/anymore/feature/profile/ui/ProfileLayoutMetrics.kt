/*
 * Fixed dp sizes for the profile page's width limit, padding, gutter and sidebar.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.compose.ui.unit.dp

internal object ProfileLayoutMetrics {
    val ContentMaxWidth = 1400.dp
    val ContentPadding = 24.dp
    val ColumnGutter = 24.dp
    val SidebarWidth = 300.dp
}
