package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing

private fun mySharesScreenUserMessage(state: MutableState<Contract.UserMessage?>): Contract.UserMessage? {
    return state.value
}

private fun mySharesScreenCopiedText(state: MutableState<String?>): String? {
    return state.value
}

private fun mySharesScreenSelectedShare(state: MutableState<Contract.ShareItemUi?>): Contract.ShareItemUi? {
    return state.value
}

private fun mySharesScreenPendingShare(state: MutableState<Contract.ShareItemUi?>): Contract.ShareItemUi? {
    return state.value
}

private fun mySharesScreenDialogText(state: MutableState<String>): String {
    return state.value
}

@Composable
fun mySharesScreenContent(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    isCompact: Boolean,
    filters: List<ShareStatusFilterOption>,
    innerPadding: PaddingValues,
) {
    AppPullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = remember(event) {
            {
                event(Contract.Event.Refresh)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground(),
    ) {
        MySharesList(
            state = state,
            event = event,
            isCompact = isCompact,
            filters = filters,
        )
    }
}

private fun copyTextAndDismiss(
    onEvent: (Contract.Event) -> Unit,
    text: String,
) {
    // Copy is sent before dismiss, so it is handled first.
    onEvent(Contract.Event.CopyText(text))
    onEvent(Contract.Event.DismissExistingShare)
}

private fun copyLinkEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyLink(ui))
}

private fun copyPickupEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyPickup(ui))
}

private fun copyComboEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyCombo(ui))
}

private fun copyPhraseEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyPhrase(ui))
}

@Composable
private fun MySharesList(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    isCompact: Boolean,
    filters: List<ShareStatusFilterOption>,
) {
    val listState = rememberLazyListState()
    // 把预加载判断包成 derivedStateOf，只有结果变化时才会通知读取方。
    val shouldLoadMore by remember {
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Prefetch starts within three items of the end: with 20 items it fires once index 17
            // is visible. An empty list gives 0 >= -3, so it is true at once, and only hasMore
            // stops a request.
            lastVisible >= listState.layoutInfo.totalItemsCount - 3
        }
    }

    // Keying on size, hasMore and isLoadingMore restarts the collector so the check below reads
    // current state. snapshotFlow emits its current value on restart, so arrival of a page
    // re-checks without scrolling.
    LaunchedEffect(listState, state.items.size, state.hasMore, state.isLoadingMore) {
        // snapshotFlow 把“是否触发预加载”的变化转成加载更多事件。
        snapshotFlow { shouldLoadMore }.collect {
            // While a load is running, no second request is sent.
            if (it && state.hasMore && !state.isLoadingMore) {
                // Reports the last loaded index rather than the last visible one: 20 items give 19
                // and 20.
                event(
                    Contract.Event.LoadMoreIfNeeded(
                        visibleLastIndex = state.items.size - 1,
                        totalCount = state.items.size,
                    )
                )
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(AppSpacing.base, AppSpacing.inset),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        mySharesListContent(isCompact, state, event, filters, this)
    }
}
