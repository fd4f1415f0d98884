/*
 * Renders themed text inputs in two layers. The top layer is a value-and-callback field that keeps
 * a TextFieldState in step with a string the caller owns. Below it are plain and secure fields
 * that build focus, placeholder and line-limit flags and hand the state to UiTextField or
 * UiSecureTextField. Both of those delegate drawing to one private container, which picks border,
 * background and message colours from the error, focus and enabled flags. The value-based wrapper
 * resolves an optional clear button into the trailing slot. Two coroutine effects carry text in
 * both directions, joined by a revision counter.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.lib.ui.primitive.UiSecureTextField
import com.syrolin.anymore.lib.ui.primitive.UiTextField
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.withAppFontFamily
import kotlinx.coroutines.flow.distinctUntilChanged

/** 应用文本输入框。
 * 用于受控输入、校验提示、密码模式和可清空输入;责任边界是统一输入态颜色、状态反馈和文本展示。
 * 失败提示保持在输入框附近,不从组件层直接触发全局错误反馈。 */
@Composable
fun AppTextField(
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
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    clearable: Boolean = false,
    onClear: (() -> Unit)? = null,
    fieldMinHeight: Dp? = null,
    fieldState: TextFieldState? = null,
    cornerRadius: Dp? = null,
    unfocusedContainerColor: Color? = null,
) {
    // A caller-supplied fieldState is used directly. Otherwise value only seeds the remembered
    // state on first composition, and later changes to value reach the state through the first
    // effect below.
    val internalState = fieldState ?: rememberTextFieldState(value)
    val interactionSource = remember { MutableInteractionSource() }
    // The long-running collector below reads these holders, so it always sees the newest value and
    // callback without restarting when the caller recomposes with new lambdas.
    val latestValue = rememberUpdatedState(value)
    val latestOnValueChange = rememberUpdatedState(onValueChange)
    // Bumped after each reported edit so the effect below also reruns when value stays the same.
    val syncRevision = remember { mutableIntStateOf(0) }
    // 外部传入的值变化时同步到输入状态
    LaunchedEffect(value, syncRevision.intValue) {
        // The comparison skips edits when the texts already match, which stops a reported edit
        // from being written back. For example, the user types "ab", "ab" is reported, and the
        // parent passes "ab" back, so nothing is rewritten. If the parent keeps "a" instead, the
        // revision bump reruns this effect with value still "a", and the state is reset to "a".
        if (internalState.text.toString() != value) {
            // Replaces the whole buffer, from index 0 to the current length, with the external
            // value.
            internalState.edit { replace(0, length, value) }
        }
    }
    // 输入状态文本变化时回调外部
    LaunchedEffect(internalState) {
        // Emits the state's text whenever a snapshot changes it; distinctUntilChanged drops
        // repeated emissions of the same string.
        snapshotFlow { internalState.text.toString() }
            .distinctUntilChanged()
            .collect { text ->
                if (text != latestValue.value) {
                    // Only text that differs from the value the caller last passed in is reported.
                    latestOnValueChange.value(text)
                    // The revision must change even when the parent answers with an unchanged
                    // value. Otherwise the sync effect keys would not change and a rejected edit
                    // would stay in the field.
                    syncRevision.intValue++
                }
            }
    }
    // Only the untouched default Modifier is swapped for fillMaxWidth. Any modifier the caller
    // supplies is used as is, even one that sets no width.
    val containerModifier = if (modifier == Modifier) Modifier.fillMaxWidth() else modifier
    val lineLimits = if (singleLine) TextFieldLineLimits.SingleLine else TextFieldLineLimits.Default
    // Without onClear, clearing goes through onValueChange(""). The state is not edited here; it
    // empties once the parent passes "" back and the sync effect runs.
    val clearCallback = onClear ?: { onValueChange("") }
    // The trailing slot is resolved once, before the branch, so the secure and plain variants get
    // the same clear-button behaviour.
    val clearableTrailing = resolveClearableTrailing(
        state = internalState,
        enabled = enabled,
        readOnly = readOnly,
        clearable = clearable,
        onClear = clearCallback,
        trailingIcon = trailingIcon,
    )

    // Both branches receive identical arguments; isSecure only decides which inner field is used.
    if (isSecure) {
        AppSecureTextField(
            state = internalState,
            modifier = containerModifier,
            placeholder = placeholder,
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            supportingText = supportingText,
            errorText = errorText,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = onKeyboardAction,
            inputTransformation = inputTransformation,
            lineLimits = lineLimits,
            leadingIcon = leadingIcon,
            trailingIcon = clearableTrailing,
            interactionSource = interactionSource,
            fieldMinHeight = fieldMinHeight,
            cornerRadius = cornerRadius,
            unfocusedContainerColor = unfocusedContainerColor,
        )
    } else {
        AppTextField(
            state = internalState,
            modifier = containerModifier,
            placeholder = placeholder,
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            supportingText = supportingText,
            errorText = errorText,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = onKeyboardAction,
            inputTransformation = inputTransformation,
            lineLimits = lineLimits,
            leadingIcon = leadingIcon,
            trailingIcon = clearableTrailing,
            interactionSource = interactionSource,
            fieldMinHeight = fieldMinHeight,
            cornerRadius = cornerRadius,
            unfocusedContainerColor = unfocusedContainerColor,
        )
    }
}

/** 应用文本输入框。
 * 用于受控输入和校验提示;责任边界是统一输入态颜色、状态反馈和文本展示。
 * 失败提示保持在输入框附近,不从组件层直接触发全局错误反馈。 */
@Composable
fun AppTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    supportingText: String? = null,
    errorText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    inputTransformation: InputTransformation? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    fieldMinHeight: Dp? = null,
    cornerRadius: Dp? = null,
    unfocusedContainerColor: Color? = null,
) {
    val colors = AppTheme.colors
    // The same interactionSource is handed to UiTextField below, so the focus state read here
    // comes from that shared source.
    val isFocused = interactionSource.collectIsFocusedAsState().value
    // The placeholder hides as soon as the field gains focus, even while the text is still empty.
    val showPlaceholder = state.text.isEmpty() && !isFocused
    // Any limit other than SingleLine counts as multi-line, which switches the container to top
    // alignment and taller vertical padding.
    val multiline = lineLimits != TextFieldLineLimits.SingleLine

    AppTextFieldContainer(
        modifier = modifier,
        placeholder = placeholder,
        showPlaceholder = showPlaceholder,
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        isFocused = isFocused,
        supportingText = supportingText,
        errorText = errorText,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        fieldMinHeight = fieldMinHeight,
        cornerRadius = cornerRadius,
        unfocusedContainerColor = unfocusedContainerColor,
        multiLine = multiline,
        field = {
            UiTextField(
                state = state,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = AppTheme.typography.bodyMedium.withAppFontFamily().copy(
                    color = colors.text.primary,
                ),
                cursorBrush = SolidColor(colors.text.primary),
                lineLimits = lineLimits,
                keyboardOptions = keyboardOptions,
                onKeyboardAction = onKeyboardAction,
                inputTransformation = inputTransformation,
                interactionSource = interactionSource,
            )
        },
    )
}

/** 应用安全密码输入框。
 * 用于密码模式输入和校验提示;责任边界是统一输入态颜色、状态反馈和文本展示。
 * 失败提示保持在输入框附近,不从组件层直接触发全局错误反馈。 */
@Composable
fun AppSecureTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    supportingText: String? = null,
    errorText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    inputTransformation: InputTransformation? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    fieldMinHeight: Dp? = null,
    cornerRadius: Dp? = null,
    unfocusedContainerColor: Color? = null,
) {
    // Mirrors the plain variant step for step; only the inner field composable differs.
    val colors = AppTheme.colors
    val isFocused = interactionSource.collectIsFocusedAsState().value
    // As in the plain field, focus hides the placeholder even when nothing has been typed.
    val showPlaceholder = state.text.isEmpty() && !isFocused
    val multiline = lineLimits != TextFieldLineLimits.SingleLine

    // Shares the container with the plain field, so secure and plain inputs look the same apart
    // from how their text is shown.
    AppTextFieldContainer(
        modifier = modifier,
        placeholder = placeholder,
        showPlaceholder = showPlaceholder,
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        isFocused = isFocused,
        supportingText = supportingText,
        errorText = errorText,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        fieldMinHeight = fieldMinHeight,
        cornerRadius = cornerRadius,
        unfocusedContainerColor = unfocusedContainerColor,
        multiLine = multiline,
        field = {
            UiSecureTextField(
                state = state,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = AppTheme.typography.bodyMedium.withAppFontFamily().copy(
                    color = colors.text.primary,
                ),
                cursorBrush = SolidColor(colors.text.primary),
                keyboardOptions = keyboardOptions,
                onKeyboardAction = onKeyboardAction,
                inputTransformation = inputTransformation,
                interactionSource = interactionSource,
                lineLimits = lineLimits,
            )
        },
    )
}

/** 输入框外壳:焦点光晕、边框与背景、占位符、前后图标以及下方的提示或错误文本。 */
@Composable
private fun AppTextFieldContainer(
    modifier: Modifier,
    placeholder: String,
    showPlaceholder: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    isFocused: Boolean,
    supportingText: String?,
    errorText: String?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    fieldMinHeight: Dp? = null,
    cornerRadius: Dp? = null,
    unfocusedContainerColor: Color? = null,
    multiLine: Boolean = false,
    field: @Composable () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val shape = ContinuousRoundedCornerShape(cornerRadius ?: AppTheme.radius.md)
    // Precedence is error, then focus, then disabled. A focused field with isError true draws the
    // error border, and a disabled field with an error also shows the error colour.
    val borderColor = when {
        isError -> colors.fill.error
        isFocused -> colors.interactive.primary
        !enabled -> colors.border.subtle
        else -> colors.border.default
    }
    // Disabled beats focus. The caller's unfocusedContainerColor applies only when the field is
    // enabled and unfocused, and falls back to the input colour when null.
    val backgroundColor = when {
        !enabled -> colors.screen.input
        isFocused -> colors.screen.card
        else -> unfocusedContainerColor ?: colors.screen.input
    }
    // The focus halo is the primary interactive colour at 12% alpha, drawn outside the regular 1dp
    // border.
    val focusHaloColor = colors.interactive.primary.copy(alpha = 0.12f)
    // errorText wins over supportingText whenever it is non-null, regardless of isError. The
    // colour still follows isError, so errorText shown with isError false uses the secondary text
    // colour.
    val message = errorText ?: supportingText
    val messageColor = if (isError) colors.fill.error else colors.text.secondary

    Column(modifier = modifier) {
        // While focused, the outer box draws a 2dp halo at its edge and insets the row by 1dp. The
        // row therefore narrows by 2dp overall on focus, and its edge sits over the inner half of
        // the halo.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isFocused) {
                        Modifier
                            .border(2.dp, focusHaloColor, shape)
                            .padding(1.dp)
                    } else {
                        Modifier
                    },
                ),
        ) {
            // Modifier order matters here. Clipping and background use the same shape, the 1dp
            // border is drawn over the background, and padding comes last so it spaces the content
            // inside the border.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (fieldMinHeight != null) {
                            // Only a minimum is set, so multi-line content can still grow the row
                            // past fieldMinHeight.
                            Modifier.heightIn(min = fieldMinHeight)
                        } else {
                            Modifier
                        },
                    )
                    .clip(shape)
                    .background(backgroundColor, shape)
                    .border(1.dp, borderColor, shape)
                    .padding(
                        horizontal = AppSpacing.md,
                        vertical = if (multiLine) AppSpacing.md else AppSpacing.sm,
                    ),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = if (multiLine) Alignment.Top else Alignment.CenterVertically,
            ) {
                // Icons sit outside the weighted box, so they keep their natural size and the
                // field takes the remaining width.
                leadingIcon?.invoke()
                // The placeholder and the field share this box, so the placeholder is drawn in the
                // same area and the field is composed over it.
                Box(modifier = Modifier.weight(1f)) {
                    // An empty placeholder string renders nothing, even when showPlaceholder is
                    // true.
                    if (showPlaceholder && placeholder.isNotEmpty()) {
                        AppText(
                            text = placeholder,
                            style = typography.bodyMedium,
                            color = colors.text.placeholder,
                        )
                    }
                    // The field is always composed, even while the placeholder is showing, so
                    // focus and input keep working.
                    field()
                }
                trailingIcon?.invoke()
            }
        }
        // A null, empty or whitespace-only message adds no text row below the field.
        if (!message.isNullOrBlank()) {
            AppText(
                text = message,
                modifier = Modifier.padding(start = AppSpacing.xxs, top = AppSpacing.xs),
                style = typography.bodySmall,
                color = messageColor,
            )
        }
    }
}

/** 可清空且可编辑时,在尾部图标后追加清除按钮(仅在有文本时显示);否则原样返回尾部图标。 */
@Composable
private fun resolveClearableTrailing(
    state: TextFieldState,
    enabled: Boolean,
    readOnly: Boolean,
    clearable: Boolean,
    onClear: () -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
): (@Composable () -> Unit)? {
    // When the field is not clearable, is disabled, or is read-only, the caller's trailing icon is
    // returned unchanged, including null.
    if (!clearable || !enabled || readOnly) {
        return trailingIcon
    }

    // A new slot lambda is returned that reads state.text when it is composed. The clear mark then
    // appears and disappears as the text changes, while the caller's icon stays.
    return {
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs)) {
            trailingIcon?.invoke()
            // For example, typing "a" shows the ×, and tapping it calls onClear. With the default
            // callback, the × disappears only after the parent passes back "".
            if (state.text.isNotEmpty()) {
                AppText(
                    text = "×",
                    modifier = Modifier.uiClickable(
                        onClick = onClear,
                    ),
                    color = AppTheme.colors.text.secondary,
                )
            }
        }
    }
}
