package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvaro.TabGroupScope
import com.melvaro.UnstyledTabGroup

/**
 * Unstyled 原语：[UnstyledTabGroup] 的本地封装。
 *
 * @see [com.melvaro.UnstyledTabGroup]
 */
@Composable
fun <T> UiTabGroup(
    selectedOption: T,
    onSelectedOptionChange: (T) -> Unit,
    options: List<T>,
    modifier: Modifier = Modifier,
    content: @Composable TabGroupScope<T>.() -> Unit,
) = UnstyledTabGroup(
    selectedTab = selectedOption,
    onSelectedTabChange = onSelectedOptionChange,
    tabs = options,
    modifier = modifier,
    content = content,
)
