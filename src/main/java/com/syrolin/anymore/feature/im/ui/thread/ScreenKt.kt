package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.message_input_hint
import anymore.feature_im.generated.resources.send
import anymore.feature_im.generated.resources.sticker
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.ui.auth.AppAuthTextField
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

private val ThreadInputIconSize = 24.dp

// Compact input bar of the thread screen: emoji button, image pick button,
// text field and the optional send button.
@Composable
private fun CompactThreadInputArea(
    inputText: String,
    isSending: Boolean,
    onInputChanged: (String) -> Unit,
    onSend: (String) -> Unit,
    onToggleStickerPicker: () -> Unit,
    onPickImage: (fileName: String, base64Data: String) -> Unit
) {
    val colors = AppTheme.colors
    val focusManager = LocalFocusManager.current
    // The state takes inputText only when first remembered, so later changes to inputText do not
    // reset what the field shows.
    val state = rememberTextFieldState(inputText)
    // Reads the field state rather than inputText, so whitespace-only text such as "   " trims to
    // empty and cannot be sent.
    val canSend = !isSending && state.text.toString().trim().isNotEmpty()
    // When this is off, no send button is drawn and sending is left to the keyboard's Send action.
    val imShowSendButton = AppPreferences.imShowSendButton
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.card),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draws a 1 dp divider between the content above and the input row.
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
            val onEmojiClick = remember(focusManager, onToggleStickerPicker) {
                {
                    // Focus is cleared before the picker toggles, so the text field no longer
                    // holds focus while the picker is shown.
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
            // Image picking is blocked while a send is in progress; the emoji button stays active.
            ImagePickButton(
                enabled = !isSending,
                iconSize = ThreadInputIconSize,
                buttonHeight = AppSize.Button.heightLg,
                onPickImage = onPickImage
            )
            // weight(1f) gives the field all the row width left after the fixed-size buttons.
            AppAuthTextField(
                value = inputText,
                onValueChange = onInputChanged,
                modifier = Modifier.weight(1f),
                placeholder = stringResource(Res.string.message_input_hint),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActionHandler = remember(canSend, onSend, state) {
                    KeyboardActionHandler {
                        trySend(canSend, onSend, state)
                    }
                },
                state = state
            )
            if (imShowSendButton) {
                // Same keys as the keyboard handler, so the button and the IME Send action see the
                // same canSend.
                val onSendClick = remember(canSend, onSend, state) {
                    {
                        trySend(canSend, onSend, state)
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
