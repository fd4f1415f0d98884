/*
 * Turns a modifier into a context-menu trigger: a raw pointer loop opens the menu at the press
 * position on secondary-button presses, while combinedClickable handles plain clicks and long
 * clicks, the long click opening the menu with no position.
 */
package com.syrolin.anymore.lib.ui.interaction

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Calls [onOpenMenu] with the pointer position on a secondary-button press, or with
 * [Offset.Unspecified] on a long click; a plain click calls [onClick], if given.
 */
fun Modifier.contextMenuTrigger(
    onClick: (() -> Unit)? = null,
    onOpenMenu: (Offset) -> Unit,
): Modifier = composed {
    // Remembered so combinedClickable keeps one interaction source across recompositions; with
    // indication set to null, no press feedback is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // The pointer loop is keyed on onOpenMenu, so passing a new callback restarts it.
    this
        .pointerInput(onOpenMenu) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
                        // Falls back to Offset.Zero when the event carries no changes.
                        val position = event.changes.firstOrNull()?.position ?: Offset.Zero
                        onOpenMenu(position)
                        event.changes.forEach { it.consume() }
                    }
                }
            }
        }
        .combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick?.invoke() },
            onLongClick = { onOpenMenu(Offset.Unspecified) },
        )
}
