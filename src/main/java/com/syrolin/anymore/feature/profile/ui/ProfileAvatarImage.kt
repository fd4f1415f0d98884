/*
 * Shows a circular avatar: the image loaded from the URL or, when there is none, the display
 * name's first letter in uppercase. A LaunchedEffect fills the image state, which is keyed on the
 * URL, and a DisposableEffect keyed on the same value closes each image. The Box paints a filled
 * circle behind its content and clips that content to a circle.
 */
package com.syrolin.anymore.feature.profile.ui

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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource

@Composable
internal fun ProfileAvatarImage(
    url: String,
    displayName: String,
    modifier: Modifier = Modifier,
) {
    // Keyed on url, so a new URL restarts from null and the letter shows until loading finishes.
    var decoded by remember(url) { mutableStateOf<Decoded?>(null) }
    // Each image is closed when it is replaced or when the avatar leaves composition.
    DisposableEffect(decoded) {
        // Captured now so that onDispose closes this image, not whatever the state holds later.
        val held = decoded
        onDispose { held?.close() }
    }
    LaunchedEffect(url) {
        decoded?.close()
        // A blank URL skips loading and keeps the letter fallback.
        decoded = url.takeIf { it.isNotBlank() }?.let { Image.load(ImageSource.Url(it)) }
    }

    val secondary = AppTheme.semantic.fillSecondary
    Box(
        modifier =
            modifier
                .drawBehind { circleBackground(secondary) }
                .clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The local copy lets the compiler smart-cast the delegated state to non-null.
        val currentDecoded = decoded
        if (currentDecoded != null) {
            ProfileDecodedAvatarImage(
                decoded = currentDecoded,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            AppText(
                text = displayName.firstOrNull()?.uppercaseChar()?.toString().orEmpty().ifBlank { "?" },
                style = AppTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}

private fun DrawScope.circleBackground(color: Color) {
    // The radius is half the shorter side, so in a 48×40 area the circle is 40 across and stays
    // inside.
    drawCircle(color = color, radius = size.minDimension / 2f)
}
