/*
 * Builds a profile header card as one fixed-height row with three parts: a round avatar, a text
 * column with the name and badges, the @ handle, counts and bio, and a fixed-width column of
 * action buttons. The action buttons are chosen from Contract.State. Clicks on the buttons and on
 * the own-profile counts are reported as Contract.Event values through onEvent, except file
 * management, which calls its own onManageFiles callback. DesktopActionButtons picks one set of
 * buttons from the state flags. Each branch pads its column with spacers. Every button goes
 * through DesktopActionButton, so all of them have the same size.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.action_follow
import anymore.feature_profile.generated.resources.action_unfollow
import anymore.feature_profile.generated.resources.edit_settings
import anymore.feature_profile.generated.resources.login_to_follow
import anymore.feature_profile.generated.resources.profile_copy_link
import anymore.feature_profile.generated.resources.profile_default_bio
import anymore.feature_profile.generated.resources.profile_manage_files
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
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Sizes shared by the row, the action column and each button, so the column height and the button
 * slots line up.
 */
private val AvatarSize = 80.dp
private val ActionButtonWidth = 90.dp
private val ActionButtonHeight = 30.dp
private val ActionButtonSpacing = 8.dp
/**
 * Three buttons with two gaps: 30 × 3 + 8 × 2 = 106dp, which is the full height of the own-profile
 * button set.
 */
private val ActionColumnHeight = ActionButtonHeight * 3 + ActionButtonSpacing * 2

@Composable
fun ProfileBannerUserCard(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onManageFiles: () -> Unit,
    modifier: Modifier = Modifier,
    enableVerificationHoverTooltip: Boolean = false,
) {
    ProfileBannerCard(modifier = modifier) {
        // The row height is fixed at ActionColumnHeight, so the avatar and text column are centred
        // against the button column's height rather than their own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ActionColumnHeight),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar and the title both get their name from the same
            // profileDisplayName(nickname, username) call, so the two always show the same name.
            ProfileAvatarImage(
                url = state.avatar,
                displayName = profileDisplayName(state.nickname, state.username),
                modifier = Modifier
                    .size(AvatarSize)
                    .clip(CircleShape),
            )

            // weight(1f) gives this column whatever width is left after the 80dp avatar, the 90dp
            // button column and two 16dp gaps.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AppText(
                    text = profileDisplayName(state.nickname, state.username),
                    style = AppTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The badge row is only added when there are badges, so no empty item takes up
                // space in the spaced column.
                if (state.verificationBadges.isNotEmpty()) {
                    ProfileVerificationBadges(
                        badges = state.verificationBadges,
                        enableHoverTooltip = enableVerificationHoverTooltip,
                    )
                }
                // The handle is built from the raw username. It does not use the display name, so
                // it always appears even when a nickname is set.
                AppText(
                    text = "@${state.username}",
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The file count is always shown, even at zero. The follower and following
                    // counts below are left out when they are zero.
                    MetaItem(compactNumber(state.publicFileCount), stringResource(Res.string.profile_stat_files))
                    // Followers can only be opened from your own profile. On other profiles
                    // onClick is null, so MetaItem renders plain text.
                    if (state.followerCount > 0) {
                        MetaItem(
                            value = compactNumber(state.followerCount),
                            label = stringResource(Res.string.profile_stat_followers),
                            onClick = if (state.isSelf) {
                                { onEvent(Contract.Event.OpenRelations(Contract.RelationsTab.Followers)) }
                            } else {
                                null
                            },
                        )
                    }
                    if (state.followingCount > 0) {
                        MetaItem(
                            value = compactNumber(state.followingCount),
                            label = stringResource(Res.string.profile_stat_following),
                            onClick = if (state.isSelf) {
                                { onEvent(Contract.Event.OpenRelations(Contract.RelationsTab.Following)) }
                            } else {
                                null
                            },
                        )
                    }
                }
                // ifBlank also treats a whitespace-only signature as empty and shows the default
                // bio instead.
                AppText(
                    text = state.signature.ifBlank { stringResource(Res.string.profile_default_bio) },
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // A fixed width keeps every action button 90dp wide, whichever branch below fills the
            // column.
            Column(
                modifier = Modifier.width(ActionButtonWidth),
                verticalArrangement = Arrangement.spacedBy(ActionButtonSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                DesktopActionButtons(
                    state = state,
                    onEvent = onEvent,
                    onManageFiles = onManageFiles,
                )
            }
        }
    }
}

/**
 * Renders "value label" as one text. The clickable modifier is added only when onClick is
 * non-null, so items with no handler get no click handling at all.
 */
@Composable
private fun MetaItem(
    value: String,
    label: String,
    onClick: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    AppText(
        text = "$value $label",
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
        style = AppTheme.typography.labelMedium,
        color = colors.text.secondary,
    )
}

/**
 * The branches are checked in order: own profile first, then logged out, relation loading,
 * blocked, already following, and finally not following. For example, a logged-out viewer never
 * sees the blocked or follow states, even if those flags are set.
 */
@Composable
private fun DesktopActionButtons(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onManageFiles: () -> Unit,
) {
    if (state.isSelf) {
        DesktopActionButton(
            title = stringResource(Res.string.edit_settings),
            onClick = { onEvent(Contract.Event.EditSettings) },
            style = AppButtonStyle.Primary,
        )
        DesktopActionButton(
            title = stringResource(Res.string.profile_manage_files),
            onClick = onManageFiles,
        )
        DesktopActionButton(
            title = stringResource(Res.string.profile_copy_link),
            onClick = { onEvent(Contract.Event.CopyProfileLink) },
        )
    } else if (!state.isLoggedIn) {
        // Logged-out viewers get the same Follow event as a normal follow. How that event is
        // handled depends on whoever receives onEvent.
        DesktopActionButton(
            title = stringResource(Res.string.login_to_follow),
            onClick = { onEvent(Contract.Event.Follow) },
            style = AppButtonStyle.Primary,
        )
        // The spacer is 30 × 2 + 8 × 2 = 76dp and stands in for the two missing buttons below the
        // single one.
        Spacer(Modifier.height((ActionButtonHeight * 2) + (ActionButtonSpacing * 2)))
    } else if (state.isRelationLoading) {
        // While the relation is loading, one spinner of button height replaces every follow and
        // message button.
        BoxCenteredProgress()
        Spacer(Modifier.height((ActionButtonHeight * 2) + (ActionButtonSpacing * 2)))
    } else if (state.blockedMe) {
        // Blocked by this user: the actions are shown but disabled
        DesktopActionButton(
            title = stringResource(Res.string.action_follow),
            onClick = {},
            style = AppButtonStyle.Primary,
            enabled = false,
        )
        // This takes up one slot (30dp, with the column adding the 8dp gaps), which places the
        // disabled message button lower in the column.
        Spacer(Modifier.height(ActionButtonHeight))
        // This button is disabled, so its SendMessage click never fires while the viewer is
        // blocked.
        DesktopActionButton(
            title = stringResource(Res.string.send_message),
            onClick = { onEvent(Contract.Event.SendMessage) },
            enabled = false,
        )
    } else if (state.iFollow) {
        // relationActionLoading shows progress on this button. DesktopActionButton also disables
        // it during loading, so Unfollow cannot be sent twice.
        DesktopActionButton(
            title = stringResource(Res.string.action_unfollow),
            onClick = { onEvent(Contract.Event.Unfollow) },
            loading = state.relationActionLoading,
        )
        DesktopActionButton(
            title = stringResource(Res.string.send_message),
            onClick = { onEvent(Contract.Event.SendMessage) },
        )
        // The spacer is 30 + 8 = 38dp and fills the empty third slot under the two buttons.
        Spacer(Modifier.height(ActionButtonHeight + ActionButtonSpacing))
    } else {
        DesktopActionButton(
            title = stringResource(Res.string.action_follow),
            onClick = { onEvent(Contract.Event.Follow) },
            style = AppButtonStyle.Primary,
            loading = state.relationActionLoading,
        )
        DesktopActionButton(
            title = stringResource(Res.string.send_message),
            onClick = { onEvent(Contract.Event.SendMessage) },
        )
        Spacer(Modifier.height(ActionButtonHeight + ActionButtonSpacing))
    }
}

@Composable
private fun BoxCenteredProgress() {
    // The row is one button tall and spans the 90dp column, so the spinner sits centred where the
    // first button would be.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ActionButtonHeight),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppCircularProgress()
    }
}

@Composable
private fun DesktopActionButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: AppButtonStyle = AppButtonStyle.Secondary,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Each button is Small size at 90×30dp. Passing enabled && !loading means a loading button
    // cannot be clicked, even when the caller passes enabled = true.
    AppButton(
        text = title,
        onClick = onClick,
        modifier = modifier
            .width(ActionButtonWidth)
            .height(ActionButtonHeight),
        style = style,
        size = AppButtonSize.Small,
        loading = loading,
        enabled = enabled && !loading,
    )
}
