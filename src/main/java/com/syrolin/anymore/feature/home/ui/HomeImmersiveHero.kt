/*
 * Builds the home screen's header area: an immersive hero that shrinks and fades as the page
 * scrolls, and a top bar with QR-scan and search buttons. ImmersiveHeroHeader turns the pixel
 * scroll offset and top inset into dp. From them it derives the visible content height, clamped
 * between the full and collapsed sizes, a fade factor for the quick actions and a character size
 * that fits the space left. The character is a static image or a looping Lottie animation whose
 * JSON is read from resources in a coroutine. Taps on cards and toolbar buttons go straight to
 * caller callbacks, and the small icons are drawn on Canvas as fractions of their box size.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import anymore.feature_home.generated.resources.Res
import anymore.feature_home.generated.resources.checkin_done
import anymore.feature_home.generated.resources.go_checkin
import anymore.feature_home.generated.resources.home_index_character_static
import anymore.feature_home.generated.resources.home_index_immersive_bg
import anymore.feature_home.generated.resources.ic_scan
import anymore.feature_home.generated.resources.qr_scan_action
import anymore.feature_home.generated.resources.quick_upload
import anymore.feature_home.generated.resources.unlimited_space

import com.syrolin.anymore.ui.component.AppLottie
import com.syrolin.anymore.ui.component.AppLottieLoopMode
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appContentGutterPadding
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Resource path read with Res.readBytes and decoded as UTF-8 text only when the animated character
 * is in use.
 */
private const val HomeCharacterLottiePath = "files/home-index-character-wink.json"

/**
 * Width-to-height ratio of the character box; 1f makes it square, so its width always equals
 * characterHeight.
 */
private const val HomeCharacterLottieAspect = 1f

/**
 * Takes the scroll offset and top inset in raw pixels and converts them with the current density.
 * The caller owns the scroll state and the click callbacks, and the modifier applies to the outer
 * full-height box.
 */
@Composable
internal fun ImmersiveHeroHeader(
    checkedInToday: Boolean,
    scrollOffsetPx: Float,
    topInsetPx: Float,
    onUpload: () -> Unit,
    onCheckIn: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    val isDark = AppTheme.isDark
    val density = LocalDensity.current
    // The inset is added to both the full and the collapsed heights, so the hero always extends
    // beneath the top inset.
    val topInsetDp = with(density) { topInsetPx.toDp() }
    // Not clamped here, so the same value drives the height shrink, the fade and the draw
    // translation below.
    val collapsePx = scrollOffsetPx
    val collapseDp = with(density) { collapsePx.toDp() }
    val fullHeight = HomeMetrics.heroHeight + topInsetDp
    val minHeight = HomeMetrics.collapsedExtra + topInsetDp
    // For example, with a heroHeight of 300dp, a 24dp inset and 100dp scrolled, the content is
    // 224dp tall. It stops at collapsedExtra plus the inset however far the page scrolls.
    val contentHeight = (fullHeight - collapseDp).coerceAtLeast(minHeight)
    // The quick actions fade out over the first 60dp of scrolling.
    val collapseProgress = (collapsePx / with(density) { 60.dp.toPx() }).coerceIn(0f, 1f)
    // Both values are pixels, so the ratio does not depend on density: 30dp scrolled gives
    // progress 0.5 and alpha 0.5, and from 60dp on the actions are fully transparent.
    val contentAlpha = 1f - collapseProgress

    // The character gets the height below the inset and characterTopInset, capped at its preferred
    // size. coerceAtLeast keeps it from going negative when the hero is nearly collapsed, which
    // gives a zero-size box instead.
    val characterHeight = minOf(
        HomeMetrics.characterHeight,
        (contentHeight - topInsetDp - HomeMetrics.characterTopInset).coerceAtLeast(0.dp)
    )

    val useStaticCharacter = useStaticHomeHeroCharacter()
    // Stays null until the JSON is loaded; while it is null in animated mode, no character is
    // drawn.
    var characterJson by remember { mutableStateOf<String?>(null) }
    // Keyed on the mode flag, so switching modes restarts the effect. Going static clears the
    // JSON, and going animated reads the file again off the composition path.
    LaunchedEffect(useStaticCharacter) {
        if (useStaticCharacter) {
            characterJson = null
            return@LaunchedEffect
        }
        characterJson = Res.readBytes(HomeCharacterLottiePath).decodeToString()
    }

    // The layout height stays fullHeight whatever the scroll; graphicsLayer only moves the drawing
    // down by collapsePx.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(fullHeight)
            .graphicsLayer { translationY = collapsePx }
    ) {
        // Anchored to the top and sized to contentHeight, so everything aligned to its bottom
        // moves up as the hero collapses.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(contentHeight)
                .align(Alignment.TopStart)
        ) {
            // FillBounds stretches the background to the exact box size, so it keeps filling the
            // area while the height shrinks.
            Image(
                painter = painterResource(Res.drawable.home_index_immersive_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        // The content is drawn first so both overlays paint above the image. In
                        // dark mode a 55% page-colour wash dims it.
                        drawContent()
                        if (isDark) {
                            drawRect(
                                color = colors.screen.page.copy(alpha = 0.55f)
                            )
                        }
                        // The gradient covers the last 60dp of the current height and ends in the
                        // page colour, so the hero blends into the page below at any collapse
                        // stage.
                        drawRect(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    colors.screen.page
                                ),
                                startY = size.height - with(density) { 60.dp.toPx() },
                                endY = size.height
                            )
                        )
                    },
                contentScale = ContentScale.FillBounds
            )

            // Shared by both character branches, so the static image and the animation occupy the
            // same bottom-end box.
            val characterModifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = HomeMetrics.characterTrailingInset)
                .size(
                    width = characterHeight * HomeCharacterLottieAspect,
                    height = characterHeight
                )

            if (useStaticCharacter) {
                Image(
                    painter = painterResource(Res.drawable.home_index_character_static),
                    contentDescription = null,
                    modifier = characterModifier,
                    contentScale = ContentScale.Fit
                )
            } else {
                // Renders nothing until the coroutine has delivered the JSON.
                characterJson?.let { json ->
                    AppLottie(
                        animationJson = json,
                        modifier = characterModifier,
                        loopMode = AppLottieLoopMode.Loop
                    )
                }
            }

            // The alpha is applied through graphicsLayer, so fading does not change the column's
            // layout or the hero's height.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .appContentGutterPadding()
                    .padding(bottom = AppSpacing.sm)
                    .graphicsLayer { alpha = contentAlpha },
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                horizontalAlignment = Alignment.Start
            ) {
                UnlimitedSpaceBubble()
                ImmersiveHeroQuickActions(
                    checkedInToday = checkedInToday,
                    onUpload = onUpload,
                    onCheckIn = onCheckIn
                )
            }
        }
    }
}

/**
 * Pill-shaped label whose fill and border switch on the theme: a translucent card colour with the
 * default border in dark mode, and translucent white in light mode.
 */
@Composable
private fun UnlimitedSpaceBubble() {
    val colors = AppTheme.colors
    val isDark = AppTheme.isDark
    val bubbleBg = if (isDark) {
        colors.screen.card.copy(alpha = 0.72f)
    } else {
        Color.White.copy(alpha = 0.72f)
    }
    val bubbleBorder = if (isDark) colors.border.default else Color.White.copy(alpha = 0.6f)
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(bubbleBg)
            .border(1.dp, bubbleBorder, CircleShape)
            .padding(horizontal = AppSpacing.base, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DriveIcon(colors.text.accent)
        AppText(
            text = stringResource(Res.string.unlimited_space),
            style = AppTheme.typography.caption.copy(
                fontWeight = FontWeight.SemiBold
            ),
            color = AppTheme.colors.text.primary,
            maxLines = 1
        )
    }
}

/**
 * Two cards of equal weight share the row width. The check-in card swaps its icon and label on
 * checkedInToday but calls onCheckIn in both states.
 */
@Composable
private fun ImmersiveHeroQuickActions(
    checkedInToday: Boolean,
    onUpload: () -> Unit,
    onCheckIn: () -> Unit
) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        HeroActionCard(
            icon = { UploadArrowIcon(Color.White) },
            brush = Brush.linearGradient(
                listOf(colors.text.accentPink, colors.text.accentPink.copy(alpha = 0.82f))
            ),
            title = stringResource(Res.string.quick_upload),
            onClick = onUpload,
            modifier = Modifier.weight(1f)
        )
        HeroActionCard(
            icon = {
                if (checkedInToday) {
                    CheckIcon(Color.White)
                } else {
                    GiftIcon(Color.White)
                }
            },
            brush = Brush.linearGradient(
                listOf(colors.text.accent, colors.text.accent.copy(alpha = 0.82f))
            ),
            title = if (checkedInToday) {
                stringResource(Res.string.checkin_done)
            } else {
                stringResource(Res.string.go_checkin)
            },
            onClick = onCheckIn,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * The clip comes before background and clickable, so the fill and the touch feedback both follow
 * the rounded shape. The icon sits in a 34dp circle filled with the given brush. The title takes
 * the leftover width and ends with an ellipsis before the trailing chevron.
 */
@Composable
private fun HeroActionCard(
    icon: @Composable () -> Unit,
    brush: Brush,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    val radius = AppTheme.radius
    val isDark = AppTheme.isDark
    val cardBg = if (isDark) colors.screen.card else Color.White.copy(alpha = 0.94f)
    Row(
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(radius.lg))
            .background(cardBg)
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.md, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .background(brush),
            contentAlignment = Alignment.Center
        ) {
            icon()
        }
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold
            ),
            color = colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        AppText(
            text = "›",
            style = AppTheme.typography.caption.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            ),
            color = colors.text.placeholder
        )
    }
}

/**
 * The modifier order matters: the first padding insets the pill from the screen edges, and clip
 * and background then paint it. The second padding spaces the content inside it. The background
 * gradient fades to fully transparent toward the end.
 */
@Composable
internal fun HomeTopBar(
    displayName: String,
    subtitle: String,
    onQrScan: () -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    val radius = AppTheme.radius
    val isDark = AppTheme.isDark
    val barBg = if (isDark) {
        Brush.horizontalGradient(
            colors = listOf(
                colors.fill.fill3,
                colors.fill.fill3.copy(alpha = 0f)
            )
        )
    } else {
        Brush.horizontalGradient(
            colors = listOf(
                Color.White.copy(alpha = 0.92f),
                Color.White.copy(alpha = 0f)
            )
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm)
            .clip(ContinuousRoundedCornerShape(radius.lg))
            .background(barBg)
            .padding(horizontal = AppSpacing.xs, vertical = AppSpacing.sm),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HomeToolbarIconButton(onClick = onQrScan) {
            QrScanIcon()
        }
        Spacer(Modifier.width(AppSpacing.sm))
        // weight(1f) gives the name and subtitle the width between the two buttons. The horizontal
        // scroll together with Visible overflow lets long text scroll instead of being cut off.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppText(
                text = displayName,
                style = AppTheme.typography.titleMedium.copy(
                    fontSize = 18.sp,
                    lineHeight = 26.sp,
                    fontWeight = FontWeight.Medium
                ),
                color = colors.text.primary,
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
            AppText(
                text = subtitle,
                style = AppTheme.typography.bodySmall,
                color = colors.text.secondary,
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
        }
        HomeToolbarIconButton(onClick = onSearch) {
            SearchIcon(colors.text.accent)
        }
    }
}

/**
 * A 40dp circular touch target, clipped before clickable so the press feedback stays circular.
 */
@Composable
private fun HomeToolbarIconButton(
    onClick: () -> Unit,
    icon: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        icon()
    }
}

/**
 * The only icon here with a content description; the drawn icons pass none.
 */
@Composable
private fun QrScanIcon() {
    Image(
        painter = painterResource(Res.drawable.ic_scan),
        contentDescription = stringResource(Res.string.qr_scan_action),
        modifier = Modifier.size(33.dp)
    )
}

/**
 * The lens is a circle of radius 0.32 of the smaller side, centred at 42%. The handle starts 0.7r
 * along the diagonal, roughly on the rim, and runs to 82%. For a 22dp box: r ≈ 7.04dp, centre
 * 9.24dp, handle from ≈ 14.17dp to 18.04dp on each axis.
 */
@Composable
private fun SearchIcon(color: Color) {
    Canvas(Modifier.size(22.dp)) {
        val stroke = 2.dp.toPx()
        val r = size.minDimension * 0.32f
        val center = Offset(size.width * 0.42f, size.height * 0.42f)
        drawCircle(color = color, radius = r, center = center, style = Stroke(width = stroke))
        drawLine(
            color = color,
            start = Offset(center.x + r * 0.7f, center.y + r * 0.7f),
            end = Offset(size.width * 0.82f, size.height * 0.82f),
            strokeWidth = 2.5.dp.toPx()
        )
    }
}

/**
 * An outlined rounded rectangle 84% wide and 44% tall, offset 8% and 28%, so it is centred with
 * equal margins on each side.
 */
@Composable
private fun DriveIcon(color: Color) {
    Canvas(Modifier.size(14.dp)) {
        val stroke = 1.5.dp.toPx()
        val left = size.width * 0.08f
        val top = size.height * 0.28f
        val w = size.width * 0.84f
        val h = size.height * 0.44f
        drawRoundRect(
            color = color,
            topLeft = Offset(left, top),
            size = Size(w, h),
            cornerRadius = CornerRadius(2.dp.toPx()),
            style = Stroke(width = stroke)
        )
    }
}

/**
 * The shaft runs from 78% up to 22%, and both arrowhead strokes meet at 18%, slightly above the
 * shaft top, so the stroke ends overlap at the tip.
 */
@Composable
private fun UploadArrowIcon(color: Color) {
    Canvas(Modifier.size(14.dp)) {
        val stroke = 2.dp.toPx()
        drawLine(color, Offset(size.width * 0.5f, size.height * 0.78f), Offset(size.width * 0.5f, size.height * 0.22f), stroke)
        drawLine(color, Offset(size.width * 0.28f, size.height * 0.4f), Offset(size.width * 0.5f, size.height * 0.18f), stroke)
        drawLine(color, Offset(size.width * 0.72f, size.height * 0.4f), Offset(size.width * 0.5f, size.height * 0.18f), stroke)
    }
}

/**
 * Two strokes that meet at (42%, 76%): a short one down from the left and a long one up to the
 * right.
 */
@Composable
private fun CheckIcon(color: Color) {
    Canvas(Modifier.size(14.dp)) {
        val stroke = 2.dp.toPx()
        drawLine(color, Offset(size.width * 0.18f, size.height * 0.52f), Offset(size.width * 0.42f, size.height * 0.76f), stroke)
        drawLine(color, Offset(size.width * 0.42f, size.height * 0.76f), Offset(size.width * 0.82f, size.height * 0.28f), stroke)
    }
}

/**
 * The box spans 42% to 88% of the height. A vertical stroke at the centre and a horizontal one at
 * 58% split it like a ribbon.
 */
@Composable
private fun GiftIcon(color: Color) {
    Canvas(Modifier.size(14.dp)) {
        val stroke = 1.6.dp.toPx()
        drawRect(
            color = color,
            topLeft = Offset(size.width * 0.18f, size.height * 0.42f),
            size = Size(size.width * 0.64f, size.height * 0.46f),
            style = Stroke(width = stroke)
        )
        drawLine(color, Offset(size.width * 0.5f, size.height * 0.42f), Offset(size.width * 0.5f, size.height * 0.88f), stroke)
        drawLine(color, Offset(size.width * 0.18f, size.height * 0.58f), Offset(size.width * 0.82f, size.height * 0.58f), stroke)
    }
}
