package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvaro.SwitchScope
import com.melvaro.UnstyledSwitch

/**
 * Unstyled 原语：[UnstyledSwitch] 的本地封装。
 *
 * @see [com.melvaro.UnstyledSwitch]
 */
@Composable
fun UiSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable SwitchScope.() -> Unit,
) = UnstyledSwitch(
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier,
    enabled = enabled,
    content = content,
)
