package com.syrolin.anymore.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_home.generated.resources.Res
import anymore.feature_home.generated.resources.discover_item_count
import anymore.feature_home.generated.resources.empty_recent_uploads
import anymore.feature_home.generated.resources.followers
import anymore.feature_home.generated.resources.following
import anymore.feature_home.generated.resources.fans_and_following
import anymore.feature_home.generated.resources.home_fish_snack_icon
import anymore.feature_home.generated.resources.home_subtitle_calm
import anymore.feature_home.generated.resources.home_subtitle_efficient
import anymore.feature_home.generated.resources.home_subtitle_energy
import anymore.feature_home.generated.resources.home_subtitle_guard
import anymore.feature_home.generated.resources.home_subtitle_inspire
import anymore.feature_home.generated.resources.home_subtitle_mood
import anymore.feature_home.generated.resources.messages_unread
import anymore.feature_home.generated.resources.recent_uploads
import anymore.feature_home.generated.resources.recommended_for_you
import anymore.feature_home.generated.resources.transfer_downloading
import anymore.feature_home.generated.resources.transfer_summary_title
import anymore.feature_home.generated.resources.transfer_uploading
import anymore.feature_home.generated.resources.upload_now
import anymore.feature_home.generated.resources.view_all
import com.syrolin.anymore.ui.component.AppCountBadge
import com.syrolin.anymore.ui.component.AppSectionHeader
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Home sections shared by the mobile and desktop layouts.

/** Welcome subtitle for the 1-based index picked once per home screen. */
@Composable
internal fun resolveWelcomeSubtitle(index: Int): String {
    val subtitles = listOf(
        Res.string.home_subtitle_calm,
        Res.string.home_subtitle_efficient,
        Res.string.home_subtitle_energy,
        Res.string.home_subtitle_guard,
        Res.string.home_subtitle_inspire,
        Res.string.home_subtitle_mood,
    )
    return stringResource(subtitles[(index - 1).mod(subtitles.size)])
}

/** The outlined card that holds a desktop home section. */
@Composable
internal fun Modifier.homeOutlinedSectionCard(): Modifier {
    val shape = ContinuousRoundedCornerShape(HomeMetrics.sectionRadius)
    return clip(shape)
        .background(AppTheme.colors.screen.card)
        .border(1.dp, AppTheme.colors.border.default, shape)
        .padding(AppSpacing.base)
}

@Composable
internal fun HomeBadgeIcon(badge: HomeBadgeVisual, size: HomeBadgeSize) {
    val boxSize = if (size == HomeBadgeSize.Quick) HomeMetrics.desktopQuickBadgeSize else HomeMetrics.desktopAssetBadgeSize
    val iconSize = if (size == HomeBadgeSize.Quick) HomeMetrics.desktopQuickBadgeIconSize else HomeMetrics.desktopAssetBadgeIconSize
    val shape = ContinuousRoundedCornerShape(HomeMetrics.desktopAssetBadgeRadius)
    val tint = when (badge) {
        HomeBadgeVisual.FishSnack -> null
        is HomeBadgeVisual.GlyphIcon -> badge.style.tint
        is HomeBadgeVisual.DrawableIcon -> badge.style.tint
    }
    Box(
        modifier = Modifier
            .size(boxSize)
            .clip(shape)
            .background((tint ?: AppTheme.colors.fill.fill1).copy(alpha = 0.14f)),
        contentAlignment = Alignment.Center,
    ) {
        when (badge) {
            HomeBadgeVisual.FishSnack -> Image(
                painter = painterResource(Res.drawable.home_fish_snack_icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
            )
            is HomeBadgeVisual.GlyphIcon -> AppUiGlyphIcon(badge.glyph, tint = badge.style.tint, size = iconSize)
            is HomeBadgeVisual.DrawableIcon -> AppTintedIcon(badge.icon, tint = badge.style.tint, size = iconSize)
        }
    }
}

@Composable
private fun HomeSummaryRow(title: String, detail: String, count: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().homeOutlinedSectionCard().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = title, style = AppTheme.typography.bodyMedium)
            AppText(text = detail, style = AppTheme.typography.caption, color = AppTheme.colors.text.placeholder)
        }
        AppCountBadge(count = count)
    }
}

/** Shown only while something is being uploaded or downloaded. */
@Composable
internal fun HomeTransferSummaryBar(activeDownloadCount: Int, activeUploadCount: Int, onClick: () -> Unit) {
    if (activeDownloadCount + activeUploadCount <= 0) return
    val detail = listOfNotNull(
        stringResource(Res.string.transfer_uploading).takeIf { activeUploadCount > 0 },
        stringResource(Res.string.transfer_downloading).takeIf { activeDownloadCount > 0 },
    ).joinToString(" · ")
    HomeSummaryRow(stringResource(Res.string.transfer_summary_title), detail, activeDownloadCount + activeUploadCount, onClick)
}

/** Shown only while there are unread messages. */
@Composable
internal fun HomeMessagesSummaryCard(unreadCount: Int, onClick: () -> Unit) {
    if (unreadCount <= 0) return
    HomeSummaryRow(stringResource(Res.string.messages_unread), "", unreadCount, onClick)
}

@Composable
internal fun HomeSocialBarSection(
    followingCount: Int,
    followerCount: Int,
    isLoggedIn: Boolean,
    onFollowingClick: () -> Unit,
    onFansClick: () -> Unit,
    onViewRelationsClick: () -> Unit,
) {
    if (!isLoggedIn) return
    Row(
        modifier = Modifier.fillMaxWidth().homeOutlinedSectionCard(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.lg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = "${formatSocialCount(followingCount)} ${stringResource(Res.string.following)}",
            modifier = Modifier.clickable(onClick = onFollowingClick),
        )
        AppText(
            text = "${formatSocialCount(followerCount)} ${stringResource(Res.string.followers)}",
            modifier = Modifier.clickable(onClick = onFansClick),
        )
        Spacer(Modifier.weight(1f))
        AppText(
            text = stringResource(Res.string.fans_and_following),
            modifier = Modifier.clickable(onClick = onViewRelationsClick),
            color = AppTheme.colors.interactive.primary,
        )
    }
}

@Composable
internal fun RecentUploadsSection(
    recentUploads: List<Contract.RecentUploadUi>,
    isLoading: Boolean,
    gridColumns: Int,
    onViewAllClick: () -> Unit,
    onItemClick: (Contract.RecentUploadUi) -> Unit,
    onEmptyClick: () -> Unit,
    outlined: Boolean = false,
) {
    Column(modifier = Modifier.fillMaxWidth().then(if (outlined) Modifier.homeOutlinedSectionCard() else Modifier)) {
        AppSectionHeader(
            title = stringResource(Res.string.recent_uploads),
            trailing = stringResource(Res.string.view_all),
            onTrailingClick = onViewAllClick,
        )
        if (recentUploads.isEmpty() && !isLoading) {
            AppText(text = stringResource(Res.string.empty_recent_uploads), color = AppTheme.colors.text.placeholder)
            AppText(
                text = stringResource(Res.string.upload_now),
                modifier = Modifier.clickable(onClick = onEmptyClick).padding(vertical = AppSpacing.sm),
                color = AppTheme.colors.interactive.primary,
            )
        }
        HomeGrid(recentUploads, gridColumns) { item ->
            Column(modifier = Modifier.clickable { onItemClick(item) }.padding(vertical = AppSpacing.xs)) {
                AppText(text = item.fileName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                AppText(
                    text = "${item.sizeText} · ${resolveRelativeTime(item.createdAt)}",
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.text.placeholder,
                )
            }
        }
    }
}

@Composable
internal fun DiscoveryShowcaseSection(
    discoverItems: List<Contract.DiscoveryItemUi>,
    gridColumns: Int,
    onViewAllClick: () -> Unit,
    onItemClick: (Contract.DiscoveryItemUi) -> Unit,
    outlined: Boolean = false,
) {
    Column(modifier = Modifier.fillMaxWidth().then(if (outlined) Modifier.homeOutlinedSectionCard() else Modifier)) {
        AppSectionHeader(
            title = stringResource(Res.string.recommended_for_you),
            trailing = stringResource(Res.string.view_all),
            onTrailingClick = onViewAllClick,
        )
        HomeGrid(discoverItems, gridColumns) { item ->
            Column(modifier = Modifier.clickable { onItemClick(item) }.padding(vertical = AppSpacing.xs)) {
                AppText(text = item.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                AppText(
                    text = stringResource(Res.string.discover_item_count, item.itemCount),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.text.placeholder,
                )
            }
        }
    }
}

@Composable
private fun <T> HomeGrid(items: List<T>, columns: Int, cell: @Composable (T) -> Unit) {
    items.chunked(columns.coerceAtLeast(1)).forEach { row ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
            row.forEach { item -> Box(modifier = Modifier.weight(1f)) { cell(item) } }
            repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}
