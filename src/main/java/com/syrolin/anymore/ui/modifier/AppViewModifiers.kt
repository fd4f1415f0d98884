/*
 * Compose modifier extensions that apply theme-driven page backgrounds with optional radial glow
 * blobs, card chrome, row padding, hover highlights, shadows and a pop-in animation. Most of them
 * read AppTheme inside a @Composable call, so values follow the current theme. Card styling chains
 * shadow, clip, fill, border and padding in a fixed order. The shadow paths all lead to
 * dropShadow, except the focus glow, which strokes the shape outline instead.
 */
package com.syrolin.anymore.ui.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppAuroraBackground
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppDesignSkin
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppScanRowMetrics
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppShadowSpec
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.resolve

// iOS shadowRadius 换算为 Compose 阴影模糊半径的比例
private const val IOS_SHADOW_RADIUS_SCALE = 1.7f

@Composable
fun Modifier.appContentGutterPadding(): Modifier = padding(
    horizontal = AppTheme.layout.contentGutter,
    vertical = 0.dp
)

/**
 * The page colour is drawn first, and the glow layer is chained after it, so the blobs paint over
 * the page colour but under the content.
 */
@Composable
fun Modifier.appScreenBackground(showAurora: Boolean = true): Modifier {
    val colors = AppTheme.colors
    val skin = AppTheme.skin
    val base = background(colors.screen.page)
    val aurora = if (!showAurora) {
        Modifier
    } else {
        Modifier.drawBehind {
            // Each skin yields three tinted blobs: two near the top corners and one lower down,
            // with Soft using slightly stronger alphas than Holo.
            val specs = when (skin) {
                AppDesignSkin.Soft -> listOf(
                    AuroraSpec(colors.accent.pink.copy(alpha = 0.14f), 0.12f, 0.0f, 0.55f),
                    AuroraSpec(colors.accent.blue.copy(alpha = 0.12f), 0.88f, 0.06f, 0.48f),
                    AuroraSpec(colors.accent.cyan.copy(alpha = 0.08f), 0.50f, 1.0f, 0.65f),
                )
                AppDesignSkin.Holo -> listOf(
                    AuroraSpec(colors.accent.blue.copy(alpha = 0.10f), 0.15f, 0.0f, 0.60f),
                    AuroraSpec(colors.accent.pink.copy(alpha = 0.08f), 0.85f, 0.08f, 0.50f),
                    AuroraSpec(colors.accent.cyan.copy(alpha = 0.06f), 0.50f, 1.0f, 0.65f),
                )
            }
            specs.forEach { spec ->
                val colorsList = listOf(spec.color, Color.Transparent)
                // 两个坐标都按宽度缩放
                val center = Offset(
                    x = size.width * spec.centerX,
                    y = size.width * spec.centerY
                )
                // With a width of 400 px and a factor of 0.55, the radius is 220 px; past that
                // radius the gradient clamps to transparent, so filling the whole rect only tints
                // near the centre.
                val radius = size.width * spec.radiusFactor
                drawRect(
                    brush = Brush.radialGradient(
                        colors = colorsList,
                        center = center,
                        radius = radius
                    )
                )
            }
        }
    }
    return base.then(aurora)
}

/**
 * The fill colour is chosen in order: an explicit backgroundColor wins, then the glass fill or the
 * card colour. Shadow comes before clip so the shadow is not cut off. Background and border come
 * after clip so they follow the rounded shape. Padding comes last so the fill covers the padded
 * area.
 */
@Composable
fun Modifier.appCardStyle(
    contentPadding: Dp = AppSpacing.base,
    radius: Dp? = null,
    shadow: AppShadowLevel? = AppShadowLevel.Level1,
    useGlass: Boolean = true,
    backgroundColor: Color? = null
): Modifier {
    val colors = AppTheme.colors
    // A null radius falls back to the theme's xl radius.
    val r = radius ?: AppTheme.radius.xl
    val shape = ContinuousRoundedCornerShape(r)
    val fill = backgroundColor ?: if (useGlass) colors.fill.fill2 else colors.screen.card
    return this
        .appShadow(shadow, shape)
        .clip(shape)
        .background(fill)
        .border(1.dp, colors.border.default, shape)
        .padding(contentPadding)
}

@Composable
fun Modifier.appCornerRadius(radius: Dp): Modifier =
    clip(ContinuousRoundedCornerShape(radius))

/**
 * Gives the same page colour with no glow blobs.
 */
@Composable
fun Modifier.settingsScreenBackground(): Modifier = appScreenBackground(showAurora = false)

@Composable
fun Modifier.scanListRowStyle(
    density: AppDensity = AppDensity.Standard,
    selected: Boolean = false
): Modifier {
    val colors = AppTheme.colors
    // Padding is applied before the selected background, so the highlight fills only the area
    // inside the row padding.
    return padding(AppScanRowMetrics.rowPadding(density)).then(
        if (selected) Modifier.background(colors.nav.activeBackground) else Modifier
    )
}

@Composable
fun Modifier.actionListRowStyle(): Modifier =
    padding(AppScanRowMetrics.actionRowPadding)

@Composable
fun Modifier.appHoverSurface(cornerRadius: Dp? = null): Modifier {
    // Clipping uses the same shape as the highlight, so content and hover fill share one outline;
    // a null radius defaults to the theme's xs radius.
    val shape = ContinuousRoundedCornerShape(cornerRadius ?: AppTheme.radius.xs)
    return clip(shape).appHoverHighlight(shape = shape)
}

/**
 * hover 时在内容后方按形状绘制半透明高光。
 * 放在 padding/spacing **之前**，使 padding 外缘 hover 同样命中。
 */
@Composable
fun Modifier.appHoverHighlight(
    shape: Shape = ContinuousRoundedCornerShape(AppTheme.radius.sm),
    color: Color = AppTheme.colors.fill.fill2,
    enabled: Boolean = true
): Modifier {
    // The source is remembered so the hover state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // The alpha eases between 0 and 1; turning enabled off while hovered fades the highlight out
    // instead of removing it at once.
    val hoverAlpha by animateFloatAsState(
        targetValue = if (isHovered && enabled) 1f else 0f,
        animationSpec = AppMotion.standard(),
        label = "hoverHighlight"
    )
    return hoverable(interactionSource = interactionSource, enabled = enabled)
        .drawBehind {
            if (hoverAlpha > 0f) {
                val outline = shape.createOutline(size, layoutDirection, this)
                // The base alpha is scaled by progress, e.g. a fill alpha of 0.2 at hoverAlpha 0.5
                // draws at 0.1.
                drawOutline(
                    outline = outline,
                    color = color.copy(alpha = color.alpha * hoverAlpha)
                )
            }
        }
}

@Composable
fun Modifier.appListRowStyle(
    horizontal: Dp = AppSpacing.space4,
    vertical: Dp = AppSpacing.space2
): Modifier = padding(horizontal = horizontal, vertical = vertical)

/**
 * level 为 null 时不添加阴影；GlowFocus 绘制描边光晕，其余级别使用投影。
 */
@Composable
fun Modifier.appShadow(
    level: AppShadowLevel?,
    shape: Shape = ContinuousRoundedCornerShape(AppTheme.radius.xl)
): Modifier {
    // A null level returns the receiver unchanged.
    if (level == null) return this
    val spec = level.resolve()
    // The focus glow is a 1.5 dp stroke centred on the outline, so half of its width lies outside
    // the shape. All other levels go through appDropShadow and get its blur scaling.
    return if (level == AppShadowLevel.GlowFocus) {
        drawBehind {
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(
                outline = outline,
                color = spec.color,
                style = Stroke(width = 1.5.dp.toPx())
            )
        }
    } else {
        appDropShadow(shape, spec.color, spec.radius, spec.offsetY)
    }
}

/**
 * Unlike the level-based overload, this one needs no composition and passes the spec's blur,
 * spread and offsets through without the iOS scale. A zero or negative alpha adds nothing.
 */
fun Modifier.appShadow(
    spec: AppShadowSpec,
    shape: Shape,
    baseColor: Color = Color.Black
): Modifier {
    if (spec.alpha <= 0f) return this
    return this.dropShadow(
        shape = shape,
        shadow = Shadow(
            radius = spec.blurRadius,
            color = spec.color(baseColor),
            spread = spec.spreadRadius,
            offset = DpOffset(spec.offsetX, spec.offsetY)
        )
    )
}

fun Modifier.appDropShadow(
    shape: Shape,
    color: Color,
    blurRadius: Dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier {
    // A fully transparent colour adds no modifier.
    if (color.alpha <= 0f) return this
    // The blur is scaled and spread is fixed at zero, e.g. a blurRadius of 10 dp becomes 17 dp.
    return this.dropShadow(
        shape = shape,
        shadow = Shadow(
            radius = blurRadius * IOS_SHADOW_RADIUS_SCALE,
            color = color,
            spread = 0.dp,
            offset = DpOffset(offsetX, offsetY)
        )
    )
}

/** 出现时 scale initialScale→1 + opacity 0→1，spring(0.82, 400) */
@Composable
fun Modifier.appPopInOnAppear(initialScale: Float = 0.94f): Modifier {
    // Progress starts at 0 and is remembered. The effect keyed on Unit runs once each time the
    // element enters composition, so recompositions do not replay it.
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.82f,
                stiffness = 400f
            )
        )
    }
    return graphicsLayer {
        // Because the value is read inside the layer block, frames update the layer without
        // recomposing. The spring can overshoot past 1, so alpha is clamped but scale may briefly
        // exceed 1. With the default 0.94, t = 0.5 gives a scale of 0.97.
        val t = progress.value
        alpha = t.coerceIn(0f, 1f)
        val s = initialScale + (1f - initialScale) * t
        scaleX = s
        scaleY = s
    }
}

/** 顶层屏幕容器 — 背景色 + 可选 Aurora 光晕 */
@Composable
fun AppScreenBackground(
    showAurora: Boolean = true,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // This is the container form of appScreenBackground: the glow comes from the
    // AppAuroraBackground child rather than drawBehind.
    val colors = AppTheme.colors
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.screen.page),
        contentAlignment = Alignment.TopStart
    ) {
        // The glow is emitted before content, so content draws on top of it.
        if (showAurora) {
            AppAuroraBackground(modifier = Modifier.fillMaxSize())
        }
        content()
    }
}
