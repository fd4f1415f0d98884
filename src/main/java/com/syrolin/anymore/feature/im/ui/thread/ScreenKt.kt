/*
 * Draws the message composer for a thread in two forms: a compact single-line bar and a desktop
 * layout with a toolbar above a multi-line field. Each form keeps its own TextFieldState, seeded
 * from inputText. Each derives canSend from not isSending plus non-blank text, and only sends when
 * canSend holds. The desktop form also keeps its field state and the caller's inputText in step in
 * both directions, without echoing values back. In both forms the sticker button clears focus
 * before toggling the picker, and the send button appears only when
 * AppPreferences.imShowSendButton is set.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.message_input_hint
import anymore.feature_im.generated.resources.send
import anymore.feature_im.generated.resources.sticker
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.ui.primitive.UiTextField
import com.syrolin.anymore.ui.auth.AppAuthTextField
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.withAppFontFamily
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Icon size for the compact bar; each icon sits centred in a larger AppSize.Button.heightLg hit
 * box.
 */
private val ThreadInputIconSize = 24.dp

// Compact input bar of the thread screen: emoji button, image pick button,
// text field and the optional send button.
@Composable
internal fun CompactThreadInputArea(
    inputText: String,
    isSending: Boolean,
    onInputChanged: (String) -> Unit,
    onSend: (String) -> Unit,
    onToggleStickerPicker: () -> Unit,
    onPickImage: (fileName: String, base64Data: String) -> Unit
) {
    val colors = AppTheme.colors
    val focusManager = LocalFocusManager.current
    // Seeded from inputText once; later changes to inputText are not copied into this state
    // anywhere in this function.
    val state = rememberTextFieldState(inputText)
    // Whitespace-only input cannot be sent: "  " trims to "" and gives false. The text actually
    // sent is still the untrimmed field text.
    val canSend = !isSending && state.text.toString().trim().isNotEmpty()
    // Read on every recomposition, so the send button appears or disappears with the preference.
    val imShowSendButton = AppPreferences.imShowSendButton
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.card),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.border.default)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.md, vertical = AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm)
        ) {
            // The lambda is rebuilt only when the focus manager or callback changes. Focus is
            // cleared before the picker is toggled, so the text field is no longer focused while
            // the picker is in use.
            val onEmojiClick = remember(focusManager, onToggleStickerPicker) {
                {
                    focusManager.clearFocus()
                    onToggleStickerPicker()
                }
            }
            Box(
                modifier = Modifier
                    .size(AppSize.Button.heightLg)
                    .clickable(onClick = onEmojiClick),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(AppIcons.Im.emoji),
                    contentDescription = stringResource(Res.string.sticker),
                    modifier = Modifier.size(ThreadInputIconSize),
                    colorFilter = ColorFilter.tint(colors.icon.secondary)
                )
            }
            ImagePickButton(
                enabled = !isSending,
                iconSize = ThreadInputIconSize,
                hitSize = AppSize.Button.heightLg,
                onPick = onPickImage
            )
            // Receives both the caller's inputText/onInputChanged pair and the local state.
            // canSend is read from that local state.
            AppAuthTextField(
                value = inputText,
                onValueChange = onInputChanged,
                modifier = Modifier.weight(1f),
                placeholder = stringResource(Res.string.message_input_hint),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                onKeyboardAction = remember(canSend, onSend, state) {
                    KeyboardActionHandler {
                        compactThreadInputAreaTrySend(canSend, onSend, state)
                    }
                },
                fieldState = state
            )
            if (imShowSendButton) {
                // Keyed like the keyboard handler, so the click sees the current canSend rather
                // than the value from the first composition.
                val onSendClick = remember(canSend, onSend, state) {
                    {
                        compactThreadInputAreaTrySend(canSend, onSend, state)
                    }
                }
                Box(
                    modifier = Modifier
                        .size(AppSize.Button.heightLg)
                        .clickable(enabled = canSend, onClick = onSendClick),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(AppIcons.Im.send),
                        contentDescription = stringResource(Res.string.send),
                        modifier = Modifier
                            .size(ThreadInputIconSize)
                            .alpha(if (canSend) 1f else 0.4f),
                        colorFilter = ColorFilter.tint(colors.icon.secondary)
                    )
                }
            }
        }
    }
}

private val DesktopInputMinHeight = 96.dp
private val DesktopToolbarIconSize = 18.dp
/**
 * Fixed toolbar row height; the icons are vertically centred in it.
 */
private val DesktopComposerToolbarHeight = 38.dp
/**
 * Width kept free at the end of the text area when the send button is shown. This stops typed text
 * from running under the bottom-end button.
 */
private val DesktopSendButtonReserve = 64.dp

/**
 * Each toolbar hit box is grown by this amount on every side, and the row's padding and spacing
 * shrink to match. Worked example: with the 18dp icon the box is 26dp. The first icon's visible
 * edge lands at (md − 4) + 4 = md, and the gap between icons is (sm − 8) + 4 + 4 = sm.
 */
private val DesktopComposerToolInset = 4.dp

/**
 * Does nothing when sending is not allowed. Otherwise it passes the whole field text, untrimmed,
 * to onSend. It does not clear the field itself.
 */
private fun compactThreadInputAreaTrySend(canSend: Boolean, onSend: (String) -> Unit, state: TextFieldState) {
    if (!canSend) return
    onSend(state.text.toString())
}

/**
 * Desktop composer: a toolbar row of sticker and image buttons above a multi-line field, with the
 * send button at the bottom end. Text moves both ways between textFieldState and the caller's
 * inputText.
 */
@Composable
internal fun DesktopThreadInputArea(
    inputText: String,
    isSending: Boolean,
    onInputChanged: (String) -> Unit,
    onSend: (String) -> Unit,
    onToggleStickerPicker: () -> Unit,
    onPickImage: (content: String, cacheKey: String) -> Unit,
) {
    val colors = AppTheme.colors
    val focusManager = LocalFocusManager.current
    val textFieldState = rememberTextFieldState(inputText)
    // Shared with UiTextField so the placeholder can react to whether the field is focused.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // These wrappers let the collector started once below read the current inputText and callback
    // without being restarted.
    val latestInputText by rememberUpdatedState(inputText)
    val latestOnInputChanged by rememberUpdatedState(onInputChanged)

    val canSend = !isSending && textFieldState.text.toString().trim().isNotEmpty()
    val showSendButton = AppPreferences.imShowSendButton
    val inputHintText = stringResource(Res.string.message_input_hint)
    // Space is reserved at the text end only when the send button is shown; otherwise the text can
    // use the full width.
    val textEndReserve = if (showSendButton) DesktopSendButtonReserve else 0.dp

    // Pushes caller-driven changes into the field. For example, if the caller resets inputText to
    // "" while the field holds "hello", the field text is replaced with "". Nothing is replaced
    // when the two already match, so text typed locally is not overwritten by its own echo.
    LaunchedEffect(inputText) {
        val textStateText = textFieldState.text.toString()
        if (textStateText != inputText) {
            textFieldState.edit { replace(0, length, inputText) }
        }
    }
    // Keyed on the remembered state, so this collector runs for the life of the composable. A
    // value equal to inputText is not reported, so a value just pushed in by the effect above is
    // not sent back to the caller.
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }
            .distinctUntilChanged()
            .collect { value ->
                if (value != latestInputText) latestOnInputChanged(value)
            }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.card),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colors.border.default),
        )
        // —— 工具栏 ——
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(DesktopComposerToolbarHeight)
                .padding(horizontal = AppSpacing.md - DesktopComposerToolInset),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm - DesktopComposerToolInset * 2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 表情贴纸
            val iconShape = ContinuousRoundedCornerShape(AppTheme.radius.xs)
            Box(
                modifier = Modifier
                    .size(DesktopToolbarIconSize + DesktopComposerToolInset * 2)
                    .clip(iconShape)
                    .appHoverHighlight(shape = iconShape)
                    .clickable {
                        // Focus is cleared first, as in the compact bar, so the field is no longer
                        // focused while the picker is in use.
                        focusManager.clearFocus()
                        onToggleStickerPicker()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(AppIcons.Im.emoji),
                    contentDescription = stringResource(Res.string.sticker),
                    modifier = Modifier.size(DesktopToolbarIconSize),
                    colorFilter = ColorFilter.tint(colors.icon.secondary),
                )
            }
            // 图片选择
            ImagePickButton(
                !isSending,
                DesktopToolbarIconSize,
                DesktopToolbarIconSize + DesktopComposerToolInset * 2,
                onPickImage,
            )
        }

        // —— 输入区 ——
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colors.border.default.copy(alpha = colors.border.default.alpha * 0.4f)),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = DesktopInputMinHeight)
                .padding(horizontal = AppSpacing.md, vertical = AppSpacing.sm),
            contentAlignment = Alignment.TopStart,
        ) {
            // 发送按钮右侧预留边距，避免键入文字与之重叠
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = DesktopInputMinHeight)
                    .padding(end = textEndReserve),
                contentAlignment = Alignment.TopStart,
            ) {
                // The hint is drawn underneath the field and only while the field is both empty
                // and unfocused, so it disappears as soon as the field gains focus.
                if (textFieldState.text.isEmpty() && !isFocused) {
                    AppText(
                        text = inputHintText,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.bodyMedium,
                        color = colors.text.placeholder,
                    )
                }
                // The text colour is set here because the field gets no other colour for its text.
                val textStyle = AppTheme.typography.bodyMedium.withAppFontFamily()
                    .copy(color = colors.text.primary)
                val cursorBrush = SolidColor(colors.text.primary)
                UiTextField(
                    state = textFieldState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = DesktopInputMinHeight)
                        .onPreviewKeyEvent { keyEvent ->
                            val isEnter = keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Enter
                            // Plain Enter on key-down is consumed even when canSend is false, so
                            // it never inserts a line break. Shift+Enter and every other key fall
                            // through to the field, which inserts the newline that
                            // TextFieldLineLimits.Default permits.
                            if (isEnter && !keyEvent.isShiftPressed) {
                                desktopThreadInputAreaTrySend(canSend, onSend, textFieldState)
                                true
                            } else {
                                false
                            }
                        },
                    textStyle = textStyle,
                    cursorBrush = cursorBrush,
                    lineLimits = TextFieldLineLimits.Default,
                    interactionSource = interactionSource,
                )
            }

            // 发送按钮（底部固定）
            if (showSendButton) {
                val sendShape = ContinuousRoundedCornerShape(AppTheme.radius.xs)
                // The button is the link colour when sending is allowed and the placeholder colour
                // otherwise. animateColorAsState fades between the two.
                val targetSendBg = if (canSend) {
                    colors.text.link
                } else {
                    colors.text.placeholder
                }
                val sendBackground by animateColorAsState(
                    targetValue = targetSendBg,
                    animationSpec = AppMotion.standard(),
                    label = "desktopSendButton",
                )
                // Aligned to the bottom end of the outer box. This lands inside the strip kept
                // free by textEndReserve, so it does not cover typed text.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .clip(sendShape)
                        .background(sendBackground, sendShape)
                        .clickable(enabled = canSend, onClick = {
                            desktopThreadInputAreaTrySend(canSend, onSend, textFieldState)
                        })
                        .padding(horizontal = AppSpacing.md, vertical = 5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label is drawn in fixed white over both the enabled and disabled
                    // backgrounds.
                    AppText(
                        text = stringResource(Res.string.send),
                        style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
                        color = Color.White,
                    )
                }
            }
        }
    }
}
