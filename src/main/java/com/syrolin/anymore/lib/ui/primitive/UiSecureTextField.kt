/*
 * Wraps Compose's BasicSecureTextField so callers can style a password-style input with a plain
 * composable lambda instead of a TextFieldDecorator object. Text is read from and written to the
 * caller-owned TextFieldState. Every other argument is passed straight through, with defaults of
 * one line, a black cursor, and briefly showing the most recently typed character before masking
 * it.
 */
package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

/**
 * The default interactionSource is remembered per call site, so it survives recomposition, and the
 * default decoration draws only the bare field with no border or placeholder.
 */
@Composable
fun UiSecureTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    cursorBrush: Brush = SolidColor(Color.Black),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    inputTransformation: InputTransformation? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textObfuscationMode: TextObfuscationMode = TextObfuscationMode.RevealLastTyped,
    decoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
) {
    BasicSecureTextField(
        state = state,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        inputTransformation = inputTransformation,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorator = object : TextFieldDecorator {
            @Composable
            override fun Decoration(innerTextField: @Composable () -> Unit) {
                // The caller's decoration must call its innerTextField argument, since that is
                // what draws the text and cursor; skipping it leaves the field invisible.
                decoration { innerTextField() }
            }
        },
        textObfuscationMode = textObfuscationMode,
    )
}
