/*
 * Shows membership cards in a horizontal pager that appears to loop without end, and keeps the
 * pager and the caller's selection in step. VipMembershipCardCarousel maps a very large page range
 * onto the plan list with page % count. It reports pages the user settles on through onSelect, and
 * when selectedPlanId changes from outside it scrolls the short way round. A shared
 * isProgrammaticScroll flag stops those code-driven scrolls from being reported back as user
 * choices. Each page scales and fades by its distance from the current page and draws
 * VipMembershipCard, which layers artwork, badge, chip, name, benefit tags and card number over
 * HoloCardBackground, choosing colors and images by the plan code string.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.vip_card_brand
import anymore.feature_vip.generated.resources.vip_card_diamond
import anymore.feature_vip.generated.resources.vip_card_gold
import anymore.feature_vip.generated.resources.vip_card_platinum
import anymore.feature_vip.generated.resources.vip_card_silver

import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPlanItem
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFineSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlin.math.abs

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Width-to-height ratio of every card; a 300dp-wide card is 300 / 1.586 ≈ 189dp tall.
 */
private const val MEMBERSHIP_CARD_ASPECT_RATIO = 1.586f
/**
 * Each plan repeats this many times in the pager so swiping appears to loop; 4 plans give 4,000
 * pages.
 */
private const val LOOP_PAGE_MULTIPLE = 1_000
/**
 * Scale of a card one full page or more from the current one; cards between pages are interpolated
 * toward 1.
 */
private const val UNSELECTED_SCALE = 0.86f
/**
 * In peek layout the current card takes six sevenths of the width left after one page spacing, and
 * the remainder shows the next card.
 */
private const val SELECTED_WIDTH_FACTOR = 6f / 7f

/**
 * Upper bound on the carousel width when the peek layout is off, which is then also the card
 * width.
 */
private val DESKTOP_CARD_MAX_WIDTH = 420.dp
/**
 * Extra room around the pager so the drop shadows drawn by VipMembershipCard are not cut off by
 * the pager's bounds; the side inset is used only when peek layout is off.
 */
private val CARD_SHADOW_INSET_X = 28.dp
private val CARD_SHADOW_INSET_TOP = 20.dp
private val CARD_SHADOW_INSET_BOTTOM = 36.dp

@Composable
fun VipMembershipCardCarousel(
    plans: List<MembershipPlanItem>,
    selectedPlanId: Long?,
    brandName: String,
    onSelect: (MembershipPlanItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn for an empty list, which also keeps every % count and / count below away
    // from zero.
    if (plans.isEmpty()) return
    val count = plans.size
    // indexOfFirst gives -1 when no plan matches selectedPlanId, null included, so the first plan
    // is used instead.
    val initialIndex = plans.indexOfFirst { it.id == selectedPlanId }.coerceAtLeast(0)
    val pageSize = count * LOOP_PAGE_MULTIPLE
    // Starts near the middle of the page range so the user can swipe far either way, rounded down
    // to a multiple of count so that page % count still equals the plan index; count 3 gives
    // pageSize 3000, center 1500, 1500 % 3 = 0, so plan index 2 starts at page 1502.
    val centerOffset = remember(count) {
        val center = pageSize / 2
        center - (center % count)
    }
    // Keyed on count so a change in the number of plans builds a fresh pager state with the new
    // page count and start page rather than keeping the old one.
    val pagerState = key(count) {
        rememberPagerState(
            initialPage = centerOffset + initialIndex,
            initialPageOffsetFraction = 0f,
            pageCount = { pageSize },
        )
    }
    // These holders let the long-running effects below read the latest plans, selection, callback
    // and target index without being restarted on each recomposition.
    val currentPlans = rememberUpdatedState(plans)
    val currentSelectedPlanId = rememberUpdatedState(selectedPlanId)
    val currentOnSelect = rememberUpdatedState(onSelect)
    // Its value changes whenever selectedPlanId points at a different plan, and that change is
    // what drives the alignment effect below.
    val currentPageIndex = rememberUpdatedState(initialIndex)
    // True while code scrolls the pager, so the page-change collector does not treat that scroll
    // as the user's choice.
    val isProgrammaticScroll = remember { mutableStateOf(false) }

    // 用户手动滑动时上报当前卡片；外部选中变化时驱动 pager 对齐。
    LaunchedEffect(pagerState, count) {
        // Emits each time the current page changes; the plan is found by reducing the page modulo
        // count.
        snapshotFlow { pagerState.currentPage }
            .collect { currentPage ->
                if (!isProgrammaticScroll.value) {
                    val plan = currentPlans.value[currentPage % count]
                    // Skips the callback when the page already shows the selected plan, so
                    // aligning to an external selection does not echo it back to the caller.
                    if (currentSelectedPlanId.value != plan.id) {
                        currentOnSelect.value(plan)
                    }
                }
            }
    }
    LaunchedEffect(pagerState, count) {
        // Emits the target plan index once on start and then whenever the external selection moves
        // to another plan.
        snapshotFlow { currentPageIndex.value }
            .collect { index ->
                isProgrammaticScroll.value = true
                try {
                    // The distance is taken in plan indices and wrapped into about half a cycle so
                    // the pager moves the short way round; with count 5, current index 4 and
                    // target 0, delta -4 is below -2 and becomes 1, one page forward.
                    val currentIndex = pagerState.currentPage % count
                    var delta = index - currentIndex
                    if (delta > count / 2) delta -= count
                    if (delta < -count / 2) delta += count
                    if (delta != 0) {
                        // scrollToPage jumps without animation; the flag stays set until it
                        // returns, and finally clears it even if the coroutine is cancelled
                        // mid-scroll.
                        pagerState.scrollToPage(pagerState.currentPage + delta)
                    }
                } finally {
                    isProgrammaticScroll.value = false
                }
            }
    }
    // Also clears the flag whenever scrolling stops, so a flag left set cannot keep blocking
    // reports of later user swipes.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.isScrollInProgress }
            .collect { isScrolling ->
                if (!isScrolling) {
                    isProgrammaticScroll.value = false
                }
            }
    }

    // With peek layout the card sits at the start and the next card shows at the end; without it
    // one card is centered.
    val usePeekLayout = vipMembershipCarouselShowsPeek()
    val contentAlignment = if (usePeekLayout) Alignment.TopStart else Alignment.TopCenter

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = contentAlignment,
        propagateMinConstraints = false,
    ) {
        val pageSpacing = AppFineSpacing.s1
        val carouselWidth = if (usePeekLayout) maxWidth else maxWidth.coerceAtMost(DESKTOP_CARD_MAX_WIDTH)
        // Example with peek: if carouselWidth minus spacing is 350dp, the card is 300dp wide, and
        // carouselWidth minus 300dp goes into the end padding so the following page peeks in.
        val cardWidth = if (usePeekLayout) {
            (carouselWidth - pageSpacing) * SELECTED_WIDTH_FACTOR
        } else {
            carouselWidth
        }
        val desktopAfterPeek = if (usePeekLayout) (carouselWidth - cardWidth).coerceAtLeast(0.dp) else 0.dp
        val shadowSideInset = if (usePeekLayout) 0.dp else CARD_SHADOW_INSET_X
        // Without peek the spacing equals both side insets, so the neighbor begins exactly past
        // the enlarged pager bounds and only the current card shows.
        val effectivePageSpacing = if (usePeekLayout) pageSpacing else shadowSideInset * 2f
        val cardHeight = cardWidth / MEMBERSHIP_CARD_ASPECT_RATIO

        // A fling may travel at most count pages, one full cycle of plans, and one page beyond the
        // viewport is composed on each side.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .width(carouselWidth)
                .height(cardHeight)
                .layout { measurable, constraints ->
                    val insetX = shadowSideInset.roundToPx()
                    val insetTop = CARD_SHADOW_INSET_TOP.roundToPx()
                    val insetBottom = CARD_SHADOW_INSET_BOTTOM.roundToPx()
                    val outerWidth = carouselWidth.roundToPx()
                    val outerHeight = cardHeight.roundToPx()
                    // The pager is measured larger than its slot by the shadow insets but reports
                    // only the slot size to its parent; with insets 28, 20 and 36 a W×H slot holds
                    // a pager of (W+56)×(H+56), so shadows draw past the slot without being
                    // clipped.
                    val placeable = measurable.measure(
                        Constraints.fixed(
                            width = outerWidth + insetX * 2,
                            height = outerHeight + insetTop + insetBottom,
                        )
                    )
                    layout(outerWidth, outerHeight) {
                        // Shifting by -insetX and -insetTop cancels the content padding, which
                        // uses the same insets, so the current card lines up with the slot's
                        // top-left corner.
                        placeable.place(x = -insetX, y = -insetTop)
                    }
                },
            contentPadding = PaddingValues(
                start = shadowSideInset,
                top = CARD_SHADOW_INSET_TOP,
                end = desktopAfterPeek + shadowSideInset,
                bottom = CARD_SHADOW_INSET_BOTTOM,
            ),
            pageSize = PageSize.Fixed(cardWidth),
            beyondViewportPageCount = 1,
            pageSpacing = effectivePageSpacing,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(count),
            ),
        ) { page ->
            val plan = plans[page % count]
            // 1 for the current page, falling to 0 one page away and following the drag through
            // currentPageOffsetFraction; halfway between pages it is 0.5, which gives scale 0.93
            // and alpha 0.75.
            val pageOffset = (
                1f - abs(
                    pagerState.currentPage - page + pagerState.currentPageOffsetFraction
                )
                ).coerceIn(0f, 1f)
            val cardScale = lerp(
                start = UNSELECTED_SCALE,
                stop = 1f,
                fraction = pageOffset,
            )
            val sideAlpha = lerp(
                start = 0.5f,
                stop = 1f,
                fraction = pageOffset,
            )
            // Only cards other than the selected one take clicks; a click calls onSelect, and the
            // new selectedPlanId then scrolls the pager through the alignment effect.
            val isOtherCard = selectedPlanId == null || plan.id != selectedPlanId
            VipMembershipCard(
                plan = plan,
                brandName = brandName,
                modifier = Modifier
                    .graphicsLayer {
                        scaleX = cardScale
                        scaleY = cardScale
                        alpha = sideAlpha
                    }
                    .uiClickable(enabled = isOtherCard) {
                        onSelect(plan)
                    },
            )
        }
    }
}

@Composable
fun VipMembershipCard(plan: MembershipPlanItem, brandName: String, modifier: Modifier = Modifier) {
    // The code string picks artwork, badge, chip colors and card number; codes matched by none of
    // the branches get fallback styling and no artwork.
    val code = plan.code
    val isSilver = code == "silver"
    // Silver cards use a dark accent for text, and every other code uses white.
    val accent = if (isSilver) Color(0xFF2C3E50) else Color.White

    // 卡片容器使用连续圆角矩形
    val cardShape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    val lightShadow = Color.Black.copy(alpha = 0.1f)
    val strongShadow = Color.Black.copy(alpha = 0.15f)

    // Both shadows come before clip, so they draw outside the clipped card, while the border is
    // drawn after clip on the same shape.
    Box(
        modifier = modifier
            .aspectRatio(MEMBERSHIP_CARD_ASPECT_RATIO)
            .appDropShadow(
                shape = cardShape,
                color = lightShadow,
                blurRadius = 6.dp,
                offsetY = 4.dp,
            )
            .appDropShadow(
                shape = cardShape,
                color = strongShadow,
                blurRadius = 14.dp,
                offsetY = 8.dp,
            )
            .clip(cardShape)
            .border(AppTheme.border.hairline, Color.White.copy(alpha = 0.1f), cardShape),
    ) {
        HoloCardBackground(
            planCode = code,
            modifier = Modifier.fillMaxSize(),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Null for codes not listed in cardImageResource, and then the card has no
                // artwork.
                val cardImage = cardImageResource(code)
                if (cardImage != null) {
                    // Drawn before the text column so the text paints over it; it takes the lower
                    // right 52% of the width, under a 34dp top gap.
                    Image(
                        painter = painterResource(cardImage),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(top = 34.dp, end = 10.dp)
                            .fillMaxHeight()
                            .fillMaxWidth(0.52f),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.BottomEnd,
                    )
                }

            // SpaceBetween pushes the three rows to the top, middle and bottom of the card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 18.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // 品牌名 + 等级徽章
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = brandName,
                        style = AppTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                        color = accent,
                    )
                    TierBadge(planCode = code, isSilver = isSilver)
                }

                // 中段区域：芯片视图 + 计划名称 + 品牌名称
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ChipView(planCode = code)

                    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        AppText(
                            text = MembershipPlanDisplay.planName(plan),
                            style = AppTheme.typography.titleMedium.copy(
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 1.sp,
                            ),
                            color = accent,
                        )
                        AppText(
                            text = stringResource(Res.string.vip_card_brand),
                            style = AppTheme.typography.labelSmall.copy(
                                fontSize = 9.sp,
                                letterSpacing = 2.sp,
                            ),
                            color = accent.copy(alpha = 0.7f),
                        )
                    }
                }

                // 底部区域：权益标签 + 卡号
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // 权益标签
                    FlowRow(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Weight gives the tags whatever width the card number leaves, and they
                        // wrap onto extra lines when that runs out.
                        for (tag in MembershipPlanDisplay.benefitTags(plan)) {
                            BenefitTag(text = tag, isSilver = isSilver)
                        }
                    }
                    // orEmpty gives an empty card number for codes missing from the map.
                    val cardNumber = MembershipPlanDisplay.cardNumbers[code].orEmpty()
                    AppText(
                        text = cardNumber,
                        style = AppTheme.typography.labelMedium.copy(
                            fontFamily = FontFamily.Monospace,
                            letterSpacing = 2.sp,
                        ),
                        color = accent.copy(alpha = 0.8f),
                        maxLines = 1,
                        overflow = TextOverflow.Clip,
                    )
                }
            }
        }
    }
    }
}

@Composable
private fun TierBadge(planCode: String, isSilver: Boolean) {
    val shape = ContinuousRoundedCornerShape(10.dp)
    // The badge text is the plan code itself in upper case.
    val label = planCode.uppercase()

    // Platinum and diamond get their own gradient badges; any other code, silver included, gets a
    // flat tinted badge whose colors follow isSilver.
    when {
        planCode == "platinum" -> {
            Box(
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color.White.copy(alpha = 0.45f),
                                Color(0xFFFFD7EB).copy(alpha = 0.35f),
                            )
                        ),
                        shape,
                    )
                    .border(1.dp, Color.White.copy(alpha = 0.55f), shape)
                    .padding(horizontal = 10.dp, vertical = 3.dp),
            ) {
                AppText(
                    text = label,
                    style = AppTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp,
                    ),
                    color = Color(0xFF5B3A8A),
                )
            }
        }
        planCode == "diamond" -> {
            // 钻石级别：半透明浅紫色背景 + 边框
            Box(
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFFB496FF).copy(alpha = 0.3f),
                                Color(0xFFFFD7EB).copy(alpha = 0.2f),
                            )
                        ),
                        shape,
                    )
                    .border(1.dp, Color(0xFFB496FF).copy(alpha = 0.4f), shape)
                    .padding(horizontal = 10.dp, vertical = 3.dp),
            ) {
                AppText(
                    text = label,
                    style = AppTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp,
                    ),
                    color = Color.White,
                )
            }
        }
        else -> {
            // 普通等级：半透明色调背景
            val bgColor = if (isSilver) Color(0xFF2C3E50).copy(alpha = 0.12f) else Color.White.copy(alpha = 0.2f)
            val textColor = if (isSilver) Color(0xFF2C3E50) else Color.White
            Box(
                modifier = Modifier
                    .background(bgColor, shape)
                    .padding(horizontal = 10.dp, vertical = 3.dp),
            ) {
                AppText(
                    text = label,
                    style = AppTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp,
                    ),
                    color = textColor,
                )
            }
        }
    }
}

/**
 * Draws a small gradient chip with three stripes; platinum and unknown codes share the else
 * gradient.
 */
@Composable
private fun ChipView(planCode: String) {
    // 芯片渐变色
    val chipColors = when (planCode) {
        "diamond" -> listOf(Color(0xFF6D28D9), Color(0xFFC4B5FD), Color(0xFF6D28D9))
        "gold" -> listOf(Color(0xFFB45309), Color(0xFFFDE68A), Color(0xFFB45309))
        "silver" -> listOf(Color(0xFFC0C0C0), Color(0xFFF0F0F0), Color(0xFFC0C0C0))
        else -> listOf(Color(0xFFC0C0C0), Color(0xFFE8E8E8), Color(0xFFC0C0C0))
    }

    // The shadow comes before the background so it sits behind the chip's rounded shape.
    Column(
        modifier = Modifier
            .width(36.dp)
            .height(28.dp)
            .appDropShadow(
                shape = ContinuousRoundedCornerShape(5.dp),
                color = Color.Black.copy(alpha = 0.3f),
                blurRadius = 3.dp,
                offsetY = 1.dp,
            )
            .background(
                brush = Brush.linearGradient(chipColors),
                shape = ContinuousRoundedCornerShape(5.dp),
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.CenterVertically),
    ) {
        // Three thin translucent stripes, centered vertically with 3dp gaps between them.
        for (i in 0..2) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(Color.Black.copy(alpha = 0.15f), ContinuousRoundedCornerShape(1.dp)),
            )
        }
    }
}

/**
 * A single pill-shaped label whose colors match the fallback badge: dark tint for silver cards,
 * white otherwise.
 */
@Composable
private fun BenefitTag(text: String, isSilver: Boolean) {
    // 银色卡片标签使用深色背景
    val bgColor = if (isSilver) Color(0xFF2C3E50).copy(alpha = 0.12f) else Color.White.copy(alpha = 0.15f)
    val textColor = if (isSilver) Color(0xFF2C3E50) else Color.White

    AppText(
        text = text,
        style = AppTheme.typography.labelSmall.copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
        ),
        color = textColor,
        modifier = Modifier
            .background(bgColor, ContinuousRoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}

/**
 * Maps a plan code to its card artwork and returns null for any other code, so the caller skips
 * the Image.
 */
private fun cardImageResource(planCode: String): DrawableResource? = when (planCode) {
    "silver" -> Res.drawable.vip_card_silver
    "gold" -> Res.drawable.vip_card_gold
    "diamond" -> Res.drawable.vip_card_diamond
    "platinum" -> Res.drawable.vip_card_platinum
    else -> null
}
