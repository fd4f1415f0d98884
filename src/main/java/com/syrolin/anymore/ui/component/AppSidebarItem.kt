/*
 * A sidebar entry keyed by a generic id, whose icon and trailing slots draw nothing by default.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composable

data class AppSidebarItem<T>(
    val id: T,
    val title: String,
    val icon: @Composable (Boolean) -> Unit = {},
    val trailing: @Composable () -> Unit = {},
)
