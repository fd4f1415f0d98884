/*
 * Renders the wallet tab of the VIP screen as stateless Compose UI: everything shown comes from
 * Contract.State, and every user action is sent back through onEvent. WalletTabContent stacks a
 * balance card, a four-entry sub-tab row and the content of the selected sub-tab. On each sub-tab
 * switch it sends that sub-tab's load event if the backing list is empty and not already loading.
 * Recharge and consumption logs share one paged walletLogs list that each tab filters by a type
 * string, so one fetch feeds both tabs. The orders sub-tab nests a second tab row, and each order
 * card builds its buttons from the item's flags and from which order number is being cancelled or
 * paid.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.apply_invoice
import anymore.feature_vip.generated.resources.cancel_order
import anymore.feature_vip.generated.resources.continue_pay
import anymore.feature_vip.generated.resources.download_invoice
import anymore.feature_vip.generated.resources.empty_consume_logs
import anymore.feature_vip.generated.resources.empty_orders
import anymore.feature_vip.generated.resources.empty_recharge_logs
import anymore.feature_vip.generated.resources.go_pay
import anymore.feature_vip.generated.resources.load_more
import anymore.feature_vip.generated.resources.loading
import anymore.feature_vip.generated.resources.membership_recharge
import anymore.feature_vip.generated.resources.order_no_prefix
import anymore.feature_vip.generated.resources.reapply_invoice
import anymore.feature_vip.generated.resources.refresh
import anymore.feature_vip.generated.resources.show_cancelled_orders
import anymore.feature_vip.generated.resources.wallet_balance
import anymore.feature_vip.generated.resources.wallet_frozen
import anymore.feature_vip.generated.resources.wallet_points_unit
import anymore.feature_vip.generated.resources.wallet_tab_consumption
import anymore.feature_vip.generated.resources.wallet_tab_coupons
import anymore.feature_vip.generated.resources.wallet_tab_invoices
import anymore.feature_vip.generated.resources.wallet_tab_orders
import anymore.feature_vip.generated.resources.wallet_tab_recharge
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppStatusChip
import com.syrolin.anymore.ui.component.AppSwitch
import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.AppTabRowStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppShape
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own. A tab switch or a load is only requested through onEvent, and the
 * screen changes once a new state arrives with the result.
 */
@Composable
internal fun WalletTabContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val walletSubTab = state.walletSubTab
    // The effect is keyed only on the sub-tab, so it reruns when the user switches tabs, not when
    // lists or loading flags change. For example, opening Orders with orders empty and
    // isLoadingOrders false sends LoadOrders once. If that load returns an empty list, nothing
    // more is sent until the user leaves and comes back.
    LaunchedEffect(walletSubTab) {
        when (state.walletSubTab) {
            Contract.WalletSubTab.RechargeLogs,
            Contract.WalletSubTab.ConsumeLogs -> {
                // Both log tabs test the shared walletLogs list. If recharge entries are already
                // loaded, opening ConsumeLogs sends no load even when none of them are consumption
                // entries; WalletLogsContent's empty state then offers more pages.
                if (state.walletLogs.isEmpty() && !state.isLoadingWalletLogs) {
                    onEvent(Contract.Event.LoadWalletLogs)
                }
            }
            Contract.WalletSubTab.Orders -> {
                if (state.orders.isEmpty() && !state.isLoadingOrders) {
                    onEvent(Contract.Event.LoadOrders)
                }
            }
            Contract.WalletSubTab.Coupons -> {
                if (state.myCoupons.isEmpty() && !state.isLoadingMyCoupons) {
                    onEvent(Contract.Event.LoadMyCoupons)
                }
            }
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        WalletBalanceCard(state = state, onEvent = onEvent)
        // Labels are looked up by enum value, so a sub-tab missing from this map would get an
        // empty title through the elvis in label.
        val tabTitles = mapOf(
            Contract.WalletSubTab.RechargeLogs to stringResource(Res.string.wallet_tab_recharge),
            Contract.WalletSubTab.ConsumeLogs to stringResource(Res.string.wallet_tab_consumption),
            Contract.WalletSubTab.Orders to stringResource(Res.string.wallet_tab_orders),
            Contract.WalletSubTab.Coupons to stringResource(Res.string.wallet_tab_coupons),
        )
        // Tab order follows WalletSubTab.entries, not the map. Tapping a tab only sends
        // SelectWalletSubTab, and the highlight moves when state returns with the new value.
        AppTabRow(
            tabs = Contract.WalletSubTab.entries,
            selectedTab = state.walletSubTab,
            onSelectedTabChange = { onEvent(Contract.Event.SelectWalletSubTab(it)) },
            style = AppTabRowStyle.Underline,
            label = { tabTitles[it] ?: "" }
        )
        // The strings "recharge" and "consume" must equal the type values of walletLogs entries
        // exactly, because WalletLogsContent filters by equality. A different spelling would leave
        // that tab permanently empty.
        when (state.walletSubTab) {
            Contract.WalletSubTab.RechargeLogs -> WalletLogsContent(
                state = state,
                onEvent = onEvent,
                type = "recharge",
                emptyText = stringResource(Res.string.empty_recharge_logs),
            )
            Contract.WalletSubTab.ConsumeLogs -> WalletLogsContent(
                state = state,
                onEvent = onEvent,
                type = "consume",
                emptyText = stringResource(Res.string.empty_consume_logs),
            )
            Contract.WalletSubTab.Coupons -> WalletCouponsContent(
                state = state,
                onEvent = onEvent,
            )
            Contract.WalletSubTab.Orders -> WalletOrdersContent(state = state, onEvent = onEvent)
        }
    }
}

/** 钱包余额卡片：余额、冻结积分与「+ 充值」入口 */
@Composable
private fun WalletBalanceCard(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val colors = AppTheme.colors
    // Foreground colour for everything drawn on the balance gradient; lighter tiers are made from
    // it with lowered alpha.
    val light = colors.text.onLuminous
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    val btnShape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    val unit = stringResource(Res.string.wallet_points_unit)
    // Modifier order matters here. The bottom padding sits outside the clip so the gap below the
    // card is not painted, clip and background then fill the rounded shape, and the last padding
    // keeps content off the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppSpacing.base)
            .clip(shape)
            .background(AppGradient.walletBalance(), shape)
            .padding(horizontal = AppSpacing.base + AppSpacing.xxs, vertical = AppSpacing.base),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width left after the recharge button, so the button
        // keeps its natural size at the right end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        ) {
            AppText(
                text = stringResource(Res.string.wallet_balance),
                style = AppFont.caption,
                color = light.copy(alpha = 0.9f),
            )
            // The spinner shows only while no balance is known yet. During a refresh the previous
            // balance stays visible, and when loading has ended with no balance, "--" is shown.
            if (state.isLoadingWallet && state.walletBalance == null) {
                AppCircularProgress()
            } else {
                val balanceText = state.walletBalance?.let { formatWalletPointsDisplay(it, unit) } ?: "--"
                AppText(text = balanceText, style = AppFont.title3, color = light)
            }
            // The frozen line appears only for a non-null value strictly above zero. Zero,
            // negative or null hides it.
            state.walletFrozenBalance?.takeIf { it > 0 }?.let { frozen ->
                AppText(
                    text = stringResource(
                        Res.string.wallet_frozen,
                        formatWalletPointsDisplay(frozen, unit),
                    ),
                    style = AppFont.caption,
                    color = light.copy(alpha = 0.8f),
                )
            }
        }
        // Tapping is disabled while isLoadingWallet is true, so OpenRechargeSheet cannot be sent
        // during a balance load. Padding comes after clickable, so the whole padded area responds
        // to taps.
        Box(
            modifier = Modifier
                .clip(btnShape)
                .background(light.copy(alpha = 0.2f))
                .border(
                    width = 1.dp,
                    color = light.copy(alpha = 0.3f),
                    shape = btnShape,
                )
                .clickable(enabled = !state.isLoadingWallet) {
                    onEvent(Contract.Event.OpenRechargeSheet)
                }
                .padding(
                    horizontal = AppSpacing.md - 2.dp,
                    vertical = AppSpacing.sm,
                ),
        ) {
            AppText(
                text = "+ ${stringResource(Res.string.membership_recharge)}",
                style = AppFont.bodySemibold,
                color = light,
            )
        }
    }
}

@Composable
private fun WalletOrdersContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Emits the nested tab row and the chosen list into one column, so its 10dp spacing also
    // separates the order cards emitted by OrderRecordsContent.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
    ) {
        val tabTitles = mapOf(
            Contract.OrdersSubTab.Records to stringResource(Res.string.wallet_tab_orders),
            Contract.OrdersSubTab.InvoiceRequests to stringResource(Res.string.wallet_tab_invoices),
        )
        // Selection works as in the outer row: SelectOrdersSubTab is sent and the new sub-tab
        // shows once state reflects it.
        AppTabRow(
            tabs = Contract.OrdersSubTab.entries,
            selectedTab = state.ordersSubTab,
            onSelectedTabChange = { onEvent(Contract.Event.SelectOrdersSubTab(it)) },
            style = AppTabRowStyle.Underline,
            label = { tabTitles[it] ?: "" },
        )
        when (state.ordersSubTab) {
            Contract.OrdersSubTab.Records -> OrderRecordsContent(
                state = state,
                onEvent = onEvent,
            )
            Contract.OrdersSubTab.InvoiceRequests -> InvoiceRequestsContent(
                state = state,
                onEvent = onEvent,
            )
        }
    }
}

@Composable
private fun OrderRecordsContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // The cancelled-orders switch stays visible even while loading. Toggling only reports the new
    // checked value; the filtering itself happens below on every composition.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.show_cancelled_orders),
            style = AppTheme.typography.bodyMedium,
        )
        AppSwitch(
            checked = state.showCancelledOrders,
            onCheckedChange = { onEvent(Contract.Event.ToggleShowCancelledOrders(it)) },
        )
    }
    when {
        // Unlike the log tabs, the spinner replaces the list whenever isLoadingOrders is true,
        // even if orders are already loaded.
        state.isLoadingOrders -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                contentAlignment = Alignment.Center,
            ) { AppCircularProgress() }
        }
        else -> {
            // Filtering runs on state.orders at render time. With 5 orders of which 2 are
            // Cancelled and the switch off, 3 cards show. If every order is cancelled, the empty
            // state appears although orders is not empty, and its Refresh sends LoadOrders again.
            val filteredOrders =
                if (state.showCancelledOrders) state.orders else state.orders.filter { it.status != OrderStatusCode.Cancelled }
            if (filteredOrders.isEmpty()) {
                AppEmptyState(
                    title = stringResource(Res.string.empty_orders),
                    actionTitle = stringResource(Res.string.refresh),
                    onAction = { onEvent(Contract.Event.LoadOrders) },
                )
            } else {
                // Cards are emitted directly into the parent Column, not a lazy list, so every
                // order is composed at once.
                filteredOrders.forEach { order ->
                    val cancelling = state.cancellingOrderNo == order.orderNo
                    val paying = state.payingOrderNo == order.orderNo
                    OrderListCard(
                        order = order,
                        isCancelling = cancelling,
                        isPaying = paying,
                        onCancel = { onEvent(Contract.Event.RequestCancelOrder(order.orderNo)) },
                        onContinuePay = { onEvent(Contract.Event.ContinuePayOrder(order)) },
                        onApplyInvoice = { onEvent(Contract.Event.OpenApplyInvoice(order)) },
                        onReapplyInvoice = { onEvent(Contract.Event.OpenApplyInvoice(order)) },
                        onDownloadInvoice = { onEvent(Contract.Event.DownloadInvoice(order.orderNo)) },
                    )
                }
            }
        }
    }
}

@Composable
private fun OrderListCard(
    order: Contract.OrderListItemUi,
    isCancelling: Boolean,
    isPaying: Boolean,
    onCancel: () -> Unit,
    onContinuePay: () -> Unit,
    onApplyInvoice: () -> Unit,
    onReapplyInvoice: () -> Unit,
    onDownloadInvoice: () -> Unit,
) {
    val colors = AppTheme.colors
    val purpleBlue = colors.theme.primary
    // Paid uses the success fill and Pending the warning fill. Every other status, Cancelled
    // included, falls back to secondary text colour.
    val statusColor = when (order.status) {
        OrderStatusCode.Paid -> colors.fill.success
        OrderStatusCode.Pending -> colors.fill.warning
        else -> colors.text.secondary
    }
    AppCard(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            modifier = Modifier.padding(AppSpacing.md),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(
                    text = stringResource(Res.string.order_no_prefix, order.orderNo),
                    style = AppTheme.typography.bodySmall,
                    color = colors.text.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                // The display text is resolved from the status together with its raw code.
                AppText(
                    text = resolveOrderStatus(order.status, order.status.raw),
                    style = AppTheme.typography.labelMedium,
                    color = statusColor,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    AppText(
                        text = order.productName,
                        style = AppTheme.typography.titleSmall,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Paid time is preferred when it is non-null and not blank; a whitespace-only
                    // paid time falls back to the creation time.
                    val time = order.paidAtDisplay?.takeIf { it.isNotBlank() } ?: order.createdAtDisplay
                    AppText(
                        text = time,
                        style = AppTheme.typography.bodySmall,
                        color = colors.text.secondary,
                        modifier = Modifier.padding(top = AppSpacing.xxs),
                    )
                }
                // The amount goes through formatMoney and gets a yuan sign prefix.
                AppText(
                    text = "¥${formatMoney(order.actualAmount)}",
                    style = AppTheme.typography.bodyLarge,
                    color = purpleBlue,
                )
            }
            // The button row is composed only when at least one action exists, so orders with no
            // actions get no empty row in the column spacing.
            if (order.canCancel || order.canPay) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        AppSpacing.sm,
                        Alignment.End,
                    ),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Each button is disabled while either operation on this order is running, so
                    // cancel and pay cannot overlap on one order. Only the button whose own
                    // operation is running shows the spinner, and cards of other orders stay
                    // enabled.
                    if (order.canCancel) {
                        OrderActionButton(
                            title = stringResource(Res.string.cancel_order),
                            style = AppButtonStyle.Secondary,
                            onClick = onCancel,
                            contentColor = colors.text.secondary,
                            isLoading = isCancelling,
                            enabled = !isCancelling && !isPaying,
                        )
                    }
                    if (order.canPay) {
                        OrderActionButton(
                            title = if (!order.payChannel.isNullOrBlank()) stringResource(Res.string.continue_pay)
                            else stringResource(Res.string.go_pay),
                            style = AppButtonStyle.Primary,
                            onClick = onContinuePay,
                            isLoading = isPaying,
                            enabled = !isPaying && !isCancelling,
                        )
                    }
                }
            }
            // Invoice controls are considered only for Paid orders, so the apply, reapply and
            // download flags have no effect on any other status.
            if (order.status == OrderStatusCode.Paid) {
                // Null, blank and the literal "none" all mean no request, so the status chip
                // appears only for an actual request status.
                val requestStatus = order.invoiceRequestStatus
                    ?.takeIf { it.isNotBlank() && it != "none" }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        AppSpacing.sm,
                        Alignment.End,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    requestStatus?.let { raw ->
                        AppStatusChip(
                            text = resolveInvoiceRequestStatus(raw),
                            style = invoiceRequestStatusChipStyle(raw),
                        )
                    }
                    // The three invoice flags are checked independently, so several buttons may
                    // show together. They sit right-aligned in a fixed order after the chip:
                    // apply, reapply, download.
                    if (order.canApplyInvoice) {
                        OrderActionButton(
                            title = stringResource(Res.string.apply_invoice),
                            style = AppButtonStyle.Primary,
                            onClick = onApplyInvoice,
                        )
                    }
                    if (order.canReapplyInvoice) {
                        OrderActionButton(
                            title = stringResource(Res.string.reapply_invoice),
                            style = AppButtonStyle.Primary,
                            onClick = onReapplyInvoice,
                        )
                    }
                    if (order.canDownloadInvoice) {
                        OrderActionButton(
                            title = stringResource(Res.string.download_invoice),
                            style = AppButtonStyle.Secondary,
                            onClick = onDownloadInvoice,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fixes size, height, caption text and small corner radius so every card action looks the same. A
 * null contentColor is passed through, leaving the colour to AppButton.
 */
@Composable
private fun OrderActionButton(
    title: String,
    style: AppButtonStyle,
    onClick: () -> Unit,
    contentColor: Color? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    AppButton(
        text = title,
        modifier = Modifier.height(AppSize.Button.heightSm),
        style = style,
        size = AppButtonSize.Small,
        fullWidth = false,
        textStyle = AppTheme.typography.caption,
        contentColor = contentColor,
        cornerRadius = AppShape.radiusSm,
        loading = isLoading,
        enabled = enabled,
        onClick = onClick,
    )
}

@Composable
private fun WalletLogsContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    type: String,
    emptyText: String,
) {
    val pointsUnit = stringResource(Res.string.wallet_points_unit)
    // walletLogs holds entries of both kinds, and only those whose type equals this tab's string
    // are shown.
    val filteredLogs = state.walletLogs.filter { it.type == type }
    // Only "recharge" gets the success colour; any other type string gets the warning colour and,
    // below, the minus glyph.
    val amountColor = if (type == "recharge") {
        AppTheme.colors.fill.success
    } else {
        AppTheme.colors.fill.warning
    }
    when {
        // The spinner shows only when this tab has nothing to display. While a later page loads
        // over existing entries, the list stays and the load-more button shows the loading state.
        state.isLoadingWalletLogs && filteredLogs.isEmpty() -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                contentAlignment = Alignment.Center,
            ) { AppCircularProgress() }
        }
        // Example: 20 recharge entries loaded, walletLogsHasMore true, consume tab empty gives a
        // Load more action sending LoadMoreWalletLogs. With walletLogs empty, or no further pages,
        // the action is Refresh and sends LoadWalletLogs.
        filteredLogs.isEmpty() -> {
            // Entries of this tab may still stand on a later page of the shared log list.
            val canLoadMore = state.walletLogs.isNotEmpty() && state.walletLogsHasMore
            AppEmptyState(
                title = emptyText,
                actionTitle = if (canLoadMore)
                    stringResource(Res.string.load_more)
                else
                    stringResource(Res.string.refresh),
                onAction = {
                    if (canLoadMore) {
                        onEvent(Contract.Event.LoadMoreWalletLogs)
                    } else {
                        onEvent(Contract.Event.LoadWalletLogs)
                    }
                },
            )
        }
        else -> {
            val glyph = if (type == "recharge") AppUiGlyph.PlusCircle else AppUiGlyph.MinusCircle
            // The zero spacing leaves each row's own 12dp vertical padding as the only gap, so
            // adjacent entries sit 24dp apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
            ) {
                filteredLogs.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            modifier = Modifier.weight(1f),
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                AppUiGlyphIcon(
                                    glyph,
                                    tint = amountColor,
                                    size = 16.dp,
                                )
                                // The remark is used when it has visible text; otherwise the
                                // entry's type label is shown.
                                AppText(
                                    text = item.remark.takeIf { it.isNotBlank() } ?: item.typeLabel,
                                    style = AppTheme.typography.titleSmall,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                            AppText(
                                text = item.createdAtDisplay,
                                modifier = Modifier.padding(top = 2.dp),
                                style = AppTheme.typography.bodySmall,
                                color = AppTheme.colors.text.secondary,
                            )
                        }
                        // The raw amount is handed to the formatter together with the localized
                        // unit, so sign and unit placement come from that function.
                        AppText(
                            text = formatSignedWalletPointsDisplay(item.amount, pointsUnit),
                            style = AppTheme.typography.bodyMedium,
                            color = amountColor,
                        )
                    }
                }
                // walletLogsHasMore belongs to the shared list, so the button appears in both log
                // tabs, and a new page may add entries only to the other tab. The button is
                // disabled while loading, so repeated taps cannot queue duplicate
                // LoadMoreWalletLogs events.
                if (state.walletLogsHasMore) {
                    AppButton(
                        text = if (state.isLoadingWalletLogs)
                            stringResource(Res.string.loading)
                        else
                            stringResource(Res.string.load_more),
                        style = AppButtonStyle.Secondary,
                        loading = state.isLoadingWalletLogs,
                        enabled = !state.isLoadingWalletLogs,
                        onClick = { onEvent(Contract.Event.LoadMoreWalletLogs) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
