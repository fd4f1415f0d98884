/*
 * Thin pass-through to UnstyledCheckbox that forwards every parameter unchanged and only adds
 * defaults. Content runs in the library's CheckboxScope rather than a local scope type.
 */
package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melvaro.CheckboxScope
import com.melvaro.UnstyledCheckbox

/**
 * When no interaction source is supplied, one is remembered at the call site, and a null
 * accessibilityLabel is forwarded as null.
 */
@Composable
fun UiCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    accessibilityLabel: String? = null,
    content: @Composable CheckboxScope.() -> Unit,
) = UnstyledCheckbox(
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    accessibilityLabel = accessibilityLabel,
    content = content,
)
