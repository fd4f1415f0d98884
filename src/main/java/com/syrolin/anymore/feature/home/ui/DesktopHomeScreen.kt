/*
 * Renders the desktop home page as one vertically scrolling column of stacked sections: banner,
 * welcome hero, quick-action pills, asset strip, recent uploads, and optional discovery and
 * message cards. DesktopHomeScreen measures its own width with onSizeChanged and keeps it in a
 * float state. From the usable width it derives breakpoint flags and grid column counts, and
 * passes them down so each section can choose between a fixed Row and a wrapping FlowRow. Every
 * user action becomes a Contract.Event through callbacks remembered against the event lambda.
 * Hover state is kept per item in a remembered MutableInteractionSource and only changes
 * backgrounds, borders and text colours.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import anymore.feature_home.generated.resources.Res
import anymore.feature_home.generated.resources.nickname_unset
import anymore.feature_home.generated.resources.welcome_back
import anymore.feature_home.generated.resources.following
import anymore.feature_home.generated.resources.followers
import anymore.feature_home.generated.resources.quick_upload
import anymore.feature_home.generated.resources.quick_my_files
import anymore.feature_home.generated.resources.quick_my_shares
import anymore.feature_home.generated.resources.quick_my_homepage
import anymore.feature_home.generated.resources.unlimited_space
import anymore.feature_home.generated.resources.membership_default_name
import anymore.feature_home.generated.resources.card_membership_free
import anymore.feature_home.generated.resources.card_checkin_done
import anymore.feature_home.generated.resources.card_checkin_todo
import anymore.feature_home.generated.resources.wallet_points_unit
import anymore.feature_home.generated.resources.card_traffic_title
import anymore.feature_home.generated.resources.card_membership
import anymore.feature_home.generated.resources.card_wallet
import anymore.feature_home.generated.resources.card_wallet_note
import anymore.feature_home.generated.resources.card_checkin
import anymore.feature_home.generated.resources.card_checkin_monthly
import anymore.feature_home.generated.resources.card_homepage
import anymore.feature_home.generated.resources.card_homepage_views
import anymore.feature_home.generated.resources.home_index_spring
import anymore.feature_home.generated.resources.home_index_summer
import anymore.feature_home.generated.resources.home_index_autumn
import anymore.feature_home.generated.resources.home_index_winter

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppMenuIconStyle
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Entry composable for the desktop home. It turns Contract.State into the section stack and routes
 * every click back through event. Layout decisions come from the measured width, so the first
 * frame uses the 1200px default and a second pass corrects them once the real size is known.
 */
@Composable
fun DesktopHomeScreen(state: Contract.State, event: (Contract.Event) -> Unit) {
    val scrollState = rememberScrollState()
    // Width in pixels, not dp. 1200f only applies until the Box below reports its size, and that
    // write triggers recomposition with the real width.
    var windowWidthPx by remember { mutableFloatStateOf(1200f) }
    // Converted with the current density so the breakpoints below compare dp with dp; the same
    // pixel width gives a smaller dp value on a denser screen.
    val screenWidth = with(LocalDensity.current) { windowWidthPx.toDp() }
    // The theme's layout cap wins when it is set; Dp.Unspecified falls back to the home module's
    // own desktop maximum.
    val contentMax = AppTheme.layout.contentMaxWidth.takeIf { it != Dp.Unspecified }
        ?: HomeMetrics.desktopContentMaxWidth
    // Usable content width: the narrower of window and cap, minus the horizontal padding the
    // scroll column applies on both sides, clamped so it never goes negative. If the window is
    // narrower than the cap, the result is window width minus twice AppSpacing.xl.
    val available = (minOf(screenWidth, contentMax) - AppSpacing.xl * 2).coerceAtLeast(0.dp)
    // Breakpoint flags read from available. For example, available = 600dp gives compactGreeting
    // false, mediumLayout false and showSocialInHero true. At 500dp only mediumLayout is true, and
    // at 400dp both compact flags are true.
    val compactGreeting = available < 480.dp
    val mediumLayout = available <= 576.dp
    // True only in the band above 576dp up to 992dp. Its only use is as AssetStripSection's
    // showDividers, where it selects the two-per-row layout.
    val showSocialInHero = !mediumLayout && available <= 992.dp
    // Recent-upload grid columns, checked from the widest threshold down: 800dp gives 3, 1000dp or
    // more gives 4, and anything under 480dp gives 1.
    val recentColumns = when {
        available >= 1000.dp -> 4
        available >= 720.dp -> 3
        available >= 480.dp -> 2
        else -> 1
    }
    // Discovery grid columns use a finer scale and never go below 2: 400dp gives 3, 720dp gives 4,
    // and 1000dp or more gives 6.
    val discoveryColumns = when {
        available >= 1000.dp -> 6
        available >= 720.dp -> 4
        available >= 380.dp -> 3
        else -> 2
    }
    // Shows a localized placeholder instead of the raw nickname when the state marks it as unset,
    // so the greeting never shows an empty name.
    val nicknameDisplay = if (state.isNicknameUnset) {
        stringResource(Res.string.nickname_unset)
    } else {
        state.nickname
    }
    // The greeting template is formatted with the resolved display name as its single argument.
    val welcomeTitle = stringResource(Res.string.welcome_back, nicknameDisplay)
    val subtitle = resolveWelcomeSubtitle(state.subtitleIndex)
    // Follow counts appear only when IM is enabled and a username exists. A blank username hides
    // them even when IM is on.
    val showSocial = state.imEnabled && state.username.isNotBlank()

    // remember(event) keeps each lambda's identity stable across recompositions for as long as the
    // same event function is passed in. This lets children that receive them skip work; a new
    // event instance rebuilds all of these callbacks together.
    val onFollowingClick = remember(event) { { event(Contract.Event.FollowingClick) } }
    val onFansClick = remember(event) { { event(Contract.Event.FansClick) } }
    val onUploadClick = remember(event) { { event(Contract.Event.UploadClick) } }
    val onMyFilesClick = remember(event) { { event(Contract.Event.QuickMyFilesClick) } }
    val onMySharesClick = remember(event) { { event(Contract.Event.QuickMySharesClick) } }
    val onMyHomepageClick = remember(event) { { event(Contract.Event.QuickMyHomepageClick) } }
    val onTrafficClick = remember(event) { { event(Contract.Event.TrafficPurchaseClick) } }
    val onMembershipClick = remember(event) { { event(Contract.Event.MembershipClick) } }
    val onWalletClick = remember(event) { { event(Contract.Event.WalletClick) } }
    val onCheckInClick = remember(event) { { event(Contract.Event.CheckInClick) } }
    val onHomepageClick = remember(event) { { event(Contract.Event.HomepageClick) } }
    val onViewAllRecentClick = remember(event) { { event(Contract.Event.ViewAllRecentClick) } }
    // Takes the tapped item and wraps it in the event, so the recent-uploads section only needs to
    // report which item was clicked.
    val onRecentUploadClick =
        remember(event) { { item: Contract.RecentUploadUi -> event(Contract.Event.RecentUploadClick(item)) } }
    // Sends the same UploadClick event as onUploadClick. The recent section's upload action and
    // the quick-bar upload pill lead to one handler.
    val onRecentUpload = remember(event) { { event(Contract.Event.UploadClick) } }
    val onViewAllDiscoverClick = remember(event) { { event(Contract.Event.ViewAllDiscoverClick) } }
    val onDiscoverItemClick =
        remember(event) { { item: Contract.DiscoveryItemUi -> event(Contract.Event.DiscoverItemClick(item)) } }

    // The full-size outer Box is what gets measured. Its width feeds windowWidthPx, so the
    // breakpoints follow the window rather than the capped inner column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { windowWidthPx = it.width.toFloat() },
    ) {
        // Scroll container. Its horizontal padding of AppSpacing.xl on each side is the amount
        // subtracted when available is computed, so the two must change together.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = AppSpacing.xl, vertical = AppSpacing.xl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Caps the sections at contentMax. On wider windows the parent's CenterHorizontally
            // centres this column and leaves equal margins.
            Column(
                modifier = Modifier
                    .widthIn(max = contentMax)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner takes no state or callbacks from this screen.
                AdBannerSection()

                Spacer(Modifier.height(HomeMetrics.desktopSectionBlockGap))

                WelcomeHeroSection(
                    title = welcomeTitle,
                    subtitle = subtitle,
                    heroTheme = state.heroTheme,
                    compactGreeting = compactGreeting,
                    showSocialStats = showSocial,
                    followingCount = state.followingCount,
                    followerCount = state.followerCount,
                    onFollowingClick = onFollowingClick,
                    onFansClick = onFansClick,
                )

                Spacer(Modifier.height(HomeMetrics.desktopSectionBlockGap))

                // Logged-in status is inferred only from a non-blank username. Only the homepage
                // pill depends on it.
                QuickActionBar(
                    isLoggedIn = !state.username.isBlank(),
                    compact = compactGreeting,
                    onUploadClick = onUploadClick,
                    onMyFilesClick = onMyFilesClick,
                    onMySharesClick = onMySharesClick,
                    onMyHomepageClick = onMyHomepageClick,
                )

                // The quick bar uses its own gap to the asset strip rather than the section block
                // gap used above it.
                Spacer(Modifier.height(HomeMetrics.desktopQuickToAssetGap))

                // Same login test as the quick bar, repeated here; in the strip it enables or
                // disables the homepage item.
                val isLoggedIn = !state.username.isBlank()
                // mediumLayout forces one item per row. showSocialInHero, passed as showDividers,
                // gives two per row. When both are false the five items share a single row with
                // dividers.
                AssetStripSection(
                    state = state,
                    compact = mediumLayout,
                    showDividers = showSocialInHero,
                    isLoggedIn = isLoggedIn,
                    onTrafficClick = onTrafficClick,
                    onMembershipClick = onMembershipClick,
                    onWalletClick = onWalletClick,
                    onCheckInClick = onCheckInClick,
                    onHomepageClick = onHomepageClick,
                )

                Spacer(Modifier.height(HomeMetrics.desktopSectionContentGap))

                // Positional arguments, so their order must match the parameter order of
                // RecentUploadsSection. The column count computed above controls its grid.
                RecentUploadsSection(
                    state.recentUploads,
                    state.isRecentUploadsLoading,
                    recentColumns,
                    onViewAllRecentClick,
                    onRecentUploadClick,
                    onRecentUpload,
                    true,
                )

                // The spacer sits inside the check, so an empty discovery list leaves no stray gap
                // at the bottom.
                if (state.discoverItems.isNotEmpty()) {
                    Spacer(Modifier.height(HomeMetrics.desktopSectionContentGap))
                    DiscoveryShowcaseSection(
                        state.discoverItems,
                        discoveryColumns,
                        onViewAllDiscoverClick,
                        onDiscoverItemClick,
                        true,
                    )
                }

                // Messages render only when there are any, inside a full-width outlined card. The
                // whole state is passed in rather than just the list.
                if (state.userMessages.isNotEmpty()) {
                    Spacer(Modifier.height(HomeMetrics.desktopSectionContentGap))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .homeOutlinedSectionCard(),
                    ) {
                        HomeUserMessages(state)
                    }
                }
            }
        }
    }
}

/**
 * Draws the welcome banner: a seasonal photo cropped to fill, a dark horizontal scrim for
 * contrast, then the greeting text and optional follow stats. In compact mode the content stacks
 * in a Column and the height follows the content with a minimum. Otherwise the banner keeps the
 * theme's aspect ratio and places text and stats side by side.
 */
@Composable
private fun WelcomeHeroSection(
    title: String,
    subtitle: String,
    heroTheme: HeroTheme,
    compactGreeting: Boolean,
    showSocialStats: Boolean,
    followingCount: Int,
    followerCount: Int,
    onFollowingClick: () -> Unit,
    onFansClick: () -> Unit,
) {
    val shape = ContinuousRoundedCornerShape(HomeMetrics.desktopWelcomeRadius)
    // Black scrim whose alpha moves through three stops from left to right, so the side holding
    // the text can be darkened more than the rest of the photo.
    val scrim = Brush.horizontalGradient(
        colors = listOf(
            Color.Black.copy(alpha = HomeMetrics.desktopHeroScrimStartAlpha),
            Color.Black.copy(alpha = HomeMetrics.desktopHeroScrimMidAlpha),
            Color.Black.copy(alpha = HomeMetrics.desktopHeroScrimEndAlpha),
        ),
    )
    // The aspect ratio applies only in the wide layout. In compact mode the stacked text and stats
    // decide the height, and nothing crops them to a fixed ratio.
    val aspectModifier = if (!compactGreeting) {
        Modifier.aspectRatio(heroTheme.aspectRatio)
    } else {
        Modifier
    }

    // Order matters here. The shadow is drawn before clip, so it falls outside the clipped rounded
    // area. heightIn comes before aspectRatio, so the ratio-derived height is still held to the
    // minimum height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .appDropShadow(
                shape = shape,
                color = Color.Black.copy(alpha = 0.16f),
                blurRadius = 10.dp,
                offsetY = 10.dp,
            )
            .clip(shape)
            .heightIn(min = HomeMetrics.desktopWelcomeMinHeight)
            .then(aspectModifier),
    ) {
        // matchParentSize lets the image fill the banner without taking part in its measurement,
        // so the text content decides the size and Crop trims the photo to fit.
        Image(
            painter = painterResource(backgroundResource(heroTheme)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // Drawn after the image and before the text, so the scrim darkens only the photo.
        Box(modifier = Modifier.matchParentSize().background(scrim))

        // Compact branch: text on top and stats below, left-aligned, with the same minimum height
        // as the outer Box so the padding sits inside it.
        if (compactGreeting) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = HomeMetrics.desktopWelcomeMinHeight)
                    .padding(horizontal = AppSpacing.lg, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                horizontalAlignment = Alignment.Start,
            ) {
                HeroTextBlock(
                    title = title,
                    subtitle = subtitle,
                )
                if (showSocialStats) {
                    HeroSocialGlassPanel(
                        followingCount = followingCount,
                        followerCount = followerCount,
                        onFollowingClick = onFollowingClick,
                        onFansClick = onFansClick,
                        modifier = Modifier.align(Alignment.Start),
                    )
                }
            }
        } else {
            // Wide branch: the text block takes all leftover width through weight(1f), which
            // pushes the stats panel to the right edge. Both are centred vertically in the
            // banner's height.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppSpacing.xl, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.base),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HeroTextBlock(
                    title = title,
                    subtitle = subtitle,
                    modifier = Modifier.weight(1f),
                )
                if (showSocialStats) {
                    HeroSocialGlassPanel(
                        followingCount = followingCount,
                        followerCount = followerCount,
                        onFollowingClick = onFollowingClick,
                        onFansClick = onFansClick,
                    )
                }
            }
        }
    }
}

/**
 * Soft dark shadow shared by all hero text so white type stays readable on bright areas of the
 * photo.
 */
private val heroTextShadow = Shadow(
    color = Color.Black.copy(alpha = 0.35f),
    offset = Offset(0f, 1f),
    blurRadius = 2f,
)

/**
 * Translucent "glass" capsule holding two tappable stats, following and followers, separated by a
 * thin vertical line. The fill and border are the onPrimary colour at low alpha, so the photo
 * shows through.
 */
@Composable
private fun HeroSocialGlassPanel(
    followingCount: Int,
    followerCount: Int,
    onFollowingClick: () -> Unit,
    onFansClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val white = AppTheme.colors.text.onPrimary
    val shape = ContinuousRoundedCornerShape(HomeMetrics.sectionRadius)
    Row(
        modifier = modifier
            .clip(shape)
            .background(white.copy(alpha = HomeMetrics.desktopHeroGlassAlpha))
            .border(
                width = 1.dp,
                color = white.copy(alpha = HomeMetrics.desktopHeroGlassBorderAlpha),
                shape = shape,
            )
            .padding(horizontal = 6.dp, vertical = AppSpacing.sm),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Counts go through formatSocialCount before display. Each button receives its own click
        // callback.
        HeroSocialStatButton(
            value = formatSocialCount(followingCount),
            label = stringResource(Res.string.following),
            onClick = onFollowingClick,
        )
        // Fixed 28dp divider at reduced alpha, placed between the two stat buttons.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(28.dp)
                .background(white.copy(alpha = HomeMetrics.desktopHeroSocialDividerAlpha)),
        )
        HeroSocialStatButton(
            value = formatSocialCount(followerCount),
            label = stringResource(Res.string.followers),
            onClick = onFansClick,
        )
    }
}

/**
 * One stat cell: a bold value over a caption label, with a rounded hover tint and click handling.
 */
@Composable
private fun HeroSocialStatButton(
    value: String,
    label: String,
    onClick: () -> Unit,
) {
    val white = AppTheme.colors.text.onPrimary
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Minimum width is the touch-target minimum minus AppSpacing.base. clip comes before clickable
    // and background, so both the ripple and the hover tint are rounded. When not hovered the
    // background is white at alpha 0, so nothing shows.
    Column(
        modifier = Modifier
            .widthIn(min = AppSize.Touch.targetMin - AppSpacing.base)
            .clip(ContinuousRoundedCornerShape(AppSpacing.md))
            .hoverable(interactionSource)
            .clickable(onClick = onClick)
            .background(
                if (hovered) white.copy(alpha = HomeMetrics.desktopHeroGlassHoverAlpha)
                else white.copy(alpha = 0f),
            )
            .padding(horizontal = 22.dp, vertical = AppSpacing.xs),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = value,
            style = AppTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
                shadow = heroTextShadow,
            ),
            color = white,
            textAlign = TextAlign.Center,
        )
        AppText(
            text = label,
            style = AppTheme.typography.caption,
            color = white.copy(alpha = HomeMetrics.desktopHeroSocialLabelAlpha),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Title, subtitle and the space chip, left-aligned in white. Title and subtitle each stop at two
 * lines with an ellipsis, so long nicknames or subtitles cannot stretch the banner indefinitely.
 */
@Composable
private fun HeroTextBlock(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    val white = AppTheme.colors.text.onPrimary
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = title,
            style = AppTheme.typography.headlineSmall.copy(
                fontWeight = FontWeight.Bold,
                shadow = heroTextShadow,
            ),
            color = white,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The subtitle uses reduced alpha so it reads as secondary to the title.
        AppText(
            text = subtitle,
            style = AppTheme.typography.bodyMedium.copy(shadow = heroTextShadow),
            color = white.copy(alpha = HomeMetrics.desktopHeroSubtitleAlpha),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The chip is always shown, whatever the state, with extra top spacing added to the
        // column's own gap.
        DesktopSpaceChip(
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}

/**
 * Pill-shaped label with a storage icon and localized "unlimited space" text, using the same
 * translucent white fill-and-border style as the social panel.
 */
@Composable
private fun DesktopSpaceChip(modifier: Modifier = Modifier) {
    val white = AppTheme.colors.text.onPrimary
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(white.copy(alpha = HomeMetrics.desktopHeroChipBgAlpha))
            .border(
                width = 1.dp,
                color = white.copy(alpha = HomeMetrics.desktopHeroChipBorderAlpha),
                shape = CircleShape,
            )
            .padding(horizontal = AppSpacing.md, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon size is derived from the quick-badge icon size minus AppSpacing.xxs, so it
        // tracks the shared metric.
        AppTintedIcon(
            AppIcons.Profile.storage,
            tint = white,
            size = HomeMetrics.desktopQuickBadgeIconSize - AppSpacing.xxs,
        )
        AppText(
            text = stringResource(Res.string.unlimited_space),
            style = AppTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold),
            color = white,
        )
    }
}

/**
 * Builds four quick-action pill specs and lays them out. In compact mode they wrap in a FlowRow;
 * otherwise they stay on one Row. The homepage pill is the only one that can be disabled, which
 * happens when the user is not logged in.
 */
@Composable
private fun QuickActionBar(
    isLoggedIn: Boolean,
    compact: Boolean,
    onUploadClick: () -> Unit,
    onMyFilesClick: () -> Unit,
    onMySharesClick: () -> Unit,
    onMyHomepageClick: () -> Unit,
) {
    // The specs are rebuilt on every recomposition because the labels come from stringResource;
    // the order here is the display order.
    val pills = listOf(
        QuickPillSpec(
            label = stringResource(Res.string.quick_upload),
            badge = HomeBadgeVisual.GlyphIcon(
                glyph = AppUiGlyph.ArrowUp,
                style = AppMenuIconStyle.WalletTraffic,
            ),
            enabled = true,
            onClick = onUploadClick,
        ),
        QuickPillSpec(
            label = stringResource(Res.string.quick_my_files),
            badge = HomeBadgeVisual.DrawableIcon(
                icon = AppIcons.Desktop.tabFiles,
                style = AppMenuIconStyle.Identity,
            ),
            enabled = true,
            onClick = onMyFilesClick,
        ),
        QuickPillSpec(
            label = stringResource(Res.string.quick_my_shares),
            badge = HomeBadgeVisual.DrawableIcon(
                icon = AppIcons.Desktop.tabShares,
                style = AppMenuIconStyle.Share,
            ),
            enabled = true,
            onClick = onMySharesClick,
        ),
        QuickPillSpec(
            label = stringResource(Res.string.quick_my_homepage),
            badge = HomeBadgeVisual.DrawableIcon(
                icon = AppIcons.Symbol.houseFill,
                style = AppMenuIconStyle.ProfileHome,
            ),
            enabled = isLoggedIn,
            onClick = onMyHomepageClick,
        ),
    )
    // The same gap is used horizontally and, when wrapping, vertically between rows.
    val gap = AppSpacing.md - AppSpacing.xxs
    // A FlowRow moves pills to a new line when the width runs out. The plain Row never wraps, so
    // it is used only outside compact widths.
    if (compact) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalArrangement = Arrangement.spacedBy(gap),
        ) {
            pills.forEach { QuickPill(it) }
        }
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Top,
        ) {
            pills.forEach { QuickPill(it) }
        }
    }
}

/**
 * One capsule button: badge plus label. When enabled and hovered, the border and text switch to
 * the primary colour.
 */
@Composable
private fun QuickPill(spec: QuickPillSpec) {
    val colors = AppTheme.colors
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Requiring enabled means a disabled pill never shows the hover highlight, even though hover
    // is still tracked.
    val highlighted = hovered && spec.enabled
    // Disabled pills are drawn at half opacity and their clickable is turned off. There is no end
    // padding here because the label adds it, which keeps the pill's right edge balanced.
    Row(
        modifier = Modifier
            .alpha(if (spec.enabled) 1f else 0.5f)
            .clip(CircleShape)
            .background(colors.screen.card)
            .border(
                width = 1.dp,
                color = if (highlighted) {
                    colors.interactive.primary.copy(alpha = 0.4f)
                } else {
                    colors.border.default
                },
                shape = CircleShape,
            )
            .hoverable(interactionSource)
            .clickable(enabled = spec.enabled, onClick = spec.onClick)
            .padding(start = AppSpacing.sm, top = AppSpacing.sm, bottom = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HomeBadgeIcon(spec.badge, HomeBadgeSize.Quick)
        AppText(
            text = spec.label,
            style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Medium),
            color = if (highlighted) colors.interactive.primary else colors.text.primary.copy(alpha = 0.85f),
            modifier = Modifier.padding(end = AppSpacing.sm),
        )
    }
}

/**
 * White card holding the five asset items from buildAssetStripSpecs, with a faint shadow and
 * border.
 */
@Composable
private fun AssetStripSection(
    state: Contract.State,
    compact: Boolean,
    showDividers: Boolean,
    isLoggedIn: Boolean,
    onTrafficClick: () -> Unit,
    onMembershipClick: () -> Unit,
    onWalletClick: () -> Unit,
    onCheckInClick: () -> Unit,
    onHomepageClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(HomeMetrics.sectionRadius)
    val specs = buildAssetStripSpecs(
        state = state,
        isLoggedIn = isLoggedIn,
        onTrafficClick = onTrafficClick,
        onMembershipClick = onMembershipClick,
        onWalletClick = onWalletClick,
        onCheckInClick = onCheckInClick,
        onHomepageClick = onHomepageClick,
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .appDropShadow(
                shape = shape,
                color = Color.Black.copy(alpha = 0.04f),
                blurRadius = 3.dp,
                offsetY = 1.dp,
            )
            .clip(shape)
            .background(colors.screen.card)
            .border(1.dp, colors.border.default, shape)
            .padding(horizontal = AppSpacing.xs, vertical = 6.dp),
    ) {
        // Three layouts. compact gives one full-width item per row. showDividers gives two
        // half-width items per row, so the five items take three rows with the last one alone.
        // Otherwise all items share one Row.
        if (compact || showDividers) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                maxItemsInEachRow = if (compact) 1 else 2,
            ) {
                // No dividers in the wrapping layouts, because an item's left neighbour may sit on
                // another line.
                specs.forEach { spec ->
                    AssetStripItem(
                        spec = spec,
                        showLeadingDivider = false,
                        modifier = Modifier.fillMaxWidth(if (compact) 1f else 0.5f),
                    )
                }
            }
        } else {
            // IntrinsicSize.Min gives the Row the height of its tallest item. The fillMaxHeight
            // children, and the dividers between them, then all stretch to that same height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Every item after the first gets a leading divider, so dividers appear only
                // between items. weight(1f) splits the width equally.
                specs.forEachIndexed { index, spec ->
                    AssetStripItem(
                        spec = spec,
                        showLeadingDivider = index > 0,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Composable only because it reads stringResource and AppTheme colours. It returns five specs in a
 * fixed order: traffic, membership, wallet, check-in, homepage.
 */
@Composable
private fun buildAssetStripSpecs(
    state: Contract.State,
    isLoggedIn: Boolean,
    onTrafficClick: () -> Unit,
    onMembershipClick: () -> Unit,
    onWalletClick: () -> Unit,
    onCheckInClick: () -> Unit,
    onHomepageClick: () -> Unit,
): List<AssetStripSpec> {
    val colors = AppTheme.colors
    val display = state.trafficDisplay
    // A member with a non-blank name shows that name. A member with a blank name but the
    // default-name flag shows the localized default. Every other case, including a member with
    // neither, shows the "free" label.
    val planName = when {
        state.hasMembership && state.membershipName.isNotBlank() -> state.membershipName
        state.hasMembership && state.membershipUseDefaultName ->
            stringResource(Res.string.membership_default_name)
        else -> stringResource(Res.string.card_membership_free)
    }
    // Members see their remaining days formatted; non-members get the same "free" text as the plan
    // name, so value and meta match.
    val planExpire = if (state.hasMembership) {
        formatMembershipExpireText(state.membershipDaysRemaining)
    } else {
        stringResource(Res.string.card_membership_free)
    }
    val checkinStatus = if (state.hasCheckedIn) {
        stringResource(Res.string.card_checkin_done)
    } else {
        stringResource(Res.string.card_checkin_todo)
    }
    // The points unit is resolved once and appended to the wallet balance by
    // appendWalletPointsUnit.
    val pointsUnit = stringResource(Res.string.wallet_points_unit)
    // Only the homepage item depends on login. Check-in is the only item with a custom value
    // colour, which is the success fill once the user has checked in, and null otherwise so the
    // default text colour applies.
    return listOf(
        AssetStripSpec(
            kind = AssetStripKind.Traffic,
            label = stringResource(Res.string.card_traffic_title),
            value = display.totalDisplay,
            meta = formatTrafficMetaDisplay(display),
            enabled = true,
            onClick = onTrafficClick,
            badge = HomeBadgeVisual.DrawableIcon(
                icon = AppIcons.Symbol.boltFill,
                style = AppMenuIconStyle.WalletTraffic,
            ),
        ),
        AssetStripSpec(
            kind = AssetStripKind.Membership,
            label = stringResource(Res.string.card_membership),
            value = planName,
            meta = planExpire,
            enabled = true,
            onClick = onMembershipClick,
            badge = HomeBadgeVisual.DrawableIcon(
                icon = AppIcons.Verification.starFill,
                style = AppMenuIconStyle.Membership,
            ),
        ),
        AssetStripSpec(
            kind = AssetStripKind.Wallet,
            label = stringResource(Res.string.card_wallet),
            value = appendWalletPointsUnit(state.walletBalanceDisplay, pointsUnit),
            meta = stringResource(Res.string.card_wallet_note),
            enabled = true,
            onClick = onWalletClick,
            badge = HomeBadgeVisual.FishSnack,
        ),
        AssetStripSpec(
            kind = AssetStripKind.Checkin,
            label = stringResource(Res.string.card_checkin),
            value = checkinStatus,
            meta = stringResource(Res.string.card_checkin_monthly, state.checkinMonthlyDays),
            enabled = true,
            onClick = onCheckInClick,
            badge = HomeBadgeVisual.DrawableIcon(
                icon = AppIcons.Profile.gift,
                style = AppMenuIconStyle.CheckIn,
            ),
            valueColor = if (state.hasCheckedIn) colors.fill.success else null,
        ),
        AssetStripSpec(
            kind = AssetStripKind.Homepage,
            label = stringResource(Res.string.card_homepage),
            value = "${state.homepageViews}",
            meta = stringResource(Res.string.card_homepage_views, state.homepageViews),
            enabled = isLoggedIn,
            onClick = onHomepageClick,
            badge = HomeBadgeVisual.DrawableIcon(
                icon = AppIcons.Profile.account,
                style = AppMenuIconStyle.Account,
            ),
        ),
    )
}

/**
 * One asset cell: an optional leading divider, then a rounded clickable area with badge, three
 * text lines and a trailing chevron. It hover-tints only when enabled.
 */
@Composable
private fun AssetStripItem(
    spec: AssetStripSpec,
    showLeadingDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val shape = ContinuousRoundedCornerShape(AppSpacing.md - AppSpacing.xxs)
    // fillMaxHeight lets cells fill the shared intrinsic height of the single-row layout. Disabled
    // cells drop to half opacity, including their divider.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .alpha(if (spec.enabled) 1f else 0.5f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The divider is inset 10dp from top and bottom and drawn at 70% of the default border's
        // alpha, so it looks lighter than the card border.
        if (showLeadingDivider) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 10.dp)
                    .width(1.dp)
                    .background(colors.border.default.copy(alpha = colors.border.default.alpha * 0.7f)),
            )
        }
        // Only this inner area is clipped, tinted and clickable, so the divider stays outside the
        // hover highlight and the tap target.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clip(shape)
                .background(
                    if (hovered && spec.enabled) {
                        colors.fill.fill1
                    } else {
                        Color.Transparent
                    },
                )
                .hoverable(interactionSource)
                .clickable(enabled = spec.enabled, onClick = spec.onClick)
                .padding(horizontal = 14.dp, vertical = AppSpacing.md),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md - AppSpacing.xxs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HomeBadgeIcon(spec.badge, HomeBadgeSize.Asset)
            // The text column takes the remaining width, so the chevron stays at the right edge
            // and long labels get an ellipsis instead of pushing it out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AppText(
                    text = spec.label,
                    style = HomeMetrics.assetStripLabelStyle,
                    color = colors.text.placeholder,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Falls back to the primary text colour when the spec has no value colour.
                AppText(
                    text = spec.value,
                    style = HomeMetrics.assetStripValueStyle,
                    color = spec.valueColor ?: colors.text.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Meta text is the only line allowed two lines before an ellipsis.
                AppText(
                    text = spec.meta,
                    style = HomeMetrics.assetStripMetaStyle,
                    color = colors.text.placeholder,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            AppTintedIcon(
                AppIcons.Symbol.chevronRight,
                tint = colors.text.placeholder,
                size = HomeMetrics.desktopQuickBadgeIconSize - AppSpacing.xxs,
            )
        }
    }
}

/**
 * The when has no else branch, so as an expression it compiles only while it covers every
 * HeroTheme value. A new theme needs its own drawable here.
 */
private fun backgroundResource(theme: HeroTheme): DrawableResource = when (theme) {
    HeroTheme.Spring -> Res.drawable.home_index_spring
    HeroTheme.Summer -> Res.drawable.home_index_summer
    HeroTheme.Autumn -> Res.drawable.home_index_autumn
    HeroTheme.Winter -> Res.drawable.home_index_winter
}
