/*
 * Offers a segmented-control entry point that forwards every argument unchanged to UiTabGroup, so
 * both share the same option list, selection callback and TabGroupScope content.
 */
package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvaro.TabGroupScope

@Composable
fun <T> UiSegmentedControl(
    selectedOption: T,
    onSelectedOptionChange: (T) -> Unit,
    options: List<T>,
    modifier: Modifier = Modifier,
    content: @Composable TabGroupScope<T>.() -> Unit,
) {
    UiTabGroup(
        selectedOption = selectedOption,
        onSelectedOptionChange = onSelectedOptionChange,
        options = options,
        modifier = modifier,
        content = content,
    )
}
