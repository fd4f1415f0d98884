package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvaro.RadioGroupScope
import com.melvaro.UnstyledRadioGroup

/**
 * Unstyled 原语：[UnstyledRadioGroup] 的本地封装。
 *
 * @see [com.melvaro.UnstyledRadioGroup]
 */
@Composable
fun <T> UiRadioGroup(
    selectedOption: T?,
    onSelectedOptionChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    content: @Composable RadioGroupScope.() -> Unit,
) = UnstyledRadioGroup(
    selectedOption = selectedOption,
    onSelectedOptionChange = onSelectedOptionChange,
    modifier = modifier,
    accessibilityLabel = accessibilityLabel,
    content = content,
)
