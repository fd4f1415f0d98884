// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the button, the checkbox and
// the switch; each draws nothing itself and takes its look from the content.
package com.melvaro

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A pressable box: runs [onClick] when pressed, unless disabled. */
@Composable
fun UnstyledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = LocalIndication.current,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier.clickable(interactionSource, indication, enabled, role = Role.Button, onClick = onClick),
        contentAlignment = contentAlignment,
        content = content,
    )
}

private fun Modifier.label(accessibilityLabel: String?): Modifier =
    if (accessibilityLabel == null) this else semantics { contentDescription = accessibilityLabel }

/** What a checkbox's content can read. */
class CheckboxScope internal constructor(val checked: Boolean)

/** A box that toggles [checked] through [onCheckedChange] when pressed. */
@Composable
fun UnstyledCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    accessibilityLabel: String? = null,
    content: @Composable CheckboxScope.() -> Unit,
) {
    Box(
        modifier
            .toggleable(checked, interactionSource, null, enabled, Role.Checkbox, onCheckedChange)
            .label(accessibilityLabel),
    ) {
        CheckboxScope(checked).content()
    }
}

/** The checkbox's mark: the box always shows, [content] only while checked. */
@Composable
fun CheckboxScope.CheckedIndicator(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (checked) content()
    }
}

/** What a switch's content can read. */
class SwitchScope internal constructor(val checked: Boolean)

/** A switch: toggles [checked] through [onCheckedChange] when pressed. */
@Composable
fun UnstyledSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable SwitchScope.() -> Unit,
) {
    Box(modifier.toggleable(checked, interactionSource, null, enabled, Role.Switch, onCheckedChange)) {
        SwitchScope(checked).content()
    }
}

/** The switch's track, inside which its thumb slides. */
class TrackScope internal constructor(val checked: Boolean, scope: BoxScope) : BoxScope by scope

@Composable
fun SwitchScope.Track(modifier: Modifier = Modifier, content: @Composable TrackScope.() -> Unit) {
    Box(modifier) { TrackScope(checked, this).content() }
}

/** The switch's thumb: sits at the track's start when off and slides to its end with [motion] when on. */
@Composable
fun TrackScope.SwitchThumb(
    modifier: Modifier = Modifier,
    motion: AnimationSpec<Float> = spring(),
    content: @Composable BoxScope.() -> Unit,
) {
    val bias by animateFloatAsState(if (checked) 1f else -1f, motion, label = "switchThumb")
    Box(Modifier.align(BiasAlignment(bias, 0f)).then(modifier), content = content)
}
