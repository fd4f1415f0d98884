/*
 * Shows a circular avatar for a relation. The image is loaded from the url, and until it arrives,
 * or when the url is blank, the avatar shows the display name's uppercased first letter on a
 * brand-colored background. The loaded Decoded is kept in state tied to the url, a disposable
 * effect closes it when it is replaced or left, and drawing it is handed to
 * RelationDecodedAvatarImage.
 */
package com.syrolin.anymore.feature.relations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
fun RelationAvatarImage(
    url: String,
    displayName: String,
    modifier: Modifier = Modifier,
) {
    // The state is rebuilt as null whenever url changes, so the old image disappears at once and
    // the letter shows until the new load finishes.
    val image = remember(url) { mutableStateOf<Decoded?>(null) }
    // Keyed on the held value, so a change or leaving composition runs onDispose and closes the
    // value captured at that time.
    DisposableEffect(image.value) {
        val current = image.value
        onDispose { current?.close() }
    }
    LaunchedEffect(url) {
        image.value?.close()
        // A blank url yields null without calling Image.load, so the letter fallback stays.
        image.value = url.takeIf { it.isNotBlank() }?.let { Image.load(ImageSource.Url(it)) }
    }
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AppTheme.semantic.brandPrimarySelected),
        contentAlignment = Alignment.Center,
    ) {
        val decoded = image.value
        if (decoded != null) {
            RelationDecodedAvatarImage(decoded = decoded, modifier = Modifier.fillMaxSize())
        } else {
            // For example, "anna" gives "A", while an empty name gives "" and a name starting with
            // a space gives " ", and both of those show "?".
            val initial = displayName.firstOrNull()?.uppercaseChar()?.toString().orEmpty()
            AppText(
                text = if (initial.isBlank()) "?" else initial,
                style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = AppTheme.colors.text.accent,
            )
        }
    }
}
