// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the icon.
package com.melvaro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** Draws [painter] untinted, at 24dp where it has no size of its own. */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) {
    val sized = if (painter.intrinsicSize == Size.Unspecified) Modifier.size(24.dp) else Modifier
    Image(painter, contentDescription, sized.then(modifier))
}
