/*
 * Draws a profile header that collapses as the page scrolls. ProfileHeroHeader gets a
 * ProfileHeroViewModel, refreshes it when the header enters composition and again on each
 * ProfileHeroRefresh request, and passes the collected state to ProfileHeroHeaderContent. That
 * function turns the scroll offset into a collapse progress from 0 to 1. Using lerpDp and simple
 * linear formulas, it derives every size, padding, alpha and offset from that progress. It
 * measures the real card and header-row heights only while the card is nearly expanded, and
 * translates the whole header down by the scroll amount so it stays pinned while a haze material
 * fades in behind it.
 */
package com.syrolin.anymore.feature.account.ui.hero

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.following
import anymore.feature_account.generated.resources.followers
import anymore.feature_account.generated.resources.hero_default_name
import anymore.feature_account.generated.resources.hero_membership_default
import anymore.feature_account.generated.resources.hero_not_subscribed
import anymore.feature_account.generated.resources.hero_traffic
import anymore.feature_account.generated.resources.hero_traffic_meta_extra_only
import anymore.feature_account.generated.resources.hero_traffic_meta_with_quota
import anymore.feature_account.generated.resources.me_title
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppLottie
import com.syrolin.anymore.ui.component.AppLottieLoopMode
import com.syrolin.anymore.ui.component.AppRootTitle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppRootTitleAreaHeight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.materials.CupertinoMaterials
import org.jetbrains.compose.resources.stringResource

@Composable
fun ProfileHeroHeader(
    scrollOffsetPx: Float,
    topInsetPx: Float,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    onMembershipClick: () -> Unit = {},
    onFollowingClick: () -> Unit = {},
    onFollowersClick: () -> Unit = {},
) {
    // The viewModel helper scopes the instance to the current owner, so it survives recomposition,
    // and the factory lambda runs only when no instance exists yet.
    val viewModel = viewModel { ProfileHeroViewModel() }
    val state by viewModel.state.collectAsState()
    // Keyed on Unit, so this initial refresh runs once when the header enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // Keyed on Unit like the effect above, this collects the shared refresh stream while the
    // header stays composed and calls refresh on each request. The collection is cancelled when
    // the header leaves composition.
    LaunchedEffect(Unit) {
        ProfileHeroRefresh.requests.collect { viewModel.refresh() }
    }
    ProfileHeroHeaderContent(
        modifier = modifier,
        state = state,
        scrollOffsetPx = scrollOffsetPx,
        topInsetPx = topInsetPx,
        hazeState = hazeState,
        onMembershipClick = onMembershipClick,
        onFollowingClick = onFollowingClick,
        onFollowersClick = onFollowersClick,
    )
}

@Composable
private fun ProfileHeroHeaderContent(
    modifier: Modifier,
    state: Contract.State,
    scrollOffsetPx: Float,
    topInsetPx: Float,
    hazeState: HazeState,
    onMembershipClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onFollowersClick: () -> Unit,
) {
    val density = LocalDensity.current
    val radius = AppTheme.radius
    val isDark = AppTheme.isDark
    // A blank name (empty or whitespace only) falls back to the localized default name.
    val name = state.displayName.ifBlank { stringResource(Res.string.hero_default_name) }
    val title = stringResource(Res.string.me_title)
    val trafficMetaDisplay = formatTrafficMeta(state)
    // A total of "-" means there is no traffic to show. The section stays visible while loading
    // and is hidden only when a loaded total is "-".
    val showTrafficSection = state.isLoading || state.trafficTotalDisplay != "-"
    // The social row needs imEnabled. While loading, it shows even if the username is still blank.
    val showSocialSection = state.imEnabled && (state.isLoading || state.username.isNotBlank())

    val materialStyle = CupertinoMaterials.ultraThin(AppTheme.colors.screen.page)
    val cardMaterialStyle = CupertinoMaterials.regular(AppTheme.colors.screen.card)
    // Starts as null, so the mascot is skipped until the JSON file has been read and decoded as
    // UTF-8 text.
    var mascotLottie by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        mascotLottie = Res.readBytes("files/profile-card-wink.json").decodeToString()
    }
    // Measured heights in pixels. A value of 0 means not measured yet, which selects the fallback
    // sizes below.
    var cardHeightPx by remember { mutableFloatStateOf(0f) }
    var expandedHeaderRowHeightPx by remember { mutableFloatStateOf(0f) }

    val topInsetDp = with(density) { topInsetPx.toDp() }
    // Negative scroll, such as overscroll, is clamped to zero so the header never grows past its
    // expanded layout.
    val scrollOffsetDp = with(density) { scrollOffsetPx.toDp() }.coerceAtLeast(0.dp)
    val clampedScrollPx = scrollOffsetPx.coerceAtLeast(0f)

    // The measured card height is used once it is known. Until then, fallbackCardHeight keeps the
    // first frames laid out.
    val expandedCardHeight =
        if (cardHeightPx > 0f) {
            with(density) { cardHeightPx.toDp() }
        } else {
            ProfileCollapsingHeroMetrics.fallbackCardHeight
        }
    // A collapsed card holds only the collapsed avatar plus padding above and below it.
    val collapsedCardContentHeight =
        ProfileScreenMetrics.cardPaddingCollapsed * 2f + ProfileScreenMetrics.avatarCollapsedSize
    // Full header height when unscrolled. It fixes the outer box height and is the start point of
    // the collapse distance.
    val expandedHeaderHeight =
        topInsetDp + ProfileScreenMetrics.profileCardTopOffset +
            expandedCardHeight + ProfileScreenMetrics.cardBottomGap
    val collapsedHeaderHeight =
        topInsetDp + ProfileScreenMetrics.collapsedCardTopOffset +
            collapsedCardContentHeight + AppSpacing.xs

    // Fraction of the expanded-to-collapsed distance already scrolled.
    val collapseDistanceDp = (expandedHeaderHeight - collapsedHeaderHeight).coerceAtLeast(1.dp)
    // The distance was floored at 1 dp, so this divisor is never zero even if the collapsed height
    // reaches the expanded one.
    val collapseDistancePx = with(density) { collapseDistanceDp.toPx() }
    // Example: with a 100 px collapse distance, a scroll of 40 px gives 0.4, and any scroll of 100
    // px or more gives 1.
    val collapseProgress = (clampedScrollPx / collapseDistancePx).coerceIn(0f, 1f)
    // The title fades over its own titleHideDistance, independent of the collapse distance. If
    // that distance is 40 px, a 20 px scroll gives opacity 0.5.
    val titleOpacity = {
        val distancePx = with(density) { ProfileCollapsingHeroMetrics.titleHideDistance.toPx() }
        1f - (clampedScrollPx / distancePx).coerceIn(0f, 1f)
    }()

    // The card top glides from the expanded offset to the collapsed offset, always below the top
    // inset.
    val cardTop = topInsetDp +
        lerpDp(
            ProfileScreenMetrics.profileCardTopOffset,
            ProfileScreenMetrics.collapsedCardTopOffset,
            collapseProgress,
        )
    val collapsedCardHeight = collapsedCardContentHeight
    // Only applied once the card is no longer in the measurable expanded state; see
    // expandedStateReady.
    val animatedCardHeight = lerpDp(expandedCardHeight, collapsedCardHeight, collapseProgress)
    // The material shrinks one for one with scroll but never below the collapsed header. For
    // example, with 300 dp expanded and 150 dp collapsed, a 100 dp scroll gives 200 dp, and a 200
    // dp scroll stops at 150 dp.
    val materialHeight = (expandedHeaderHeight - scrollOffsetDp).coerceAtLeast(collapsedHeaderHeight)

    val shrinkProgress = collapseProgress
    val mascotSize = lerpDp(
        ProfileScreenMetrics.mascotExpandedHeight,
        ProfileScreenMetrics.mascotCollapsedHeight,
        shrinkProgress,
    )
    // Uses the measured header row height, or the expanded avatar size before the first
    // measurement.
    val expandedHeaderRowHeight =
        if (expandedHeaderRowHeightPx > 0f) {
            with(density) { expandedHeaderRowHeightPx.toDp() }
        } else {
            ProfileScreenMetrics.avatarExpandedSize
        }
    // Empty vertical space in the expanded card below the header row. For example, a 200 dp card
    // with 16 dp padding and a 72 dp row gives 112 dp. It is floored at zero.
    val headerContentSlack =
        (expandedCardHeight -
            ProfileScreenMetrics.cardPaddingExpanded -
            expandedHeaderRowHeight)
            .coerceAtLeast(0.dp)
    // The mascot is lifted by the full slack when expanded, and the lift shrinks to nothing at
    // full collapse. At progress 0.5 it is lifted by half the slack.
    val mascotExpandedUpShift = headerContentSlack * (1f - shrinkProgress)
    val materialOpacity = headerMaterialOpacity(shrinkProgress)
    // Details fade 1.35 times faster than the collapse and reach zero at about progress 0.74.
    val cardDetailAlpha = (1f - shrinkProgress * 1.35f).coerceAtLeast(0f)
    // The username is gone at progress 0.55 and the membership line at 0.7. At progress 0.275, for
    // example, the username alpha is 0.5.
    val usernameAlpha = (1f - shrinkProgress / 0.55f).coerceAtLeast(0f)
    val membershipAlpha = (1f - shrinkProgress / 0.7f).coerceAtLeast(0f)
    val cardPadding =
        lerpDp(
            ProfileScreenMetrics.cardPaddingExpanded,
            ProfileScreenMetrics.cardPaddingCollapsed,
            shrinkProgress,
        )
    val avatarSize =
        lerpDp(
            ProfileScreenMetrics.avatarExpandedSize,
            ProfileScreenMetrics.avatarCollapsedSize,
            shrinkProgress,
        )
    // Spacing goes from sm plus xs when expanded down to plain sm when collapsed.
    val rowSpacing = AppSpacing.sm + AppSpacing.xs * (1f - shrinkProgress)
    // The name shrinks from 20 sp to 16 sp, and its line height stays 4 sp larger than the font.
    val nameFontSize = (20f - shrinkProgress * 4f).sp
    val sectionSpacing = ProfileScreenMetrics.cardSectionSpacing * (1f - shrinkProgress)
    // These heights scale with the alphas so faded lines also give up their space. A username
    // alpha of 0.5 leaves 8 dp.
    val usernameHeight = 16.dp * usernameAlpha
    val membershipHeight = 18.dp * membershipAlpha
    val columnSpacing = 6.dp * (1f - shrinkProgress)
    // The space reserved for the mascot shrinks to 65 percent of its value at full collapse.
    val cardInnerTrailingInset =
        ProfileScreenMetrics.mascotRowTrailingReserve * (1f - shrinkProgress * 0.35f)
    // Sizes are only measured while the card is (almost) fully expanded.
    val expandedStateReady = shrinkProgress < 0.02f
    // Zero until progress 0.35, then linear to 1 at full collapse, so 0.675 gives 0.5.
    // profileCardBrush uses the same formula.
    val cardChromeAlpha = ((shrinkProgress - 0.35f) / 0.65f).coerceIn(0f, 1f)

    val cardShape = ContinuousRoundedCornerShape(radius.lg)

    // Fixed at the expanded height and translated down by the scroll amount, so the header stays
    // at the top while the page moves beneath it. zIndex(2f) draws it above siblings with a lower
    // zIndex.
    Box(
        modifier =
            modifier
                .zIndex(2f)
                .fillMaxWidth()
                .height(expandedHeaderHeight)
                .graphicsLayer { translationY = clampedScrollPx },
        contentAlignment = Alignment.TopStart,
    ) {
        // This box shrinks with materialHeight. The blur, card and title all live inside it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(materialHeight)
                    .align(Alignment.TopStart),
        ) {
            // The haze layer is left out entirely until it would be visible.
            if (materialOpacity > 0.01f) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(materialHeight)
                            .hazeEffect(hazeState, materialStyle) {
                                alpha = materialOpacity
                            },
                )
            }
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ProfileScreenMetrics.groupHorizontalInset)
                        .padding(top = cardTop),
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // This is the card. Its height, blur, background and measurement all depend on
                    // the collapse progress.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .then(
                                    if (expandedStateReady) {
                                        Modifier
                                    } else {
                                        Modifier.height(animatedCardHeight)
                                    },
                                )
                                .clip(cardShape)
                                .then(
                                    if (cardChromeAlpha > 0.01f) {
                                        Modifier.hazeEffect(hazeState, cardMaterialStyle) {
                                            alpha = cardChromeAlpha * 0.92f
                                        }
                                    } else {
                                        Modifier
                                    },
                                )
                                .background(
                                    profileCardBrush(
                                        isDark = isDark,
                                        surface = AppTheme.colors.screen.card,
                                        collapseProgress = collapseProgress,
                                    ),
                                )
                                .onSizeChanged { size ->
                                    if (expandedStateReady && size.height > 0) {
                                        cardHeightPx = size.height.toFloat()
                                    }
                                },
                    ) {
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(cardPadding),
                            verticalArrangement = Arrangement.spacedBy(sectionSpacing),
                        ) {
                            // The whole header row opens the membership action. Its measured
                            // height feeds headerContentSlack.
                            Row(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .uiClickable(onClick = onMembershipClick)
                                        .padding(end = cardInnerTrailingInset)
                                        .onSizeChanged { size ->
                                            if (expandedStateReady && size.height > 0) {
                                                expandedHeaderRowHeightPx = size.height.toFloat()
                                            }
                                        },
                                horizontalArrangement = Arrangement.spacedBy(rowSpacing),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                ProfileAvatar(
                                    avatarUrl = state.avatarUrl,
                                    displayName = name,
                                    size = avatarSize,
                                )
                                // weight(1f) gives the text column the remaining width, so a long
                                // name is cut with an ellipsis instead of pushing the avatar.
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(columnSpacing),
                                ) {
                                    AppText(
                                        text = name,
                                        style =
                                            AppFont.title3.copy(
                                                fontSize = nameFontSize,
                                                fontWeight = FontWeight.SemiBold,
                                                lineHeight = (nameFontSize.value + 4f).sp,
                                            ),
                                        color = AppTheme.colors.text.primary,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                    // A blank username leaves out the line entirely rather than
                                    // showing a bare "@".
                                    if (state.username.isNotBlank()) {
                                        AppText(
                                            text = "@${state.username}",
                                            modifier =
                                                Modifier
                                                    .height(usernameHeight)
                                                    .alpha(usernameAlpha),
                                            style = AppFont.caption,
                                            color = AppTheme.colors.text.secondary,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                    }
                                    // The badge occupies membershipHeight of layout space, which
                                    // shrinks together with its alpha.
                                    Box(
                                        modifier =
                                            Modifier
                                                .height(membershipHeight)
                                                .alpha(membershipAlpha),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        MembershipBadge(
                                            hasMembership = state.hasMembership,
                                            membershipPlanName = state.membershipPlanName,
                                        )
                                    }
                                }
                            }
                            // Traffic details only fade here. The card's shrinking height comes
                            // from animatedCardHeight.
                            if (showTrafficSection) {
                                TrafficSection(
                                    metaDisplay = trafficMetaDisplay,
                                    usagePercent = state.trafficUsagePercent,
                                    modifier = Modifier.alpha(cardDetailAlpha),
                                )
                            }
                            // Taps are disabled once cardDetailAlpha drops to 0.35 or below, which
                            // happens at about progress 0.48, so nearly invisible counts cannot be
                            // pressed.
                            if (showSocialSection) {
                                SocialStatsRow(
                                    followingCount = state.followingCount,
                                    followerCount = state.followerCount,
                                    onFollowingClick = onFollowingClick,
                                    onFollowersClick = onFollowersClick,
                                    modifier = Modifier.alpha(cardDetailAlpha),
                                    enabled = cardDetailAlpha > 0.35f,
                                )
                            }
                        }
                    }
                    // The mascot is a sibling of the clipped card, not a child, so it can overhang
                    // the card edges. It plays once and stops at 95 percent of the animation.
                    mascotLottie?.let { json ->
                        AppLottie(
                            animationJson = json,
                            modifier =
                                Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = ProfileScreenMetrics.mascotTrailingInset)
                                    .offset(
                                        x = ProfileScreenMetrics.mascotCardOverlap,
                                        y =
                                            ProfileScreenMetrics.mascotBottomOverhang -
                                                mascotExpandedUpShift,
                                    ).size(
                                        width = mascotSize * ProfileScreenMetrics.mascotLottieAspect,
                                        height = mascotSize,
                                    ),
                            loopMode = AppLottieLoopMode.PlayOnce,
                            endProgress = 0.95f,
                        )
                    }
                }
            }
            // The title sits just below the top inset and fades with titleOpacity. It is placed
            // last in the box, so it draws over the card.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = topInsetDp)
                        .height(AppRootTitleAreaHeight.dp)
                        .alpha(titleOpacity),
                contentAlignment = Alignment.CenterStart,
            ) {
                AppRootTitle(title = title)
            }
        }
    }
}

/**
 * With membership, shows a gradient pill holding the plan name, or the default label when the name
 * is blank. Without membership, shows the not-subscribed text in secondary color.
 */
@Composable
private fun MembershipBadge(
    hasMembership: Boolean,
    membershipPlanName: String,
) {
    if (hasMembership) {
        val label = membershipPlanName.ifBlank { stringResource(Res.string.hero_membership_default) }
        AppText(
            text = label,
            modifier =
                Modifier
                    .clip(ContinuousRoundedCornerShape(999.dp))
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(Color(0xFFFF9500), Color(0xFFF97316)),
                        ),
                    ).padding(horizontal = 8.dp, vertical = 2.dp),
            style =
                AppFont.caption.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 14.sp,
                ),
            color = Color.White,
            maxLines = 1,
        )
    } else {
        AppText(
            text = stringResource(Res.string.hero_not_subscribed),
            style = AppFont.caption,
            color = AppTheme.colors.text.secondary,
            maxLines = 1,
        )
    }
}

/**
 * A label and the meta text are pushed to opposite ends by a weighted spacer, above a 6 dp bar.
 * The fill covers usagePercent of the width: 37 gives 37 percent, 150 fills the bar, and negative
 * values give zero width.
 */
@Composable
private fun TrafficSection(
    metaDisplay: String,
    usagePercent: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppText(
                text = stringResource(Res.string.hero_traffic),
                style = AppFont.caption,
                color = AppTheme.colors.text.secondary,
            )
            Spacer(modifier = Modifier.weight(1f))
            AppText(
                text = metaDisplay,
                style = AppFont.caption,
                color = AppTheme.colors.text.secondary,
            )
        }
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(ContinuousRoundedCornerShape(999.dp))
                    .background(AppTheme.colors.fill.fill2),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth((usagePercent / 100f).coerceIn(0f, 1f))
                        .height(6.dp)
                        .clip(ContinuousRoundedCornerShape(999.dp))
                        .background(AppTheme.colors.text.accent),
            )
        }
    }
}

/**
 * Two equal-weight stats separated by a 1 dp divider. The enabled flag is passed to both so they
 * turn on and off together.
 */
@Composable
private fun SocialStatsRow(
    followingCount: Int,
    followerCount: Int,
    onFollowingClick: () -> Unit,
    onFollowersClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SocialStat(
            count = followingCount,
            label = stringResource(Res.string.following),
            onClick = onFollowingClick,
            enabled = enabled,
            modifier = Modifier.weight(1f),
        )
        Box(
            modifier =
                Modifier
                    .height(28.dp)
                    .width(1.dp)
                    .background(AppTheme.colors.border.divider),
        )
        SocialStat(
            count = followerCount,
            label = stringResource(Res.string.followers),
            onClick = onFollowersClick,
            enabled = enabled,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Shows the count above its label, centered. The column is clickable only while enabled.
 */
@Composable
private fun SocialStat(
    count: Int,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier.uiClickable(
                enabled = enabled,
                onClick = onClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        AppText(
            text = count.toString(),
            style = AppFont.bodySemibold,
            color = AppTheme.colors.text.primary,
        )
        AppText(
            text = label,
            style = AppFont.caption,
            color = AppTheme.colors.text.secondary,
        )
    }
}

/**
 * A circular avatar on a fill background. It shows the image for a non-blank URL; otherwise it
 * shows a placeholder drawn at 40 percent of the avatar size.
 */
@Composable
private fun ProfileAvatar(
    avatarUrl: String,
    displayName: String,
    size: Dp,
) {
    Box(
        modifier =
            Modifier
                .size(size)
                .clip(CircleShape)
                .background(AppTheme.colors.fill.fill2),
        contentAlignment = Alignment.Center,
    ) {
        if (avatarUrl.isNotBlank()) {
            AvatarImage(
                url = avatarUrl,
                displayName = displayName,
                modifier = Modifier.size(size),
                contentDescription = displayName,
            )
        } else {
            PersonPlaceholderIcon(
                size = size * 0.4f,
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}

/**
 * Draws a head circle in the upper part and a larger shoulder circle centered at 95 percent of the
 * height. The shoulder circle reaches below the canvas bounds, since Canvas does not clip its
 * drawing.
 */
@Composable
private fun PersonPlaceholderIcon(
    size: Dp,
    color: Color,
) {
    Canvas(modifier = Modifier.size(size)) {
        drawCircle(
            color = color,
            radius = this.size.minDimension * 0.28f,
            center = Offset(this.size.width / 2f, this.size.height * 0.32f),
        )
        drawCircle(
            color = color,
            radius = this.size.minDimension * 0.42f,
            center = Offset(this.size.width / 2f, this.size.height * 0.95f),
        )
    }
}

/**
 * Returns "-" when the extra traffic is "-". Otherwise it formats the extra traffic, adding the
 * monthly remaining amount only when a monthly quota exists.
 */
@Composable
private fun formatTrafficMeta(state: Contract.State): String {
    if (state.trafficExtraDisplay == "-") return "-"
    return if (state.trafficHasMonthlyQuota) {
        stringResource(
            Res.string.hero_traffic_meta_with_quota,
            state.trafficExtraDisplay,
            state.trafficMonthlyRemainingDisplay,
        )
    } else {
        stringResource(Res.string.hero_traffic_meta_extra_only, state.trafficExtraDisplay)
    }
}

/**
 * Dark themes fade the card surface to 55 percent alpha, and light themes fade white to 10
 * percent. After chrome starts, the end alpha follows the chrome progress: progress 0.675 gives
 * chrome 0.5 and end alpha 0.375. Infinite offsets make linearGradient run from the bottom-left to
 * the top-right corner of the drawn bounds.
 */
private fun profileCardBrush(
    isDark: Boolean,
    surface: Color,
    collapseProgress: Float,
): Brush {
    val chromeProgress = ((collapseProgress - 0.35f) / 0.65f).coerceIn(0f, 1f)
    val baseColors =
        if (isDark) {
            listOf(surface, surface.copy(alpha = 0.55f))
        } else {
            listOf(Color.White, Color.White.copy(alpha = 0.1f))
        }
    val endAlpha =
        if (chromeProgress > 0.01f) {
            (chromeProgress * 0.55f + 0.1f).coerceIn(0.1f, 0.85f)
        } else {
            baseColors.last().alpha
        }
    val colors =
        listOf(
            baseColors.first(),
            if (isDark) {
                surface.copy(alpha = endAlpha)
            } else {
                Color.White.copy(alpha = endAlpha)
            },
        )
    return Brush.linearGradient(
        colors = colors,
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
}

/**
 * Zero up to progress 0.45, then linear up to 0.9 at full collapse. Progress 0.725 gives 0.45.
 */
private fun headerMaterialOpacity(shrinkProgress: Float): Float {
    if (shrinkProgress <= 0.45f) return 0f
    return ((shrinkProgress - 0.45f) / 0.55f)
        .coerceIn(0f, 1f) * 0.9f
}

/**
 * The fraction is clamped first, so out-of-range progress never overshoots. Going from 16 dp to 8
 * dp at 0.25 gives 14 dp.
 */
private fun lerpDp(
    start: Dp,
    end: Dp,
    fraction: Float,
): Dp {
    val clamped = fraction.coerceIn(0f, 1f)
    return start + (end - start) * clamped
}

private fun Dp.times(scale: Float): Dp = Dp(this.value * scale)
