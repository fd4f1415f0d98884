/*
 * Shows a full-screen dialog that presents one check-in reward: a dimmed backdrop and a card
 * holding a header, a stage with an animated character over a glow image, a reward board with the
 * value and extra items, a subtitle and a confirm button. All sizes come from one
 * RewardModalMetrics value, derived from the dialog's width and switched to a tighter set below
 * 720dp. Two once-only effects run on entry. One loads the two WebP byte arrays, and each image
 * appears only after its bytes arrive. The other drives staggered Animatables that the
 * graphicsLayer blocks read. The backdrop, the close glyph, the button and the dialog's own
 * dismiss request all call the same onDismiss.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import anymore.feature_checkin.generated.resources.Res
import anymore.feature_checkin.generated.resources.checkin_reward_ok

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * The second control point's y of 1.56 is above 1, so the eased value passes the target before
 * settling. For example, a scale going from 0.82 to 1 briefly exceeds 1, which gives the pop.
 */
internal val PopEasing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)

/**
 * This curve has a higher overshoot (y 1.7) than PopEasing and is used only for the reward value's
 * scale.
 */
internal val ValuePopEasing = CubicBezierEasing(0.34f, 1.7f, 0.5f, 1f)

/**
 * Holds every dimension the modal and its board need. width, charMaxWidth, boardOverlap and
 * sparkleBottomInset follow the container width, while the paddings, radius and shadow are fixed
 * per compact flag.
 */
internal data class RewardModalMetrics(
    val width: Dp,
    val charMaxWidth: Dp,
    val boardOverlap: Dp,
    val sparkleBottomInset: Dp,
    val headerVerticalPadding: Dp,
    val headerHorizontalPadding: Dp,
    val horizontalPadding: Dp,
    val stageHorizontalPadding: Dp,
    val stageTopPadding: Dp,
    val subtitleTopPadding: Dp,
    val actionVerticalPadding: Dp,
    val boardCornerRadius: Dp,
    val boardHorizontalPadding: Dp,
    val boardVerticalPadding: Dp,
    val shadowRadius: Dp,
    val shadowYOffset: Dp,
    val compact: Boolean,
)

/**
 * Builds a fresh metrics value on each call from the compact flag and the available width. Only
 * the first four fields depend on the width.
 */
@Composable
private fun rememberRewardModalMetrics(
    compact: Boolean,
    containerWidth: Dp,
): RewardModalMetrics {
    // The card keeps this inset from each side of the container before the width is clamped.
    val sideInset = if (compact) 16.dp else 40.dp
    // The width is clamped to 280..400dp. For example, a compact 360dp container gives
    // 360-32=328dp, and a wide 1024dp one gives 944, capped to 400dp. A 250dp compact container
    // gives 218, raised to 280dp, so the card can be wider than its container there.
    val width = minOf(400.dp, maxOf(280.dp, containerWidth - sideInset * 2))
    // The character box is 64% of the card width, capped at 220dp. A 328dp card gives 209.92dp,
    // and a 400dp card gives 220dp.
    val charMaxWidth = minOf(220.dp, width * 0.64f)
    // Dividing Dp by Dp yields a plain Float ratio, which is 1 at the full 220dp. For a 328dp card
    // it is about 0.954.
    val scale = charMaxWidth / 220.dp
    // 奖励板上移压住角色底部，随角色尺寸缩放。
    val boardOverlap = (-18).dp * scale
    // The glow's lift shrinks with the character. At a scale of 0.954 it is about 15.3dp instead
    // of 16dp.
    val sparkleBottomInset = 16.dp * scale
    // The compact set trims header, action and board paddings and uses a smaller shadow. The
    // stage's top padding is 16dp in both sets.
    return if (compact) {
        RewardModalMetrics(
            width = width,
            charMaxWidth = charMaxWidth,
            boardOverlap = boardOverlap,
            sparkleBottomInset = sparkleBottomInset,
            headerVerticalPadding = 10.dp,
            headerHorizontalPadding = 16.dp,
            horizontalPadding = 16.dp,
            stageHorizontalPadding = 16.dp,
            stageTopPadding = 16.dp,
            subtitleTopPadding = 8.dp,
            actionVerticalPadding = 16.dp,
            boardCornerRadius = 16.dp,
            boardHorizontalPadding = 16.dp,
            boardVerticalPadding = 14.dp,
            shadowRadius = 16.dp,
            shadowYOffset = 8.dp,
            compact = true,
        )
    } else {
        RewardModalMetrics(
            width = width,
            charMaxWidth = charMaxWidth,
            boardOverlap = boardOverlap,
            sparkleBottomInset = sparkleBottomInset,
            headerVerticalPadding = 18.dp,
            headerHorizontalPadding = 24.dp,
            horizontalPadding = 24.dp,
            stageHorizontalPadding = 24.dp,
            stageTopPadding = 16.dp,
            subtitleTopPadding = 16.dp,
            actionVerticalPadding = 22.dp,
            boardCornerRadius = 20.dp,
            boardHorizontalPadding = 20.dp,
            boardVerticalPadding = 18.dp,
            shadowRadius = 24.dp,
            shadowYOffset = 12.dp,
            compact = false,
        )
    }
}

/**
 * Entry point of the modal. onDismiss is wired to the dialog's dismiss request, the backdrop tap,
 * the header's × and the OK button, so the caller receives one callback however the user closes
 * it.
 */
@Composable
fun CheckInRewardModal(
    reward: Contract.RewardUi,
    onDismiss: () -> Unit,
) {
    // 加载角色与背景光效的 WebP 动图，交给 CheckInAnimatedWebpImage 播放。
    val charImageBytes = remember { mutableStateOf<ByteArray?>(null) }
    // Both holders start null. The let blocks below draw nothing until the bytes arrive, so the
    // stage keeps its height but stays empty at first.
    val shadowImageBytes = remember { mutableStateOf<ByteArray?>(null) }
    // Keyed on Unit, so the effect runs once while the modal stays in composition. The two reads
    // run in sequence, so the glow is only requested after the character's bytes have loaded.
    LaunchedEffect(Unit) {
        charImageBytes.value = Res.readBytes("drawable/checkin_happy.webp")
        shadowImageBytes.value = Res.readBytes("drawable/checkin_shadow_bg.webp")
    }

    // Every entrance value starts from its "hidden" state: alphas at 0, scales below 1, and Y
    // offsets as positive pixel amounts. The offsets are pixels because they feed graphicsLayer
    // translationY.
    val dialogMaskOpacity = remember { Animatable(0f) }
    val modalScale = remember { Animatable(0.82f) }
    val modalOffsetY = remember { Animatable(16f) }
    val modalAlpha = remember { Animatable(0f) }
    val charOffsetY = remember { Animatable(40f) }
    val charScale = remember { Animatable(0.9f) }
    val charAlpha = remember { Animatable(0f) }
    val sparkleScale = remember { Animatable(0.6f) }
    val sparkleAlpha = remember { Animatable(0f) }
    val boardOffsetY = remember { Animatable(30f) }
    val boardScale = remember { Animatable(0.94f) }
    val boardAlpha = remember { Animatable(0f) }
    val valueScale = remember { Animatable(0.4f) }
    val valueAlpha = remember { Animatable(0f) }
    // 入场动画：遮罩、弹窗、角色、光效、奖励板与数值依次弹出。
    LaunchedEffect(Unit) {
        // coroutineScope suspends until every child finishes. The stages are launched together, so
        // each delay counts from the effect's start. The starts are at 0, 120, 200, 280 and 440ms,
        // and the value's 440+460ms makes the whole entrance last about 900ms.
        coroutineScope {
            launch { dialogMaskOpacity.animateTo(1f, tween(240)) }
            // The nested launches run alpha and scale alongside the awaited offset animation. The
            // 240ms fade therefore ends well before the 420ms pop settles.
            launch {
                launch { modalAlpha.animateTo(1f, tween(240)) }
                launch { modalScale.animateTo(1f, tween(420, easing = PopEasing)) }
                modalOffsetY.animateTo(0f, tween(420, easing = PopEasing))
            }
            launch {
                // The character starts 120ms after the card so that it springs up inside an
                // already visible card.
                delay(120)
                launch { charAlpha.animateTo(1f, tween(260)) }
                launch { charOffsetY.animateTo(0f, tween(480, easing = PopEasing)) }
                charScale.animateTo(1f, tween(480, easing = PopEasing))
            }
            launch {
                delay(200)
                launch { sparkleAlpha.animateTo(1f, tween(320)) }
                sparkleScale.animateTo(1f, tween(560, easing = PopEasing))
            }
            launch {
                // The board trails the glow by 80ms, and the value then waits until 440ms, so the
                // number pops after its board is mostly in place.
                delay(280)
                launch { boardAlpha.animateTo(1f, tween(260)) }
                launch { boardOffsetY.animateTo(0f, tween(440, easing = PopEasing)) }
                boardScale.animateTo(1f, tween(440, easing = PopEasing))
            }
            launch {
                delay(440)
                launch { valueAlpha.animateTo(1f, tween(200)) }
                valueScale.animateTo(1f, tween(460, easing = ValuePopEasing))
            }
        }
    }

    // Turning off the platform default width lets the content fill the window. Because of this,
    // the backdrop covers the whole screen and BoxWithConstraints measures the real width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Widths under 720dp select the compact set. For example, a 411dp phone width is
            // compact and a 900dp tablet width is not.
            val metrics = rememberRewardModalMetrics(
                compact = maxWidth < 720.dp,
                containerWidth = maxWidth,
            )
            val isDark = AppTheme.isDark
            // The remembered source and the null indication make the backdrop clickable without a
            // ripple.
            val maskInteractionSource = remember { MutableInteractionSource() }
            // 全屏遮罩：淡入背景。
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = dialogMaskOpacity.value * 0.45f))
                    .clickable(
                        interactionSource = maskInteractionSource,
                        indication = null,
                        onClick = onDismiss,
                    ),
            )

            // 模态主体；点击内容不会关闭弹窗。
            val modalInteractionSource = remember { MutableInteractionSource() }
            // graphicsLayer comes before the shadow, clip and background, so all three scale, move
            // and fade as one with the card. The no-op clickable makes the card a hit target that
            // consumes taps, which would otherwise fall through to the backdrop beneath it.
            Column(
                modifier = Modifier
                    .width(metrics.width)
                    .graphicsLayer {
                        // Both axes use the same value, so the card scales uniformly about its
                        // centre. It overshoots past 1 through PopEasing.
                        scaleX = modalScale.value
                        scaleY = modalScale.value
                        translationY = modalOffsetY.value
                        alpha = modalAlpha.value
                    }
                    .appDropShadow(
                        shape = ContinuousRoundedCornerShape(AppTheme.radius.lg),
                        color = Color.Black.copy(alpha = 0.18f),
                        blurRadius = metrics.shadowRadius,
                        offsetY = metrics.shadowYOffset,
                    )
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg))
                    .background(AppTheme.colors.screen.card)
                    .clickable(
                        interactionSource = modalInteractionSource,
                        indication = null,
                        onClick = {},
                    ),
            ) {
                // The header's title text comes from resolveRewardTitle using the reward's key.
                RewardModalHeader(
                    title = resolveRewardTitle(reward.titleKey),
                    metrics = metrics,
                    onDismiss = onDismiss,
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = metrics.stageTopPadding)
                        .padding(horizontal = metrics.stageHorizontalPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The stage height is 95% of the character box. With a 220dp box it is 209dp.
                    // Bottom alignment stands both images on the same baseline.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(metrics.charMaxWidth * 0.95f),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // 角色背后的光效层。
                        shadowImageBytes.value?.let {
                            // The glow is drawn first, so it sits behind the character. It spans
                            // 92% of the stage and is lifted by sparkleBottomInset.
                            CheckInAnimatedWebpImage(
                                bytes = it,
                                modifier = Modifier
                                    .fillMaxWidth(0.92f)
                                    .padding(bottom = metrics.sparkleBottomInset)
                                    .graphicsLayer {
                                        scaleX = sparkleScale.value
                                        scaleY = sparkleScale.value
                                        alpha = sparkleAlpha.value
                                    },
                            )
                        }

                        charImageBytes.value?.let {
                            // widthIn caps the 64% fill, so the character's width is min(0.64 ×
                            // stage width, charMaxWidth).
                            CheckInAnimatedWebpImage(
                                bytes = it,
                                modifier = Modifier
                                    .widthIn(max = metrics.charMaxWidth)
                                    .fillMaxWidth(0.64f)
                                    .graphicsLayer {
                                        translationY = charOffsetY.value
                                        scaleX = charScale.value
                                        scaleY = charScale.value
                                        alpha = charAlpha.value
                                        // Placing the origin at the bottom centre makes the 0.9 to
                                        // 1 scale grow upward from the character's feet while it
                                        // rises from 40px below.
                                        transformOrigin = TransformOrigin(0.5f, 1f)
                                    },
                            )
                        }
                    }

                    // The negative offset pulls the board up over the stage's bottom edge without
                    // changing the space it takes in the column. The graphicsLayer then adds the
                    // animated 30px slide. valueScale and valueAlpha are read here during
                    // composition and passed as plain floats. As a result, this part recomposes on
                    // each frame of the value animation.
                    RewardBoard(
                        reward = reward,
                        metrics = metrics,
                        isDark = isDark,
                        modifier = Modifier
                            .fillMaxWidth(0.86f)
                            .offset(y = metrics.boardOverlap)
                            .graphicsLayer {
                                translationY = boardOffsetY.value
                                scaleX = boardScale.value
                                scaleY = boardScale.value
                                alpha = boardAlpha.value
                            },
                        valueScale = valueScale.value,
                        valueAlpha = valueAlpha.value,
                    )
                }

                // The subtitle uses a fixed 19.5sp line height and is centred across the card's
                // inner width.
                AppText(
                    text = resolveRewardSubtitle(reward.subtitleKey),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = metrics.horizontalPadding)
                        .padding(top = metrics.subtitleTopPadding),
                    style = AppTheme.typography.bodySmall.copy(lineHeight = 19.5.sp),
                    color = AppTheme.colors.text.secondary,
                    textAlign = TextAlign.Center,
                )

                // The 16dp top gap is the same in both layouts, and only the bottom padding
                // follows the compact flag.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = metrics.horizontalPadding)
                        .padding(
                            top = 16.dp,
                            bottom = metrics.actionVerticalPadding,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // OK closes the modal through the same onDismiss used by the backdrop and the
                    // ×.
                    AppButton(
                        text = stringResource(Res.string.checkin_reward_ok),
                        onClick = onDismiss,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppButtonStyle.Primary,
                        size = AppButtonSize.Large,
                    )
                }
            }
        }
    }
}

/**
 * The title row and the close glyph share one Box. The row is centred and the glyph is pinned to
 * the end, so a long title is held to one line but can run under the ×. A full-width divider
 * follows the Box.
 */
@Composable
private fun RewardModalHeader(
    title: String,
    metrics: RewardModalMetrics,
    onDismiss: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = metrics.headerHorizontalPadding,
                vertical = metrics.headerVerticalPadding,
            ),
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the title both use the light title colour whatever the theme. The icon
            // is 16dp in compact layouts and 18dp otherwise.
            CheckInRewardCalendarIcon(
                tint = CheckInRewardPalette.TitleLight,
                size = if (metrics.compact) 16.dp else 18.dp,
            )
            AppText(
                text = title,
                style = if (metrics.compact) {
                    AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                } else {
                    AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                },
                color = CheckInRewardPalette.TitleLight,
                maxLines = 1,
            )
        }

        // clickable comes before padding, so the 4dp padding lies inside the tap area and enlarges
        // the target around the glyph.
        AppText(
            text = "×",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(onClick = onDismiss)
                .padding(4.dp),
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.text.secondary,
        )
    }

    // 头部底边。
    AppDivider()
}

/**
 * Draws the board's gradient panel with a label, the pop-animated value and one line per secondary
 * item. valueScale and valueAlpha arrive as plain values from the caller's Animatables.
 */
@Composable
private fun RewardBoard(
    reward: Contract.RewardUi,
    metrics: RewardModalMetrics,
    isDark: Boolean,
    modifier: Modifier = Modifier,
    valueScale: Float,
    valueAlpha: Float,
) {
    val style = rememberRewardBoardStyle(
        variant = reward.variant,
        isDark = isDark,
    )
    // Dark mode takes priority over the variant. For example, a Trophy reward in dark mode gets
    // BoardLabelDark, and only light mode tells Trophy apart from the others.
    val boardLabelColor = when {
        isDark -> CheckInRewardPalette.BoardLabelDark
        reward.variant == Contract.RewardModalVariant.Trophy -> CheckInRewardPalette.TrophyLabelLight
        else -> CheckInRewardPalette.BoardLabelLight
    }
    val boardValueColor = when {
        isDark -> CheckInRewardPalette.BoardValueDark
        reward.variant == Contract.RewardModalVariant.Trophy -> CheckInRewardPalette.TrophyValueLight
        else -> CheckInRewardPalette.BoardValueLight
    }

    // The shadow is drawn first, then the content is clipped, filled and bordered with the same
    // corner radius. The padding comes last, so it insets only the text.
    Column(
        modifier = modifier
            .appDropShadow(
                shape = ContinuousRoundedCornerShape(metrics.boardCornerRadius),
                color = style.shadowColor,
                blurRadius = 11.dp,
                offsetY = 4.dp,
            )
            .clip(ContinuousRoundedCornerShape(metrics.boardCornerRadius))
            .background(style.background)
            .border(
                width = 1.5.dp,
                color = style.borderColor,
                shape = ContinuousRoundedCornerShape(metrics.boardCornerRadius),
            )
            .padding(
                horizontal = metrics.boardHorizontalPadding,
                vertical = metrics.boardVerticalPadding,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = resolveRewardBoardLabel(reward.boardLabelKey),
            style = if (metrics.compact) {
                AppTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp,
                )
            } else {
                AppTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp,
                )
            },
            color = boardLabelColor,
        )

        // The value is always shown with a leading "+". Its scale and fade run inside
        // graphicsLayer, so the popping value does not shift the label or the items around it.
        AppText(
            text = "+${reward.boardValue}",
            modifier = Modifier
                .padding(top = 4.dp)
                .graphicsLayer {
                    scaleX = valueScale
                    scaleY = valueScale
                    alpha = valueAlpha
                },
            style = if (metrics.compact) {
                AppTheme.typography.displaySmall.copy(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Black,
                    lineHeight = 35.sp,
                )
            } else {
                AppTheme.typography.displayMedium.copy(
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Black,
                    lineHeight = 44.sp,
                )
            },
            color = boardValueColor,
        )

        // Each entry is destructured into a key, which is resolved as a label, and a text. These
        // render as "label +text" lines. An empty list adds nothing below the value.
        reward.secondaryItems.forEach { (key, text) ->
            AppText(
                text = "${resolveRewardBoardLabel(key)} +$text",
                modifier = Modifier.padding(top = 8.dp),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}

/**
 * Dark mode returns one orange-brown style for every variant. Light mode picks by variant through
 * a when that names Trophy, Milestone and Normal with no else branch.
 */
@Composable
private fun rememberRewardBoardStyle(
    variant: Contract.RewardModalVariant,
    isDark: Boolean,
): RewardBoardStyle {
    return if (isDark) {
        RewardBoardStyle(
            background = Brush.linearGradient(
                colors = listOf(
                    Color(0xFF7C2D12).copy(alpha = 0.55f),
                    Color(0xFF431407).copy(alpha = 0.70f),
                ),
            ),
            borderColor = Color(0xFFF97316).copy(alpha = 0.40f),
            shadowColor = Color.Black.copy(alpha = 0.40f),
        )
    } else when (variant) {
        // Trophy uses a yellow gradient and yellow border and shadow, unlike the orange of the
        // other light variants.
        Contract.RewardModalVariant.Trophy -> {
            RewardBoardStyle(
                background = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFFF7E0),
                        Color(0xFFFFEAB0),
                    ),
                ),
                borderColor = Color(0xFFFACC15).copy(alpha = 0.50f),
                shadowColor = Color(0xFFFACC15).copy(alpha = 0.20f),
            )
        }

        // Milestone and Normal share the shadow colour and alpha. Milestone has a deeper gradient
        // and a stronger border (0.45 against 0.28).
        Contract.RewardModalVariant.Milestone -> {
            RewardBoardStyle(
                background = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFFEEDE),
                        Color(0xFFFFD9B8),
                    ),
                ),
                borderColor = Color(0xFFF97316).copy(alpha = 0.45f),
                shadowColor = Color(0xFFF97316).copy(alpha = 0.14f),
            )
        }

        Contract.RewardModalVariant.Normal -> {
            RewardBoardStyle(
                background = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFFF3E8),
                        Color(0xFFFFE6CF),
                    ),
                ),
                borderColor = Color(0xFFF97316).copy(alpha = 0.28f),
                shadowColor = Color(0xFFF97316).copy(alpha = 0.14f),
            )
        }
    }
}

/**
 * 日历图标：圆角矩形 + 顶部条。
 */
@Composable
private fun CheckInRewardCalendarIcon(
    tint: Color,
    size: Dp,
) {
    // Clip and border share the 3dp shape, so the filled bar below follows the rounded top
    // corners.
    Box(
        modifier = Modifier
            .size(size)
            .clip(ContinuousRoundedCornerShape(3.dp))
            .border(1.5.dp, tint, ContinuousRoundedCornerShape(3.dp)),
    ) {
        // The top bar covers 28% of the icon height, about 5dp at size 18.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(size * 0.28f)
                .background(tint),
        )
        // The line is 55% of the size wide and 1dp tall. Its top padding of 12% makes the centred
        // box taller, which places the line below the true centre. At size 18, the padding is
        // 2.16dp and the line sits about 1.08dp low.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = size * 0.12f)
                .width(size * 0.55f)
                .height(1.dp)
                .background(tint.copy(alpha = 0.65f)),
        )
    }
}
