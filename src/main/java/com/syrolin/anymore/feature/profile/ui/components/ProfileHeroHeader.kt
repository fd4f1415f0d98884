/*
 * Renders the top of a profile screen from one Contract.State snapshot and holds no state of its
 * own, so every visible change has to arrive as a new state. User actions leave only through
 * onEvent, apart from badge taps, which go to the optional onVerificationBadgeClick.
 * ProfileHeroHeader stacks the banner, the overlapping avatar, the name block and the optional
 * signature, then hands the same state and onEvent to ProfileStatsRow and ProfileActionRow. Both
 * rows branch on isSelf: the stats row makes the relation counts tappable, and the action row
 * picks its buttons by checking isSelf, isLoggedIn, isRelationLoading and iFollow in that order.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.action_follow
import anymore.feature_profile.generated.resources.action_unfollow
import anymore.feature_profile.generated.resources.edit_settings
import anymore.feature_profile.generated.resources.login_to_follow
import anymore.feature_profile.generated.resources.profile_stat_files
import anymore.feature_profile.generated.resources.profile_stat_followers
import anymore.feature_profile.generated.resources.profile_stat_following
import anymore.feature_profile.generated.resources.send_message

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.ProfileAvatarImage
import com.syrolin.anymore.feature.profile.ui.compactNumber
import com.syrolin.anymore.feature.profile.ui.profileDisplayName
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * With these three sizes the avatar slot takes only 120 - 60 = 60dp of layout height, and the
 * upper 60dp is drawn over the banner. The photo inside the ring measures 120 - 2 × 4 = 112dp.
 */
private val AvatarSize = 120.dp
private val AvatarOverlap = 60.dp
private val AvatarRing = 4.dp

/**
 * 个人资料页顶部的主视图：主题横幅、头像、昵称、关注按钮及三项统计数据。
 */
@Composable
fun ProfileHeroHeader(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onVerificationBadgeClick: ((String) -> Unit)? = null,
) {
    // The colors are read here, in composition, so ringColor can be captured as a plain value for
    // the drawBehind lambda, which runs at draw time.
    val colors = AppTheme.colors
    Column(modifier = Modifier.fillMaxWidth()) {
        ProfileThemeBanner(theme = state.bannerTheme)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.base)
                .padding(top = AppSpacing.md),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The avatar is shifted up so that it overlaps the banner by AvatarOverlap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AvatarSize - AvatarOverlap),
                contentAlignment = Alignment.TopCenter,
            ) {
                val ringColor = colors.screen.card
                // The modifier order matters here. The offset lifts the avatar by 60dp.
                // wrapContentHeight(unbounded = true) lets requiredSize keep the full 120dp even
                // though the parent Box is only 60dp tall. drawBehind paints a filled circle of
                // radius 120 / 2 = 60dp before the padding is applied, and the 4dp padding then
                // insets the content so a 4dp ring of card colour stays visible.
                Box(
                    modifier = Modifier
                        .offset(y = -AvatarOverlap)
                        .wrapContentHeight(align = Alignment.Top, unbounded = true)
                        .requiredSize(AvatarSize)
                        .drawBehind {
                            drawCircle(
                                color = ringColor,
                                radius = size.minDimension / 2f,
                            )
                        }
                        .clip(CircleShape)
                        .padding(AvatarRing),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The image is clipped to a circle on its own as well. With TopStart alignment
                    // inside 4dp of padding, a 112dp image fills the 112dp inner area exactly.
                    ProfileAvatarImage(
                        url = state.avatar,
                        displayName = profileDisplayName(state.nickname, state.username),
                        modifier = Modifier
                            .size(AvatarSize - AvatarRing * 2)
                            .clip(CircleShape),
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This uses the same profileDisplayName call as the avatar above, so the heading
                // and the avatar placeholder are built from the same nickname and username.
                AppText(
                    text = profileDisplayName(state.nickname, state.username),
                    style = AppTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Center,
                )
                // The badge row is left out entirely when the list is empty. onBadgeClick is
                // passed through even when it is null.
                if (state.verificationBadges.isNotEmpty()) {
                    ProfileVerificationBadges(
                        badges = state.verificationBadges,
                        onBadgeClick = onVerificationBadgeClick,
                    )
                }
                // The handle is always shown with an @ prefix, even when a nickname is present.
                AppText(
                    text = "@${state.username}",
                    style = AppTheme.typography.bodySmall,
                    color = colors.text.secondary,
                )
            }
            // isNotBlank also hides a signature made only of whitespace. Longer signatures are cut
            // at three lines with an ellipsis.
            if (state.signature.isNotBlank()) {
                AppText(
                    text = state.signature,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.bodyLarge,
                    color = colors.text.secondary,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The stats row comes before the action row, and both are spaced by the column's
            // AppSpacing.base.
            ProfileStatsRow(state, onEvent)
            ProfileActionRow(state, onEvent)
        }
    }
}

@Composable
private fun ProfileStatsRow(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Each StatBlock is weighted 1f, so the three blocks split the remaining width equally. The
    // two 1dp dividers sit between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The file count is passed a null onClick, so it is never tappable. The follower and
        // following counts get a click handler only on the user's own profile, and each opens the
        // relations screen on its matching tab.
        StatBlock(compactNumber(state.publicFileCount), stringResource(Res.string.profile_stat_files), null)
        StatDivider()
        StatBlock(
            compactNumber(state.followerCount),
            stringResource(Res.string.profile_stat_followers),
            onClick = if (state.isSelf) { { onEvent(Contract.Event.OpenRelations(Contract.RelationsTab.Followers)) } } else null,
        )
        StatDivider()
        StatBlock(
            compactNumber(state.followingCount),
            stringResource(Res.string.profile_stat_following),
            onClick = if (state.isSelf) { { onEvent(Contract.Event.OpenRelations(Contract.RelationsTab.Following)) } } else null,
        )
    }
}

@Composable
private fun RowScope.StatBlock(
    value: String,
    label: String,
    onClick: (() -> Unit)?,
) {
    // The clickable modifier is added only when onClick is not null. A block with no handler
    // therefore gets no click behaviour at all, rather than a no-op click.
    Column(
        modifier = Modifier
            .weight(1f)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = value,
            style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = AppTheme.colors.text.primary,
        )
        AppText(
            text = label,
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.text.secondary,
        )
    }
}

@Composable
private fun StatDivider() {
    // This is a thin 1dp × 26dp vertical rule drawn in the default border colour at 45% opacity.
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(26.dp)
            .background(AppTheme.colors.border.default.copy(alpha = 0.45f)),
    )
}

@Composable
private fun ProfileActionRow(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // On the user's own profile a single full-width settings button replaces every follow or
    // message control, and the early return skips the rest.
    if (state.isSelf) {
        AppButton(
            text = stringResource(Res.string.edit_settings),
            onClick = { onEvent(Contract.Event.EditSettings) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Large,
        )
        return
    }

    // A logged-out visitor sees a login label, but the button sends the same Follow event as the
    // real follow button. Whatever receives Follow has to tell the two cases apart from the state.
    if (!state.isLoggedIn) {
        AppButton(
            text = stringResource(Res.string.login_to_follow),
            onClick = { onEvent(Contract.Event.Follow) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Large,
        )
        return
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.Top,
    ) {
        // While the relation state is loading, a fixed 46dp-tall box with a spinner takes the
        // follow slot. Because this box also has weight 1f, the message button beside it keeps
        // half the row.
        if (state.isRelationLoading) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(46.dp),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgress()
            }
        } else if (state.iFollow) {
            AppButton(
                text = stringResource(Res.string.action_unfollow),
                onClick = { onEvent(Contract.Event.Unfollow) },
                modifier = Modifier.weight(1f),
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Large,
                loading = state.relationActionLoading,
            )
        } else {
            // The follow button is disabled when blockedMe is set, but it stays visible.
            AppButton(
                text = stringResource(Res.string.action_follow),
                onClick = { onEvent(Contract.Event.Follow) },
                modifier = Modifier.weight(1f),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Large,
                loading = state.relationActionLoading,
                enabled = !state.blockedMe,
            )
        }

        // The message button is shown for every logged-in visitor to another user's profile,
        // whichever branch filled the first slot. It takes an equal share of the row and is
        // disabled by blockedMe.
        AppButton(
            text = stringResource(Res.string.send_message),
            onClick = { onEvent(Contract.Event.SendMessage) },
            modifier = Modifier.weight(1f),
            style = AppButtonStyle.Secondary,
            size = AppButtonSize.Large,
            enabled = !state.blockedMe,
        )
    }
}
