/*
 * Wraps the shared AppTextField for auth forms. Every argument is passed through unchanged, and
 * the only addition is a fixed minimum field height taken from the large button height. Callers
 * set text through value and onValueChange, with an optional fieldState forwarded alongside them.
 * How those inputs interact is decided inside AppTextField.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.theme.AppSize

/**
 * Tied to AppSize.Button.heightLg, so changing that theme value also resizes every auth text
 * field.
 */
private val AuthTextFieldMinHeight = AppSize.Button.heightLg

@Composable
internal fun AppAuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isSecure: Boolean = false,
    isError: Boolean = false,
    singleLine: Boolean = true,
    supportingText: String? = null,
    errorText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    inputTransformation: InputTransformation? = null,
    fieldState: TextFieldState? = null,
) {
    // fieldMinHeight is the one argument callers cannot set here; all others keep AppTextField's
    // meaning.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = placeholder,
        enabled = enabled,
        readOnly = readOnly,
        isSecure = isSecure,
        isError = isError,
        singleLine = singleLine,
        supportingText = supportingText,
        errorText = errorText,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        inputTransformation = inputTransformation,
        fieldMinHeight = AuthTextFieldMinHeight,
        fieldState = fieldState,
    )
}
