// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the radio group, whose buttons
// select one value of the group.
package com.melvaro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The group's selection, read and changed by its [RadioButton]s. */
class RadioGroupScope internal constructor(
    internal val selectedOption: Any?,
    internal val onSelect: (Any?) -> Unit,
)

/** A column of radio buttons of which the one whose value equals [selectedOption] is selected. */
@Composable
fun <T> UnstyledRadioGroup(
    selectedOption: T?,
    onSelectedOptionChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    content: @Composable RadioGroupScope.() -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val scope = RadioGroupScope(selectedOption) { onSelectedOptionChange(it as T) }
    Column(
        modifier
            .selectableGroup()
            .then(if (accessibilityLabel == null) Modifier else Modifier.semantics { contentDescription = accessibilityLabel }),
    ) {
        scope.content()
    }
}

/** What a radio button's content can read. */
class RadioButtonScope internal constructor(val selected: Boolean, scope: BoxScope) : BoxScope by scope

/** Selects [value] in its group when pressed. */
@Composable
fun <T> RadioGroupScope.RadioButton(
    value: T,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RadioButtonScope.() -> Unit,
) {
    val selected = value == selectedOption
    Box(modifier.selectable(selected, enabled, Role.RadioButton) { onSelect(value) }) {
        RadioButtonScope(selected, this).content()
    }
}

/** The radio button's mark: shown only while the button is selected. */
@Composable
fun RadioButtonScope.SelectedIndicator(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    if (selected) Box(modifier, content = content)
}
