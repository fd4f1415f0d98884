/*
 * A single-line search box composable: a rounded Row holds a leading search icon and a
 * BasicTextField, and a placeholder shows while the text is empty. The caller owns the text
 * through value and onValueChange. This composable only reports edits and never stores text
 * itself. One MutableInteractionSource is shared by the Row's clickable and the text field, and
 * its focus state switches the accent border. Up, Down, Enter and Escape presses are caught before
 * the text field handles them and go to callbacks, and the field's window bounds are reported each
 * time layout positions it.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.withAppFontFamily

@Suppress("CyclomaticComplexMethod")
@Composable
fun AppSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    height: Dp = AppSize.DesktopChrome.searchFieldHeight,
    onSubmit: () -> Unit = {},
    onMoveUp: () -> Unit = {},
    onMoveDown: () -> Unit = {},
    onEscape: () -> Unit = {},
    onFieldClick: () -> Unit = {},
    onBoundsInWindowChanged: (Rect) -> Unit = {},
    focusRequester: FocusRequester? = null,
) {
    val colors = AppTheme.colors
    val fieldInteractionSource = remember { MutableInteractionSource() }
    // The text field emits its focus interactions into the shared source, so this state follows
    // whether the text field is focused.
    val isFocused by fieldInteractionSource.collectIsFocusedAsState()
    // Unfocused, the border is the divider color at alpha 0, which draws nothing, so only the
    // focused state shows an outline.
    val borderColor = if (isFocused) colors.nav.accent else colors.border.divider.copy(alpha = 0f)
    // Keyed on the callback, so onGloballyPositioned gets the same lambda instance across
    // recompositions until the callback itself changes.
    val onBoundsChanged = remember(onBoundsInWindowChanged) {
        { coordinates: LayoutCoordinates -> onBoundsInWindowChanged(coordinates.boundsInWindow()) }
    }
    // Returning true consumes the key, so the single-line text field below never sees it. For
    // example, Enter calls onSubmit instead of reaching the field, and Up/Down do not move the
    // cursor.
    val onKeyEvent = remember(onMoveUp, onMoveDown, onSubmit, onEscape) {
        { keyEvent: KeyEvent ->
            when {
                // Only key-down counts. Key-up events return false and pass through, so one
                // physical press fires its callback once, not twice.
                keyEvent.type != KeyEventType.KeyDown -> false
                keyEvent.key == Key.DirectionUp -> {
                    onMoveUp()
                    true
                }
                keyEvent.key == Key.DirectionDown -> {
                    onMoveDown()
                    true
                }
                keyEvent.key == Key.Enter -> {
                    onSubmit()
                    true
                }
                keyEvent.key == Key.Escape -> {
                    onEscape()
                    true
                }
                else -> false
            }
        }
    }
    // The software keyboard's Search action goes to the same onSubmit as a hardware Enter press.
    val onSearchAction: KeyboardActionScope.() -> Unit = remember(onSubmit) { { onSubmit() } }
    val textStyle = AppFont.body.withAppFontFamily().copy(color = colors.text.primary)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
            .background(colors.fill.fill2)
            .border(1.dp, borderColor, ContinuousRoundedCornerShape(AppTheme.radius.sm))
            .onGloballyPositioned(onBoundsChanged)
            .clickable(
                interactionSource = fieldInteractionSource,
                indication = null,
                onClick = onFieldClick,
            )
            .onPreviewKeyEvent(onKeyEvent)
            .padding(horizontal = AppSpacing.md),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppTintedIcon(
            icon = AppIcons.Desktop.search,
            tint = colors.text.secondary,
        )
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
            singleLine = true,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = onSearchAction),
            interactionSource = fieldInteractionSource,
            cursorBrush = SolidColor(colors.nav.accent),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder and the inner text field share one Box, so the placeholder
                    // sits under the cursor. It disappears as soon as value has any character,
                    // while innerTextField is always placed.
                    if (value.isEmpty()) {
                        AppText(
                            text = placeholder,
                            style = AppFont.body,
                            color = colors.text.muted,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    innerTextField()
                }
            },
        )
    }
}
