package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.melvaro.UnstyledDropdownMenu

/**
 * Unstyled 原语：[UnstyledDropdownMenu] 的本地封装。
 *
 * @see [com.melvaro.UnstyledDropdownMenu]
 */
@Composable
fun UiDropdownMenu(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    side: AnchorSide = AnchorSide.Bottom,
    alignment: AnchorAlignment = AnchorAlignment.Start,
    sideOffset: Dp = 0.dp,
    alignmentOffset: Dp = 0.dp,
    panel: @Composable () -> Unit,
    anchor: @Composable () -> Unit,
) = UnstyledDropdownMenu(
    expanded = expanded,
    onExpandedChange = onExpandedChange,
    modifier = modifier,
    side = side,
    alignment = alignment,
    sideOffset = sideOffset,
    alignmentOffset = alignmentOffset,
    panel = panel,
    anchor = anchor,
)
