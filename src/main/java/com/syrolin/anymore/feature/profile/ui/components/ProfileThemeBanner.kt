/*
 * Draws a theme's banner image in a full-width box sized by an aspect ratio, cropping the image to
 * fill that box. A vertical gradient from transparent to 35% black is laid over the image.
 * useDesktopAspect picks which ratio the box uses.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import com.syrolin.anymore.feature.profile.ui.desktopAspectRatio
import com.syrolin.anymore.feature.profile.ui.bannerResource
import com.syrolin.anymore.service.user.domain.ProfileTheme
import org.jetbrains.compose.resources.painterResource

@Composable
internal fun ProfileThemeBanner(
    theme: ProfileTheme,
    modifier: Modifier = Modifier,
    useDesktopAspect: Boolean = false,
) {
    // The desktop ratio comes from desktopAspectRatio; otherwise the theme's own aspectRatio
    // is used.
    val aspectRatio = if (useDesktopAspect) {
        theme.desktopAspectRatio
    } else {
        theme.aspectRatio
    }
    // clipToBounds stops the Crop-scaled image from drawing outside the box that the aspect ratio
    // sizes.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .clipToBounds(),
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(theme.bannerResource()),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // matchParentSize gives this overlay the Box's measured size, so the gradient spans the
        // whole banner and darkens only toward the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.35f),
                        ),
                    ),
                ),
        )
    }
}
