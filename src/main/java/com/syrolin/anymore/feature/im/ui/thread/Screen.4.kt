package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
private fun ThreadAvatar(
    title: String,
    avatarUrl: String,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // Takes the title's first character, uppercased; an empty title or a leading space gives "?",
    // so "alice" shows "A" and " bob" shows "?".
    val letter = title.firstOrNull()?.uppercaseChar()?.toString().orEmpty().ifBlank { "?" }
    // Clip and border share CircleShape so the image and the letter fallback have the same round
    // outline.
    val avatarModifier = modifier
        .size(size)
        .clip(CircleShape)
        .border(0.5.dp, colors.border.default.copy(alpha = 0.4f), CircleShape)
    // A whitespace-only URL counts as missing and never starts an image load.
    if (avatarUrl.isNotBlank()) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = title,
            modifier = avatarModifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        // No avatar image: show the first letter of the title instead
        Box(
            modifier = avatarModifier.background(colors.fill.fill2),
            contentAlignment = Alignment.Center,
        ) {
            // The letter scales with the avatar: 0.42 of its size, so 40.dp gives 16.8.sp.
            AppText(
                text = letter,
                style = AppTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = (size.value * 0.42f).sp,
                ),
                color = colors.text.secondary,
            )
        }
    }
}

// Prefers the signature, falls back to "@username", or null when both are blank.
private fun headerSubtitle(
    username: String,
    signature: String,
): String? {
    // Whitespace-only values count as empty, and the returned text is trimmed: username " bob "
    // gives "@bob".
    val normalizedSignature = signature.trim()
    if (normalizedSignature.isNotEmpty()) return normalizedSignature

    val normalizedUsername = username.trim()
    if (normalizedUsername.isNotEmpty()) return "@$normalizedUsername"

    return null
}

@Composable
private fun ThreadInputArea(
    inputText: String,
    isSending: Boolean,
    onInputChanged: (String) -> Unit,
    onSend: (String) -> Unit,
    onToggleStickerPicker: () -> Unit,
    onDismissStickerPicker: () -> Unit,
    onPickImage: (bytes: String, fileName: String) -> Unit,
    onMessage: (String) -> Unit,
) {
    // The Android composer wins regardless of width class, and only it receives
    // onDismissStickerPicker and onMessage.
    if (usesAndroidChatComposer()) {
        AndroidThreadInputArea(
            inputText = inputText,
            isSending = isSending,
            onInputChanged = onInputChanged,
            onSend = onSend,
            onToggleStickerPicker = onToggleStickerPicker,
            onDismissStickerPicker = onDismissStickerPicker,
            onPickImage = onPickImage,
            onMessage = onMessage,
        )
        return
    }

    // Every width class other than Compact uses the desktop input area.
    if (AppTheme.layoutWidthClass == AppLayoutWidthClass.Compact) {
        CompactThreadInputArea(
            inputText = inputText,
            isSending = isSending,
            onInputChanged = onInputChanged,
            onSend = onSend,
            onToggleStickerPicker = onToggleStickerPicker,
            onPickImage = onPickImage,
        )
    } else {
        DesktopThreadInputArea(
            inputText = inputText,
            isSending = isSending,
            onInputChanged = onInputChanged,
            onSend = onSend,
            onToggleStickerPicker = onToggleStickerPicker,
            onPickImage = onPickImage,
        )
    }
}
