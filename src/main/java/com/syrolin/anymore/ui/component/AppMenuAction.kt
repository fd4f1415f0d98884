/*
 * Holds a menu entry's label, its optional drawable icon and its click handler.
 */
package com.syrolin.anymore.ui.component

import org.jetbrains.compose.resources.DrawableResource

data class AppMenuAction(
    val text: String,
    val icon: DrawableResource? = null,
    val onClick: () -> Unit,
)
