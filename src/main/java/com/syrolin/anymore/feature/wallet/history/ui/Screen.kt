/*
 * Renders a paged wallet history screen whose content comes only from a Contract.State, with every
 * user action sent back through onEvent. A tab row switches between the recharge, consumption and
 * traffic records. The area below it shows a skeleton, an empty message or the item list, chosen
 * from the loading flag and the item count. An error message appears as a snackbar, and
 * DismissError is then sent so the state can clear it. Paging depends on the caller: a button at
 * the end of the list sends LoadMore while hasMore is true.
 */
package com.syrolin.anymore.feature.wallet.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import anymore.feature_wallet_history.generated.resources.Res
import anymore.feature_wallet_history.generated.resources.balance_subtitle
import anymore.feature_wallet_history.generated.resources.empty_list
import anymore.feature_wallet_history.generated.resources.load_more
import anymore.feature_wallet_history.generated.resources.loading
import anymore.feature_wallet_history.generated.resources.tab_consumption
import anymore.feature_wallet_history.generated.resources.tab_recharge
import anymore.feature_wallet_history.generated.resources.tab_traffic
import anymore.feature_wallet_history.generated.resources.wallet_history_title

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.AppSettingsTabPage
import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.skeleton.ListRowsSkeleton
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
fun WalletHistoryScreen(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    val snackbarHostState = rememberAppSnackbarHostState()
    val colors = AppTheme.colors
    // This is null when there is no error, so the effect below does nothing in that case.
    val errorText = state.errorMessage?.let { resolveUserMessage(it) }
    // The effect is keyed on the resolved text, so it restarts only when that text changes.
    // DismissError is sent only after showSnackbar returns. Once the message is cleared, the key
    // becomes null, so the same message can appear again later.
    LaunchedEffect(errorText) {
        errorText?.let {
            snackbarHostState.showSnackbar(it)
            onEvent(Contract.Event.DismissError)
        }
    }
    // These labels are resolved once here, so the label lambda below only picks among plain
    // strings.
    val rechargeText = stringResource(Res.string.tab_recharge)
    val consumptionText = stringResource(Res.string.tab_consumption)
    val trafficText = stringResource(Res.string.tab_traffic)
    AppSettingsTabPage(
        title = stringResource(Res.string.wallet_history_title),
        contentWidth = AppPageWidth.Wide,
        snackbarHostState = snackbarHostState,
    ) {
        AppTabRow(
            tabs = Contract.Tab.entries,
            selectedTab = state.selectedTab,
            onSelectedTabChange = { onEvent(Contract.Event.SelectTab(it)) },
            modifier = Modifier.background(colors.screen.card),
            label = { tab ->
                when (tab) {
                    Contract.Tab.Recharge -> rechargeText
                    Contract.Tab.Consumption -> consumptionText
                    Contract.Tab.Traffic -> trafficText
                }
            },
        )
        // weight(1f) gives this box all the height left under the tab row, so each of the three
        // branches fills the same area.
        Box(modifier = Modifier.weight(1f).fillMaxSize()) {
            when {
                // The skeleton appears only while the first page loads. When rows already exist
                // and more are loading, the list stays visible and the load-more button shows the
                // loading state instead.
                state.isLoading && state.items.isEmpty() ->
                    ListRowsSkeleton(
                        modifier = Modifier.fillMaxSize().padding(AppSpacing.base),
                        count = 5,
                    )
                // This branch is reached once loading has finished with no items, for whichever
                // tab is selected.
                state.items.isEmpty() ->
                    AppEmptyState(
                        title = stringResource(Res.string.empty_list),
                        modifier = Modifier.fillMaxSize(),
                    )
                else ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(AppSpacing.base),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    ) {
                        // Rows are keyed by item.id, so they keep their identity when a new page
                        // is appended. Ids must be unique within the list, because a lazy list
                        // does not accept duplicate keys.
                        items(state.items, key = { item -> item.id }) { item ->
                            // Remark wins; otherwise fall back to the balance after the operation.
                            val meta =
                                when {
                                    item.remark.isNotBlank() -> item.remark
                                    // This branch is used only when the remark is blank. For
                                    // example, a balance of "90.00" is formatted through
                                    // balance_subtitle.
                                    item.balanceAfterDisplay != null ->
                                        stringResource(
                                            Res.string.balance_subtitle,
                                            item.balanceAfterDisplay,
                                        )
                                    else -> ""
                                }
                            AppScanRow(
                                title = item.title,
                                subtitle =
                                    buildString {
                                        // The amount always comes first, and the separator is
                                        // added only when there is meta text. For example,
                                        // "+10.00" with remark "Top-up" gives "+10.00 · Top-up",
                                        // while with no remark and no balance it gives just
                                        // "+10.00".
                                        append(item.amountDisplay)
                                        if (meta.isNotBlank()) {
                                            append(" · ")
                                            append(meta)
                                        }
                                    },
                                statusText = item.createdAtDisplay,
                                density = AppDensity.Compact,
                            )
                        }
                        // The load-more row is added after the items, and only while the state
                        // reports more pages.
                        if (state.hasMore) {
                            item {
                                // The button is disabled while loading, so repeated taps cannot
                                // send a second LoadMore before the current page arrives.
                                AppButton(
                                    text =
                                        if (state.isLoading) {
                                            stringResource(Res.string.loading)
                                        } else {
                                            stringResource(Res.string.load_more)
                                        },
                                    onClick = { onEvent(Contract.Event.LoadMore) },
                                    modifier = Modifier.fillMaxWidth(),
                                    style = AppButtonStyle.Secondary,
                                    loading = state.isLoading,
                                    enabled = !state.isLoading,
                                )
                            }
                        }
                    }
            }
        }
    }
}
