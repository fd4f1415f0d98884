/*
 * One context-menu action with its label, icon and click handler, which is non-destructive and
 * enabled unless the caller says otherwise.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import org.jetbrains.compose.resources.DrawableResource

internal data class ContextMenuEntry(
    val text: String,
    val icon: DrawableResource,
    val onClick: () -> Unit,
    val destructive: Boolean = false,
    val enabled: Boolean = true
)
