/*
 * Holds one nav bar entry; as a data class, equality compares the id, the label and the icon
 * lambda itself.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composable

data class AppNavBarItem(
    val id: String,
    val label: String,
    val icon: @Composable () -> Unit,
)
