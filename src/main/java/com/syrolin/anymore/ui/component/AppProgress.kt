/*
 * Small themed UI pieces: a divider line, a coloured surface, a linear progress bar, a spinning
 * arc and a centred loading indicator. Default colours are read from AppTheme, and each piece is
 * drawn with Box or Canvas. The Float overload of the progress bar wraps its value in a lambda and
 * hands it to the lambda overload. The loading indicator places the circular spinner inside a
 * centred Box.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme
import androidx.compose.ui.Alignment

@Composable
fun AppDivider(
	modifier: Modifier = Modifier,
	thickness: Dp = 1.dp,
	color: Color = AppTheme.colors.border.divider
) {
	Box(
		modifier = modifier
			.fillMaxWidth()
			.height(thickness)
			.background(color)
	)
}

@Composable
fun AppSurface(
	modifier: Modifier = Modifier,
	color: Color = AppTheme.colors.screen.card,
	content: @Composable () -> Unit
) {
	Box(
		modifier = modifier.background(color)
	) {
		content()
	}
}

@Composable
fun AppLinearProgress(
	progress: () -> Float,
	modifier: Modifier = Modifier
		.fillMaxWidth()
		.height(4.dp),
	color: Color = AppTheme.colors.theme.primary,
	trackColor: Color = AppTheme.colors.fill.fill2
) {
	// Progress is clamped to 0..1 before use, so 1.4 draws a full bar and -0.2 draws an empty one.
	val p = progress().coerceIn(0f, 1f)
	Box(
		modifier = modifier
			.fillMaxWidth()
			.height(4.dp)
			.clip(ContinuousRoundedCornerShape(999.dp))
			.background(trackColor)
	) {
		// The fill takes fraction p of the track's width, so p = 0.25 on a 200px track fills 50px
		// over trackColor.
		Box(
			modifier = Modifier
				.fillMaxWidth(p)
				.fillMaxHeight()
				.clip(ContinuousRoundedCornerShape(999.dp))
				.background(color)
		)
	}
}

@Composable
fun AppLinearProgress(
	progress: Float,
	modifier: Modifier = Modifier
		.fillMaxWidth()
		.height(4.dp),
	color: Color = AppTheme.colors.theme.primary,
	trackColor: Color = AppTheme.colors.fill.fill2
) = AppLinearProgress(
	progress = { progress },
	modifier = modifier,
	color = color,
	trackColor = trackColor
)

@Composable
fun AppCircularProgress(
	modifier: Modifier = Modifier,
	color: Color = AppTheme.colors.theme.primary,
	strokeWidth: Dp = 2.dp,
	size: Dp = 24.dp
) {
	val infinite = rememberInfiniteTransition(label = "appCircularProgress")
	// Rotation runs linearly from 0 to 360 degrees every 900 ms and then restarts, so the
	// 270-degree arc turns at a steady speed.
	val rotation = infinite.animateFloat(
		initialValue = 0f,
		targetValue = 360f,
		animationSpec = infiniteRepeatable(tween(durationMillis = 900, easing = LinearEasing)),
		label = "rotation"
	)
	Canvas(modifier = modifier.size(size)) {
		val strokePx = strokeWidth.toPx()
		// Using the smaller side keeps the arc circular: on a 40×24 canvas the diameter is 24,
		// left is 8 and top is 0.
		val diameter = minOf(this.size.width, this.size.height)
		// A canvas with zero width or height draws nothing.
		if (diameter <= 0f) return@Canvas
		// Center a square arc inside the canvas bounds
		val left = (this.size.width - diameter) / 2f
		val top = (this.size.height - diameter) / 2f
		drawArc(
			color = color,
			startAngle = rotation.value,
			sweepAngle = 270f,
			useCenter = false,
			topLeft = Offset(left, top),
			size = Size(diameter, diameter),
			style = Stroke(width = strokePx, cap = StrokeCap.Round)
		)
	}
}

/** The app's spinner, centred in the space it is given. */
@Composable
fun AppLoadingIndicator(modifier: Modifier = Modifier) {
	Box(modifier = modifier, contentAlignment = Alignment.Center) {
		// The spinner keeps its defaults of 24.dp and the primary colour, and the modifier only
		// affects the centring box.
		AppCircularProgress()
	}
}
