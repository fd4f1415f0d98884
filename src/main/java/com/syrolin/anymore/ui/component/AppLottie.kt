/*
 * Renders a Lottie animation parsed from a JSON string as a Compose Image. The composition is
 * remembered per JSON string. A LaunchedEffect drives one shared animatable whenever the
 * composition or playback settings change, and the painter reads that animatable's progress to
 * draw each frame.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import io.github.alexzhirkevich.compottie.LottieClipSpec
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieAnimatable
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter

@Composable
fun AppLottie(
    animationJson: String,
    modifier: Modifier = Modifier,
    loopMode: AppLottieLoopMode = AppLottieLoopMode.Loop,
    animationSpeed: Float = 1f,
    endProgress: Float = 1f,
    replayToken: Int = 0,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Null until the JSON has been parsed; keyed on the string, so new JSON reloads it.
    val composition by rememberLottieComposition(animationJson) {
        LottieCompositionSpec.JsonString(animationJson)
    }
    val animatable = rememberLottieAnimatable()
    // Keeps the clip end inside Lottie's 0..1 range, e.g. 1.4 becomes 1 and -0.2 becomes 0.
    val clampedEndProgress = endProgress.coerceIn(0f, 1f)

    // replayToken is used only as a key: changing it cancels and restarts the effect, which
    // replays the animation.
    LaunchedEffect(composition, loopMode, animationSpeed, clampedEndProgress, replayToken) {
        // Nothing plays before loading; the effect reruns once the composition becomes non-null.
        val currentComposition = composition ?: return@LaunchedEffect
        when (loopMode) {
            AppLottieLoopMode.Loop -> {
                // Int.MAX_VALUE iterations keeps looping until a key change or leaving composition
                // cancels the effect.
                animatable.animate(
                    composition = currentComposition,
                    iterations = Int.MAX_VALUE,
                    speed = animationSpeed,
                    clipSpec = LottieClipSpec.Progress(0f, clampedEndProgress)
                )
            }

            AppLottieLoopMode.PlayOnce -> {
                // Restart from the beginning before playing a single iteration
                animatable.snapTo(currentComposition, progress = 0f)
                animatable.animate(
                    composition = currentComposition,
                    iterations = 1,
                    speed = animationSpeed,
                    clipSpec = LottieClipSpec.Progress(0f, clampedEndProgress)
                )
            }
        }
    }

    Image(
        painter = rememberLottiePainter(
            composition = composition,
            progress = { animatable.value }
        ),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
