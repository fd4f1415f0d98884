/*
 * Wraps UnstyledButton so the button's content can read its interaction state. Pressed, hovered
 * and focused flags are collected from the interaction source and combined with enabled into a
 * UiButtonScope, which becomes the receiver for content.
 */
package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melvaro.UnstyledButton

@Composable
fun UiButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable UiButtonScope.() -> Unit,
) {
    // These flags follow the interactions emitted into interactionSource, which is the same source
    // handed to UnstyledButton below.
    val pressed by interactionSource.collectIsPressedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // The scope is keyed on all four flags, so a new scope is built only when one of them changes.
    val scope = remember(enabled, pressed, hovered, focused) {
        UiButtonScope(enabled, pressed, hovered, focused)
    }

    UnstyledButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        indication = indication,
        contentAlignment = contentAlignment,
    ) {
        scope.content()
    }
}
