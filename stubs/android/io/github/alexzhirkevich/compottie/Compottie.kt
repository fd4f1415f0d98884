// Stand-in for compottie (io.github.alexzhirkevich, not served): own code with the members the app
// calls, handing the work on to Airbnb's lottie-compose (com.airbnb.android:lottie-compose).
package io.github.alexzhirkevich.compottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.painter.Painter
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

typealias LottieComposition = com.airbnb.lottie.LottieComposition
typealias LottieAnimatable = com.airbnb.lottie.compose.LottieAnimatable

/** Where a composition comes from. */
class LottieCompositionSpec private constructor(internal val json: String) {
    companion object {
        fun JsonString(jsonString: String): LottieCompositionSpec = LottieCompositionSpec(jsonString)
    }
}

/** Which part of an animation plays. */
object LottieClipSpec {
    fun Progress(min: Float = 0f, max: Float = 1f): com.airbnb.lottie.compose.LottieClipSpec =
        com.airbnb.lottie.compose.LottieClipSpec.Progress(min, max)
}

/** The composition that [spec] gives, parsed off the main thread; null until it is ready or if it fails. */
@Composable
fun rememberLottieComposition(vararg keys: Any?, spec: suspend () -> LottieCompositionSpec): State<LottieComposition?> =
    produceState<LottieComposition?>(null, *keys) {
        val json = spec().json
        value = withContext(Dispatchers.Default) { LottieCompositionFactory.fromJsonStringSync(json, null).value }
    }

@Composable
fun rememberLottieAnimatable(): LottieAnimatable = com.airbnb.lottie.compose.rememberLottieAnimatable()

/** Draws [composition] at [progress]. */
@Composable
fun rememberLottiePainter(composition: LottieComposition?, progress: () -> Float): Painter =
    com.airbnb.lottie.compose.rememberLottiePainter(composition, progress())
