/*
 * Draws a circular avatar that shows an image loaded from a URL or, until one is decoded, the
 * first letter of the display name. The decoded image is held in state that resets to null
 * whenever the URL changes. A launched effect then loads the image for the new URL. A disposable
 * effect closes each decoded value once it is replaced or the avatar leaves composition. The
 * platform-specific function declared at the end draws the image itself.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource

@Composable
internal fun CheckInAvatarImage(
    url: String,
    displayName: String,
    modifier: Modifier = Modifier,
) {
    // Keying on url drops the old image immediately, so the letter fallback shows while the new
    // image loads.
    var decoded by remember(url) { mutableStateOf<Decoded?>(null) }

    // Capturing the value in current makes onDispose close exactly the instance this effect saw,
    // when decoded changes or on leaving composition.
    DisposableEffect(decoded) {
        val current = decoded
        onDispose { current?.close() }
    }

    LaunchedEffect(url) {
        decoded?.close()
        // A blank URL skips Image.load and keeps null, so the letter shows.
        decoded = url.takeIf { it.isNotBlank() }
            ?.let { Image.load(ImageSource.Url(it)) }
    }

    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AppTheme.semantic.brandPrimarySecondary),
        contentAlignment = Alignment.Center,
    ) {
        val loaded = decoded
        if (loaded != null) {
            CheckInDecodedAvatarImage(loaded, Modifier.fillMaxSize())
        } else {
            // "anna" gives "A"; an empty name or one starting with whitespace becomes blank here,
            // so "?" is shown instead.
            val initial = displayName.firstOrNull()?.uppercaseChar()?.toString().orEmpty()
            AppText(
                text = initial.ifBlank { "?" },
                style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                color = AppTheme.colors.text.accent,
            )
        }
    }
}

@Composable
internal expect fun CheckInDecodedAvatarImage(
    decoded: Decoded,
    modifier: Modifier,
)
