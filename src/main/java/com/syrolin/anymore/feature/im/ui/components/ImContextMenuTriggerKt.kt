/*
 * Adapts the shared contextMenuTrigger for IM views, dropping the argument it passes to onOpenMenu
 * so callers supply a no-argument callback.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.ui.Modifier

import com.syrolin.anymore.lib.ui.interaction.contextMenuTrigger

internal fun Modifier.imContextMenuTrigger(
    onClick: (() -> Unit)? = null,
    onOpenMenu: () -> Unit,
): Modifier = contextMenuTrigger(
    onClick = onClick,
    onOpenMenu = { _ -> onOpenMenu() },
)
