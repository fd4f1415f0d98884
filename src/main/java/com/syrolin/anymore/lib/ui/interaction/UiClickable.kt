/*
 * A thin wrapper over clickable that passes each argument through unchanged, defaulting to
 * enabled, no role, a remembered interaction source and the ambient indication.
 */
package com.syrolin.anymore.lib.ui.interaction

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The default interaction source is remembered per call site, so it survives recomposition; pass a
 * shared one to observe presses elsewhere.
 */
@Composable
fun Modifier.uiClickable(
    enabled: Boolean = true,
    role: Role? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    onClick: () -> Unit,
): Modifier = clickable(
    enabled = enabled,
    role = role,
    interactionSource = interactionSource,
    indication = indication,
    onClick = onClick,
)
