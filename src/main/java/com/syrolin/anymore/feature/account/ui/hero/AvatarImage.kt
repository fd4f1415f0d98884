/*
 * Shows a circular avatar: the image at url is loaded into remembered Decoded state and drawn when
 * renderable, and otherwise the first letter of displayName is shown over a brand-colored circle.
 * The DisposableEffect is keyed on the current Decoded, so each value is closed when it is
 * replaced or the composable leaves.
 */
package com.syrolin.anymore.feature.account.ui.hero

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.CircleShape

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource

@Composable
fun AvatarImage(
  url: String,
  displayName: String,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  placeholderTextStyle: TextStyle =
    AppTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
) {
  // Keyed on url, so a new url starts from null and shows the placeholder until loading finishes.
  val decoded =
    remember(url) {
      mutableStateOf<Decoded?>(null)
    }
  DisposableEffect(decoded.value) {
    val image = decoded.value
    onDispose { image?.close() }
  }
  // A blank url skips loading and sets null, keeping the placeholder.
  LaunchedEffect(url) {
    decoded.value?.close()
    decoded.value =
      url.takeIf { it.isNotBlank() }?.let { Image.load(ImageSource.Url(it)) }
  }

  val backgroundColor = AppTheme.semantic.brandPrimarySelected
  Box(
    modifier =
      modifier
        .drawBehind {
          // The radius is half the smaller side, so the fill stays round even in a non-square box.
          drawCircle(
            color = backgroundColor,
            radius = size.minDimension / 2f,
          )
        }.clip(CircleShape),
    contentAlignment = Alignment.Center,
  ) {
    val current = decoded.value
    if (current != null && current.isRenderable()) {
      DecodedAvatarImage(
        decoded = current,
        modifier = Modifier.fillMaxSize(),
        contentDescription = contentDescription,
      )
    } else {
      // "alice" gives "A"; an empty or blank name gives a blank string, so "?" is shown.
      AppText(
        text = displayName.firstOrNull()?.uppercaseChar()?.toString().orEmpty().ifBlank { "?" },
        style = placeholderTextStyle,
        color = AppTheme.colors.text.accent,
      )
    }
  }
}
