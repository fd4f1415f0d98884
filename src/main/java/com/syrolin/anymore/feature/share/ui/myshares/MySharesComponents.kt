package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_cancel
import anymore.feature_share.generated.resources.action_detail
import anymore.feature_share.generated.resources.action_edit
import anymore.feature_share.generated.resources.action_stats
import anymore.feature_share.generated.resources.batch_cancel_selected
import anymore.feature_share.generated.resources.batch_done
import anymore.feature_share.generated.resources.batch_manage
import anymore.feature_share.generated.resources.card_meta_download
import anymore.feature_share.generated.resources.card_meta_expire
import anymore.feature_share.generated.resources.card_meta_visit
import anymore.feature_share.generated.resources.clear_filters
import anymore.feature_share.generated.resources.copy_link_and_code
import anymore.feature_share.generated.resources.copy_success
import anymore.feature_share.generated.resources.create_share
import anymore.feature_share.generated.resources.empty_no_match
import anymore.feature_share.generated.resources.empty_shares
import anymore.feature_share.generated.resources.expire_forever
import anymore.feature_share.generated.resources.open_share_access
import anymore.feature_share.generated.resources.pickup_code
import anymore.feature_share.generated.resources.poster
import anymore.feature_share.generated.resources.search_hint
import anymore.feature_share.generated.resources.select_all
import anymore.feature_share.generated.resources.status_active
import anymore.feature_share.generated.resources.status_all
import anymore.feature_share.generated.resources.status_disabled
import anymore.feature_share.generated.resources.status_expired
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppSearchField
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.rememberAppLayoutWidthClass
import com.syrolin.lib.utils.Utils
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun rememberMySharesIsCompact(): Boolean = rememberAppLayoutWidthClass().isCompact

/** The status filters in tab order; "all" is the State's default. */
@Composable
internal fun rememberShareStatusFilters(): List<ShareStatusFilterOption> = listOf(
    ShareStatusFilterOption("all", stringResource(Res.string.status_all)),
    ShareStatusFilterOption("active", stringResource(Res.string.status_active)),
    ShareStatusFilterOption("expired", stringResource(Res.string.status_expired)),
    ShareStatusFilterOption("disabled", stringResource(Res.string.status_disabled)),
)

/**
 * Rows of the My Shares list: the header with filters, search and actions, then the placeholder
 * until the first page arrives, the empty state or one card a share, and the footers.
 */
internal fun mySharesListContent(
    isCompact: Boolean,
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    filters: List<ShareStatusFilterOption>,
    scope: LazyListScope,
) = with(scope) {
    item { MySharesHeader(state, event, filters) }
    when {
        !state.hasLoadedFirstPage -> item(content = ComposableSingletonsScreen.loadingItem)
        state.items.isEmpty() -> item {
            val filtered = state.searchKeyword.isNotBlank() || state.selectedStatus != "all"
            AppEmptyState(
                title = stringResource(if (filtered) Res.string.empty_no_match else Res.string.empty_shares),
                actionTitle = stringResource(if (filtered) Res.string.clear_filters else Res.string.create_share),
                onAction = { event(if (filtered) Contract.Event.ClearFilters else Contract.Event.CreateShareClick) },
            )
        }
        else -> {
            val itemContent = MySharesListItemContent(state.items, state, isCompact, event)
            items(count = state.items.size, key = { state.items[it].id }) { index -> itemContent(this, index) }
            if (state.isLoadingMore) {
                item(content = ComposableSingletonsScreen.progressItem)
            } else if (!state.hasMore) {
                item(content = ComposableSingletonsScreen.noMoreItem)
            }
        }
    }
}

@Composable
private fun MySharesHeader(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    filters: List<ShareStatusFilterOption>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
            filters.forEach { option ->
                AppChip(
                    text = option.label,
                    isSelected = option.status == state.selectedStatus,
                    onClick = { event(Contract.Event.StatusFilter(option.status)) },
                )
            }
        }
        AppSearchField(
            value = state.searchKeyword,
            onValueChange = { event(Contract.Event.SearchKeywordChange(it)) },
            placeholder = stringResource(Res.string.search_hint),
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
            if (state.isBatchMode) {
                SmallAction(stringResource(Res.string.select_all)) { event(Contract.Event.ToggleSelectAllCurrentPage) }
                SmallAction(stringResource(Res.string.batch_cancel_selected), enabled = state.selectedShareIds.isNotEmpty()) {
                    event(Contract.Event.RequestBatchCancel)
                }
                SmallAction(stringResource(Res.string.batch_done)) { event(Contract.Event.CancelBatchMode) }
            } else {
                SmallAction(stringResource(Res.string.open_share_access)) { event(Contract.Event.OpenAccessSheet) }
                SmallAction(stringResource(Res.string.create_share)) { event(Contract.Event.CreateShareClick) }
                if (state.items.isNotEmpty()) {
                    SmallAction(stringResource(Res.string.batch_manage)) { event(Contract.Event.ToggleBatchMode) }
                }
            }
        }
    }
}

@Composable
internal fun MySharesLoadingContent() {
    Box(Modifier.fillMaxWidth().padding(AppSpacing.lg), contentAlignment = Alignment.Center) {
        AppCircularProgress()
    }
}

/**
 * One share: title, file name, pickup code and counters, with its actions. In batch mode a tap
 * selects the card instead.
 */
@Composable
internal fun MySharesShareCard(
    item: Contract.ShareItemUi,
    isBatchMode: Boolean,
    isSelected: Boolean,
    isCopyingCombo: Boolean,
    isCompact: Boolean,
    onToggleSelection: () -> Unit,
    onCopyCombo: () -> Unit,
    onCopyPickup: () -> Unit,
    onShowDetail: () -> Unit,
    onShowEdit: () -> Unit,
    onShowStats: () -> Unit,
    onShowPoster: () -> Unit,
    onRequestCancel: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val expires = if (item.expiresAt > 0L) {
        Utils.time.formatDateFromTimestampSeconds(item.expiresAt)
    } else {
        stringResource(Res.string.expire_forever)
    }
    AppCard(
        containerColor = if (isSelected) colors.fill.fill2 else colors.screen.card,
        contentPadding = if (isCompact) AppSpacing.md else AppSpacing.base,
    ) {
        if (isBatchMode) {
            AppChip(text = item.title.ifBlank { item.fileName }, isSelected = isSelected, onClick = onToggleSelection)
            return@AppCard
        }
        AppText(text = item.title.ifBlank { item.fileName }, style = typography.titleSmall, maxLines = 1)
        if (item.fileName.isNotBlank() && item.fileName != item.title) {
            AppText(text = item.fileName, style = typography.bodySmall, color = colors.text.secondary, maxLines = 1)
        }
        if (item.sharePassword.isNotBlank()) {
            AppText(text = "${stringResource(Res.string.pickup_code)} ${item.sharePassword}", style = typography.bodySmall)
        }
        AppText(
            text = "${stringResource(Res.string.card_meta_visit)} ${item.visitCount} · " +
                "${stringResource(Res.string.card_meta_download)} ${item.downloadCount} · " +
                "${stringResource(Res.string.card_meta_expire)} $expires",
            style = typography.bodySmall,
            color = colors.text.secondary,
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(top = AppSpacing.sm),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            SmallAction(stringResource(if (isCopyingCombo) Res.string.copy_success else Res.string.copy_link_and_code), onClick = onCopyCombo)
            if (item.sharePassword.isNotBlank()) SmallAction(item.sharePassword, onClick = onCopyPickup)
            SmallAction(stringResource(Res.string.action_detail), onClick = onShowDetail)
            SmallAction(stringResource(Res.string.action_edit), onClick = onShowEdit)
            SmallAction(stringResource(Res.string.action_stats), onClick = onShowStats)
            SmallAction(stringResource(Res.string.poster), onClick = onShowPoster)
            SmallAction(stringResource(Res.string.action_cancel), onClick = onRequestCancel)
        }
    }
}

@Composable
private fun SmallAction(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    AppButton(
        text = text,
        onClick = onClick,
        style = AppButtonStyle.Secondary,
        size = AppButtonSize.Small,
        enabled = enabled,
        fullWidth = false,
    )
}
