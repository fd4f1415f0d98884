/*
 * Draws the auth banner: a background image cropped into a fixed band, with a square wave image
 * laid over it. The wave is shifted so its arm rail sits exactly on the band's bottom edge. The
 * outer box is made taller by the part of the wave below that rail, so that part is not cut off.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.auth_background

import org.jetbrains.compose.resources.painterResource

/**
 * Height of the clipped background band; the wave's rail is lined up with its bottom edge.
 */
private val BannerHeight = 240.dp

/**
 * Square size of the wave image; the overlap and the offset are both fractions of it.
 */
private val IpDisplaySize = 200.dp

// Vertical position of the wave's arm rail, as a fraction of the wave image height.
private val WaveArmRailYNorm = 0.8515625f

@Composable
fun AppAuthBanner(modifier: Modifier = Modifier) {
    // Part of the wave below its rail: 200dp × (1 − 0.8515625) = 29.6875dp.
    val ipOverlap = IpDisplaySize * (1f - WaveArmRailYNorm)
    // 240 + 29.6875 = 269.6875dp, so the part of the wave that hangs below the band still gets
    // room in the layout.
    val totalHeight = BannerHeight + ipOverlap
    // 240 − 200 × 0.8515625 = 69.6875dp; adding the rail's own 170.3125dp puts it at 240, the
    // band's bottom.
    val waveTop = BannerHeight - IpDisplaySize * WaveArmRailYNorm

    Box(modifier.fillMaxWidth().height(totalHeight)) {
        // Clipping this inner box keeps the Crop-scaled background inside the 240dp band and out
        // of the overhang area.
        Box(
            Modifier
                .fillMaxWidth()
                .height(BannerHeight)
                .align(Alignment.TopCenter)
                .clipToBounds()
        ) {
            Image(
                painterResource(Res.drawable.auth_background),
                contentDescription = null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Drawn after the background so it paints on top; it sits outside the clipped box, so its
        // lower part may extend below the band.
        AppAuthWaveImage(
            Modifier
                .size(IpDisplaySize)
                .align(Alignment.TopCenter)
                .offset(y = waveTop)
        )
    }
}
