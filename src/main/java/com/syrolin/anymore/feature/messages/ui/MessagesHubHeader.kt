/*
 * Builds the messages screen header: a background (an aurora in the dark theme, a stretched image
 * in the light one) tall enough for the status bar, title area and tab bar, with the title and a
 * two-tab bar stacked on it and a looping animated character pinned to its bottom-end corner. The
 * header holds no tab state of its own: the caller passes selectedTab and the badge counts, and
 * receives index 0 or 1 through onTabSelected. MessagesCurvedTabBar paints the tab shapes on a
 * Canvas, then lays two clickable half-width labels over them. Every path helper derives its split
 * points from tabBoundaryX, so the active fill, the curved divider and the bottom shelf line meet
 * at the same x positions.
 */
package com.syrolin.anymore.feature.messages.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import kotlin.math.min

import anymore.feature_messages.generated.resources.Res
import anymore.feature_messages.generated.resources.message_top_bg

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppLottie
import com.syrolin.anymore.ui.component.AppLottieLoopMode
import com.syrolin.anymore.ui.component.AppRootTitle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppAuroraBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun MessagesHubHeader(
    title: String,
    selectedTab: Int,
    notifyBadge: Int,
    chatBadge: Int,
    notifyLabel: String,
    chatLabel: String,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val radius = AppTheme.radius
    val density = LocalDensity.current
    // The status bar height is added to the header height because the background box extends
    // behind the status bar, while the inner column is pushed down by statusBarsPadding; without
    // it the tab bar would sit partly below the background.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The value stays null until the animation file is read, and the Lottie is only composed after
    // that, so the first frames show the header without the character.
    var characterJson by remember { mutableStateOf<String?>(null) }

    // Load the character animation from bundled resources once.
    LaunchedEffect(Unit) {
        // decodeToString decodes the bytes as UTF-8 and hands the JSON text straight to AppLottie.
        characterJson = Res.readBytes("files/message-character-widget.json").decodeToString()
    }

    Box(modifier = modifier.fillMaxWidth().background(colors.screen.page)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            val headerHeight = MessagesHeaderMetrics.titleAreaHeight +
                MessagesHeaderMetrics.tabBarHeight + statusBarTop
            Box(modifier = Modifier.fillMaxWidth().height(headerHeight)) {
                if (AppTheme.isDark) {
                    Box(Modifier.fillMaxSize().background(colors.screen.page)) {
                        AppAuroraBackground(Modifier.fillMaxSize())
                    }
                } else {
                    Image(
                        painter = painterResource(Res.drawable.message_top_bg),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                }

                // statusBarsPadding keeps the title and tabs clear of the status bar, while the
                // background images above still fill the whole header box behind it.
                Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(MessagesHeaderMetrics.titleAreaHeight),
                        contentAlignment = androidx.compose.ui.Alignment.CenterStart,
                    ) {
                        AppRootTitle(title)
                    }

                    MessagesCurvedTabBar(
                        selectedTab = selectedTab,
                        notifyLabel = notifyLabel,
                        chatLabel = chatLabel,
                        notifyBadge = notifyBadge,
                        chatBadge = chatBadge,
                        onTabSelected = onTabSelected,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(MessagesHeaderMetrics.tabBarHeight)
                            .clip(ContinuousRoundedCornerShape(radius.xl, radius.xl)),
                    )
                }

                // This is declared last in the Box so it is drawn above the tab bar. It is aligned
                // to the bottom-end of the full header box, so it overlaps the tab bar, lifted by
                // characterBottomInset.
                characterJson?.let { json ->
                    AppLottie(
                        json,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = AppSpacing.md)
                            .padding(bottom = MessagesHeaderMetrics.characterBottomInset)
                            .size(
                                MessagesHeaderMetrics.characterDisplayWidth,
                                MessagesHeaderMetrics.characterHeight,
                            ),
                        AppLottieLoopMode.Loop,
                    )
                }
            }
        }
    }
}

@Composable
private fun MessagesCurvedTabBar(
    selectedTab: Int,
    notifyLabel: String,
    chatLabel: String,
    notifyBadge: Int,
    chatBadge: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // Only index 0 counts as the left tab here, so any other value draws the right side as active.
    // The right label is bold only for exactly 1, so for example selectedTab 2 fills the right
    // side but leaves both labels dimmed.
    val leftActive = selectedTab == 0
    // The groove colour fills the whole bar and shows only where the active-tab shape does not
    // cover it, which is the inactive side.
    val groove = if (AppTheme.isDark) colors.fill.fill2 else Color.White.copy(alpha = 0.58f)
    val separator = colors.border.default.copy(alpha = 0.45f)

    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The corner radius is 38% of the tab bar height. topRoundedRectanglePath also caps it
            // at half the smaller side of the bar.
            val radiusPx = MessagesHeaderMetrics.tabBarHeight.toPx() * 0.38f
            val rect = Rect(0f, 0f, size.width, size.height)
            val slantPx = MessagesHeaderMetrics.tabSlant.toPx()
            // The split points are needed here only for the divider stroke. activeTabPath and
            // tabShelfLinePath recompute the same pair from the same arguments, so the three
            // shapes line up.
            val (topSplit, bottomSplit) = tabBoundaryX(
                width = rect.width,
                leftActive = leftActive,
                slant = slantPx,
            )

            // The draw order matters: the groove goes first, the active card is drawn over it, and
            // the two 1dp strokes come last so the fills do not hide them.
            drawPath(topRoundedRectanglePath(rect, radiusPx), color = groove)
            drawPath(
                activeTabPath(rect, leftActive, slantPx),
                color = colors.screen.card,
            )
            drawPath(
                tabDividerCurvePath(topSplit, bottomSplit, rect.height),
                color = separator,
                style = Stroke(width = 1.dp.toPx()),
            )
            val shelfPath = tabShelfLinePath(rect, leftActive, slantPx)
            drawPath(shelfPath, color = separator, style = Stroke(width = 1.dp.toPx()))
        }

        // Both labels have weight 1f, so each takes exactly half the width. This matches the width
        // / 2 midpoint that tabBoundaryX uses for the seam.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = androidx.compose.ui.Alignment.Top,
        ) {
            CurvedTabLabel(
                title = notifyLabel,
                badge = notifyBadge,
                active = leftActive,
                onClick = { onTabSelected(0) },
                modifier = Modifier.weight(1f),
            )
            CurvedTabLabel(
                title = chatLabel,
                badge = chatBadge,
                active = selectedTab == 1,
                onClick = { onTabSelected(1) },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun CurvedTabLabel(
    title: String,
    badge: Int,
    active: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // fillMaxSize makes the whole half of the bar the tap target, not just the text.
    Box(
        modifier = modifier
            .fillMaxSize()
            .uiClickable(onClick = onClick),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = AppSpacing.xs),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            AppText(
                text = title,
                style = AppTheme.typography.bodyMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium,
                ),
                color = colors.text.primary.copy(alpha = if (active) 1f else 0.5f),
            )
            // A zero or negative badge shows nothing. Counts above 99 are capped, so 150 reads
            // "99+" while 7 reads "7".
            if (badge > 0) {
                AppText(
                    text = if (badge > 99) "99+" else badge.toString(),
                    modifier = Modifier
                        .padding(start = AppSpacing.xs)
                        .clip(ContinuousRoundedCornerShape(AppTheme.radius.full))
                        .background(colors.fill.error)
                        .padding(horizontal = AppSpacing.xs + 1.dp, vertical = 1.dp),
                    style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Medium),
                    color = colors.text.onPrimary,
                )
            }
        }
    }
}

/**
 * Returns the seam's x at the top and at the bottom of the bar. For example, with width 300 and
 * slant 20, a left-active bar gives (140, 160), so the seam leans right going down and the active
 * left tab is wider at its base. A right-active bar gives (160, 140), the mirror image.
 */
private fun tabBoundaryX(width: Float, leftActive: Boolean, slant: Float): Pair<Float, Float> {
    val mid = width / 2f
    val half = slant / 2f
    return if (leftActive) {
        Pair(mid - half, mid + half)
    } else {
        Pair(mid + half, mid - half)
    }
}

/**
 * Extends the path from its current point, which callers place at (topX, 0), to (bottomX, height).
 * The first control point has y 0 and the second has y height, so the curve leaves and arrives
 * horizontally, forming a soft S. For example, with topX 140, bottomX 160 and dx 20, the control
 * points are (153.2, 0) and (149.4, height). The curve uses 0 and height rather than rect.top,
 * which is correct because the Canvas rect starts at 0.
 */
private fun appendTabSeam(path: androidx.compose.ui.graphics.Path, topX: Float, bottomX: Float, height: Float) {
    val dx = bottomX - topX
    path.cubicTo(
        topX + dx * 0.66f, 0f,
        bottomX - dx * 0.53f, height,
        bottomX, height,
    )
}

/**
 * The outline starts at the bottom-left and runs up the left side. It then arcs from 180 to 270
 * degrees across the top-left corner, follows the top edge, and arcs from 270 to 360 degrees
 * across the top-right corner. It comes down the right side, and close() returns along the square
 * bottom edge. For example, a 40px-high bar gives r = 15.2, under the cap of 20.
 */
private fun topRoundedRectanglePath(rect: Rect, radiusPx: Float): androidx.compose.ui.graphics.Path {
    val path = androidx.compose.ui.graphics.Path()
    val r = radiusPx.coerceAtMost(min(rect.width, rect.height) / 2f)
    path.moveTo(rect.left, rect.bottom)
    path.lineTo(rect.left, rect.top + r)
    path.arcTo(
        Rect(rect.left, rect.top, rect.left + r * 2f, rect.top + r * 2f),
        180f, 90f, false,
    )
    path.lineTo(rect.right - r, rect.top)
    path.arcTo(
        Rect(rect.right - r * 2f, rect.top, rect.right, rect.top + r * 2f),
        270f, 90f, false,
    )
    path.lineTo(rect.right, rect.bottom)
    path.close()
    return path
}

/**
 * For the left tab, the outline goes from the top-left along the top to topSplit, follows the seam
 * down to bottomSplit, crosses to the bottom-left, and closes up the left edge. The right tab
 * mirrors this from the top-right corner. Because this fill is drawn over the groove, its edge
 * along the seam is what the viewer sees as the tab edge.
 */
private fun activeTabPath(rect: Rect, leftActive: Boolean, slant: Float): androidx.compose.ui.graphics.Path {
    val path = androidx.compose.ui.graphics.Path()
    val (topSplit, bottomSplit) = tabBoundaryX(rect.width, leftActive, slant)
    if (leftActive) {
        path.moveTo(rect.left, rect.top)
        path.lineTo(topSplit, rect.top)
        appendTabSeam(path, topSplit, bottomSplit, rect.height)
        path.lineTo(rect.left, rect.bottom)
    } else {
        path.moveTo(rect.right, rect.top)
        path.lineTo(topSplit, rect.top)
        appendTabSeam(path, topSplit, bottomSplit, rect.height)
        path.lineTo(rect.right, rect.bottom)
    }
    path.close()
    return path
}

/**
 * This is the same seam curve as the active fill's edge, but drawn as an open path for the
 * separator stroke.
 */
private fun tabDividerCurvePath(
    topSplit: Float,
    bottomSplit: Float,
    height: Float,
): androidx.compose.ui.graphics.Path {
    val path = androidx.compose.ui.graphics.Path()
    path.moveTo(topSplit, 0f)
    appendTabSeam(path, topSplit, bottomSplit, height)
    return path
}

/**
 * The line runs only under the inactive side, from the seam's bottom point to the far edge. For
 * example, with the left tab active it goes from bottomSplit to the right edge. This leaves the
 * active tab's base open to the content below.
 */
private fun tabShelfLinePath(rect: Rect, leftActive: Boolean, slant: Float): androidx.compose.ui.graphics.Path {
    val path = androidx.compose.ui.graphics.Path()
    val (_, bottomSplit) = tabBoundaryX(rect.width, leftActive, slant)
    val bottomY = rect.bottom
    if (leftActive) {
        path.moveTo(bottomSplit, bottomY)
        path.lineTo(rect.right, bottomY)
    } else {
        path.moveTo(rect.left, bottomY)
        path.lineTo(bottomSplit, bottomY)
    }
    return path
}
