/*
 * Renders one order row of a lazy list: product name, amount, creation time, a status chip and
 * whichever actions the order allows. Clicks are not handled here. Each one is sent upward through
 * onEvent as a Contract.Event. The shared State fields cancellingOrderNo and payingOrderNo set the
 * spinner on the matching row's button. While either field is set, they also disable cancel and
 * pay on every row.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import anymore.feature_orders.generated.resources.Res
import anymore.feature_orders.generated.resources.apply_invoice
import anymore.feature_orders.generated.resources.cancel_order
import anymore.feature_orders.generated.resources.continue_pay
import anymore.feature_orders.generated.resources.go_pay

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.AppStatusChip

import org.jetbrains.compose.resources.stringResource

/**
 * Holds the row data, the event sink and the current state, so one instance can be invoked for
 * each lazy-list position.
 */
class OrdersListItemContent(
    private val items: List<Contract.OrderItemUi>,
    private val onEvent: (Contract.Event) -> Unit,
    private val state: Contract.State,
) {
    /**
     * The index selects the order from items, and an index outside its bounds throws; the scope
     * parameter is not read.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val order = items[index]
        // The amount is shown by putting the yen sign before actualAmount, so an actualAmount of
        // 12.50 displays as ¥12.50.
        AppScanRow(
            title = order.productName,
            statusText = "¥" + order.actualAmount,
            subtitle = order.createdAtDisplay,
            trailing = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // The label comes from resolveOrderStatus, given the status and its raw value,
                    // and the chip style comes from toChipStyle.
                    AppStatusChip(
                        resolveOrderStatus(order.status, order.status.raw),
                        style = order.status.toChipStyle(),
                    )
                    // The Row is only emitted when pay or cancel applies, so an order allowing
                    // neither adds no empty Row.
                    if (order.canPay || order.canCancel) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            if (order.canCancel) {
                                // Loading is true only where orderNo equals cancellingOrderNo, so
                                // cancelling order A spins A's button and greys out B's.
                                AppButton(
                                    text = stringResource(Res.string.cancel_order),
                                    onClick = { onEvent(Contract.Event.CancelOrder(order.orderNo)) },
                                    style = AppButtonStyle.Secondary,
                                    size = AppButtonSize.Small,
                                    loading = state.cancellingOrderNo == order.orderNo,
                                    // Only one order action may run at a time
                                    enabled = state.cancellingOrderNo == null && state.payingOrderNo == null,
                                    fullWidth = false,
                                )
                            }
                            // Pay is placed after cancel in the Row, so when both are allowed,
                            // cancel comes first.
                            if (order.canPay) {
                                // An order that already has a pay channel resumes its payment
                                val payText = if (!order.payChannel.isNullOrBlank()) {
                                    stringResource(Res.string.continue_pay)
                                } else {
                                    stringResource(Res.string.go_pay)
                                }
                                // Sends the whole order item rather than only orderNo, which is
                                // what cancel sends.
                                AppButton(
                                    text = payText,
                                    onClick = { onEvent(Contract.Event.PayOrder(order)) },
                                    style = AppButtonStyle.Primary,
                                    size = AppButtonSize.Small,
                                    loading = state.payingOrderNo == order.orderNo,
                                    enabled = state.payingOrderNo == null && state.cancellingOrderNo == null,
                                    fullWidth = false,
                                )
                            }
                        }
                    }
                    // Sits below the pay and cancel row, and passes no loading or enabled values,
                    // so those take AppButton's defaults.
                    if (order.canApplyInvoice) {
                        AppButton(
                            text = stringResource(Res.string.apply_invoice),
                            onClick = { onEvent(Contract.Event.OpenApplyInvoice(order)) },
                            style = AppButtonStyle.Text,
                            size = AppButtonSize.Small,
                        )
                    }
                }
            },
        )
    }
}
