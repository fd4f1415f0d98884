// Stand-in for the haze-materials library (Maven Central serves haze 1.7.2 but not haze-materials-android):
// the two glass styles the profile header uses, built on haze's own HazeStyle and HazeTint.
package dev.chrisbanes.haze.materials

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

object CupertinoMaterials {
    /** A thin glass: strong blur, the container colour at low opacity. */
    fun ultraThin(containerColor: Color): HazeStyle = style(containerColor, 0.35f)

    /** A denser glass for cards: the container colour mostly opaque. */
    fun regular(containerColor: Color): HazeStyle = style(containerColor, 0.75f)

    private fun style(containerColor: Color, alpha: Float) = HazeStyle(
        backgroundColor = containerColor,
        tint = HazeTint(containerColor.copy(alpha = alpha)),
        blurRadius = 24.dp,
        noiseFactor = 0f,
    )
}
