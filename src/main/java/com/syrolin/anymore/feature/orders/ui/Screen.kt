/*
 * Draws the orders feature from one state value and reports every user action back through the
 * onEvent callback as a Contract.Event. The main page has a tab row that switches between the
 * order list and the invoice request list. A non-None overlay replaces that page with an invoice
 * application form or an invoice detail view. Error and success messages are shown once in a
 * snackbar and then dismissed by event. The payment sheet and QR payment overlay are composed
 * after the page in every branch, and two helpers map order status codes and invoice status
 * strings to chip styles.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_orders.generated.resources.Res
import anymore.feature_orders.generated.resources.amount_label
import anymore.feature_orders.generated.resources.detail_label_amount
import anymore.feature_orders.generated.resources.detail_label_email
import anymore.feature_orders.generated.resources.detail_label_issued_at
import anymore.feature_orders.generated.resources.detail_label_reject_reason
import anymore.feature_orders.generated.resources.detail_label_status
import anymore.feature_orders.generated.resources.detail_label_tax_no
import anymore.feature_orders.generated.resources.detail_label_title
import anymore.feature_orders.generated.resources.download_pdf
import anymore.feature_orders.generated.resources.empty_invoices
import anymore.feature_orders.generated.resources.empty_orders
import anymore.feature_orders.generated.resources.invoice_apply_title
import anymore.feature_orders.generated.resources.invoice_detail_title
import anymore.feature_orders.generated.resources.invoice_email_label
import anymore.feature_orders.generated.resources.invoice_remark_label
import anymore.feature_orders.generated.resources.invoice_submit
import anymore.feature_orders.generated.resources.invoice_tax_no_label
import anymore.feature_orders.generated.resources.invoice_title_label
import anymore.feature_orders.generated.resources.invoice_type_enterprise
import anymore.feature_orders.generated.resources.invoice_type_personal
import anymore.feature_orders.generated.resources.load_failed
import anymore.feature_orders.generated.resources.load_more
import anymore.feature_orders.generated.resources.order_no_label
import anymore.feature_orders.generated.resources.orders_title
import anymore.feature_orders.generated.resources.tab_invoices
import anymore.feature_orders.generated.resources.tab_orders
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsTabPage
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.AppStatusChip
import com.syrolin.anymore.ui.component.AppStatusChipStyle
import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.ProvideParentTopBarOverride
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
fun OrdersScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Both message effects post to this one host, but only the tab page in the Overlay.None branch
    // is given it to display.
    val snackbarHostState = rememberAppSnackbarHostState()

    // 错误与成功消息用 Snackbar 呈现
    val errorText = state.errorMessage?.let { resolveUserMessage(it) }
    // The effect is keyed on the resolved text, so it is not relaunched while the same text stays
    // in state. DismissError is sent only after showSnackbar returns, so the message stays in
    // state while it is visible. If the text changes mid-show, this coroutine is cancelled and
    // restarted, and the DismissError for the old text is never sent.
    LaunchedEffect(errorText) {
        if (errorText != null) {
            snackbarHostState.showSnackbar(errorText)
            onEvent(Contract.Event.DismissError)
        }
    }
    val successText = state.successMessage?.let { resolveUserMessage(it) }
    // This effect has its own key and runs independently of the error effect, following the same
    // show-then-dismiss order with DismissSuccess.
    LaunchedEffect(successText) {
        if (successText != null) {
            snackbarHostState.showSnackbar(successText)
            onEvent(Contract.Event.DismissSuccess)
        }
    }

    // An overlay replaces the tab page instead of drawing over it, so the tab row and lists leave
    // composition while a form or detail is open. The payment overlays below sit outside this when
    // and are composed in all three cases.
    when (val overlay = state.overlay) {
        Contract.Overlay.None -> {
            AppSettingsTabPage(
                title = stringResource(Res.string.orders_title),
                snackbarHostState = snackbarHostState,
                contentWidth = AppPageWidth.Wide,
            ) {
                // Labels are read here, in composable scope, and captured by label as plain
                // strings.
                val ordersLabel = stringResource(Res.string.tab_orders)
                val invoicesLabel = stringResource(Res.string.tab_invoices)
                // The tabs appear in the declaration order of MainTab.entries. The selected tab
                // comes only from state, so a tap shows up after SelectMainTab has changed
                // mainTab.
                AppTabRow(
                    tabs = Contract.MainTab.entries,
                    selectedTab = state.mainTab,
                    onSelectedTabChange = { onEvent(Contract.Event.SelectMainTab(it)) },
                    label = { tab ->
                        when (tab) {
                            Contract.MainTab.Orders -> ordersLabel
                            Contract.MainTab.Invoices -> invoicesLabel
                        }
                    },
                )

                // weight(1f) lets this box take the space the tab row leaves, which gives the lazy
                // lists inside a bounded area to fill.
                Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                    when (state.mainTab) {
                        Contract.MainTab.Orders -> OrdersList(state, onEvent)
                        Contract.MainTab.Invoices -> InvoicesList(state, onEvent)
                    }
                }
            }
        }
        is Contract.Overlay.ApplyInvoice -> InvoiceApplyScreen(state, onEvent)
        is Contract.Overlay.InvoiceDetail -> InvoiceDetailScreen(state, onEvent)
    }

    // 支付弹框
    PaymentSheet(state, onEvent)
    // 扫码支付弹框
    PlatformQrPaymentOverlay(
        state.qrPayment,
        state.isPaymentLoading,
    ) { onEvent(Contract.Event.DismissQrPayment) }
}

/**
 * The loading check comes first, so the spinner replaces the list even when orders are already
 * loaded. For example, with three orders and isLoadingOrders true, only the spinner shows.
 */
@Composable
private fun OrdersList(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    when {
        state.isLoadingOrders -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AppCircularProgress(color = AppTheme.colors.interactive.primary)
        }
        // The empty state is reached only when not loading, so an empty list during a load shows
        // the spinner instead.
        state.orders.isEmpty() ->
            AppEmptyState(title = stringResource(Res.string.empty_orders))
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Items are keyed by orderNo, and Compose requires lazy keys to be unique, so two
            // orders with the same orderNo would fail at layout. The row content comes from
            // OrdersListItemContent and is invoked with this item scope and the index.
            items(
                count = state.orders.size,
                key = { state.orders[it].orderNo },
            ) { index -> OrdersListItemContent(state.orders, onEvent, state)(this, index) }
        }
    }
}

/**
 * Unlike the order list, the spinner shows only when no invoices are loaded yet. For example, with
 * five invoices and a load in progress, the list stays and only the load-more button shows
 * loading.
 */
@Composable
private fun InvoicesList(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    when {
        state.isLoadingInvoices && state.invoices.isEmpty() ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                AppCircularProgress(color = AppTheme.colors.interactive.primary)
            }
        state.invoices.isEmpty() ->
            AppEmptyState(title = stringResource(Res.string.empty_invoices))
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Invoices are keyed by id, which must be unique within the list for the same reason
            // as order keys.
            items(state.invoices, key = { it.id }) { inv ->
                InvoiceListItem(inv, onEvent)
            }
            // The load-more footer is appended as the last item only while invoicesHasMore is
            // true. It is disabled during loading, so repeated taps cannot send several
            // LoadMoreInvoices events for one page.
            if (state.invoicesHasMore) {
                item {
                    AppButton(
                        text = stringResource(Res.string.load_more),
                        onClick = { onEvent(Contract.Event.LoadMoreInvoices) },
                        style = AppButtonStyle.Secondary,
                        enabled = !state.isLoadingInvoices,
                        loading = state.isLoadingInvoices,
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    )
                }
            }
        }
    }
}

/**
 * Every editable field shows the state value and sends an Update event on change, so typed text
 * appears only once the state carries it back. The order number and amount fields are read-only:
 * they are disabled and their change handlers do nothing.
 */
@Composable
private fun InvoiceApplyScreen(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    InvoiceOverlayScaffold(
        title = stringResource(Res.string.invoice_apply_title),
        onBack = { onEvent(Contract.Event.CloseOverlay) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AppText(stringResource(Res.string.order_no_label), style = typography.labelMedium, color = colors.text.secondary)
            AppTextField(
                value = state.applyOrderNo,
                onValueChange = {},
                enabled = false,
                modifier = Modifier.fillMaxWidth(),
            )

            // The amount label and field are left out entirely when applyAmount is null. Otherwise
            // the value is shown with a ¥ prefix through a string template, so a value whose
            // string form is 99.00 displays as ¥99.00.
            state.applyAmount?.let {
                AppText(stringResource(Res.string.amount_label), style = typography.labelMedium, color = colors.text.secondary)
                AppTextField(
                    value = "¥$it",
                    onValueChange = {},
                    enabled = false,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            AppText(stringResource(Res.string.invoice_title_label), style = typography.labelMedium, color = colors.text.secondary)
            AppTextField(
                value = state.applyTitle,
                onValueChange = { onEvent(Contract.Event.UpdateApplyTitle(it)) },
                modifier = Modifier.fillMaxWidth(),
            )

            // The two chips behave as a single choice because each one's selection is derived from
            // the same applyInvoiceType.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppChip(
                    text = stringResource(Res.string.invoice_type_personal),
                    isSelected = state.applyInvoiceType == Contract.InvoiceType.Personal,
                    onClick = { onEvent(Contract.Event.UpdateApplyInvoiceType(Contract.InvoiceType.Personal)) },
                )
                AppChip(
                    text = stringResource(Res.string.invoice_type_enterprise),
                    isSelected = state.applyInvoiceType == Contract.InvoiceType.Enterprise,
                    onClick = { onEvent(Contract.Event.UpdateApplyInvoiceType(Contract.InvoiceType.Enterprise)) },
                )
            }

            AppText(stringResource(Res.string.invoice_tax_no_label), style = typography.labelMedium, color = colors.text.secondary)
            // The tax number can be edited only for Enterprise. Switching to Personal disables the
            // field, but this screen does not clear applyTaxNo.
            AppTextField(
                value = state.applyTaxNo,
                onValueChange = { onEvent(Contract.Event.UpdateApplyTaxNo(it)) },
                enabled = state.applyInvoiceType == Contract.InvoiceType.Enterprise,
                modifier = Modifier.fillMaxWidth(),
            )

            AppText(stringResource(Res.string.invoice_email_label), style = typography.labelMedium, color = colors.text.secondary)
            AppTextField(
                value = state.applyEmail,
                onValueChange = { onEvent(Contract.Event.UpdateApplyEmail(it)) },
                modifier = Modifier.fillMaxWidth(),
            )

            AppText(stringResource(Res.string.invoice_remark_label), style = typography.labelMedium, color = colors.text.secondary)
            AppTextField(
                value = state.applyRemark,
                onValueChange = { onEvent(Contract.Event.UpdateApplyRemark(it)) },
                modifier = Modifier.fillMaxWidth(),
            )

            // The button sends SubmitInvoice without checking any field here, and it stays
            // disabled while isSubmittingInvoice is true so one request is sent per tap.
            AppButton(
                text = stringResource(Res.string.invoice_submit),
                onClick = { onEvent(Contract.Event.SubmitInvoice) },
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Large,
                loading = state.isSubmittingInvoice,
                enabled = !state.isSubmittingInvoice,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The branches are checked in order: loading first, then a missing detail shown as a load failure,
 * then the content. So a null detail during loading shows the spinner, not the failure text.
 */
@Composable
private fun InvoiceDetailScreen(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    val detail = state.invoiceDetail
    InvoiceOverlayScaffold(
        title = stringResource(Res.string.invoice_detail_title),
        onBack = { onEvent(Contract.Event.CloseOverlay) },
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            when {
                state.isLoadingInvoiceDetail -> AppCircularProgress(color = AppTheme.colors.interactive.primary)
                detail == null -> AppText(stringResource(Res.string.load_failed))
                else -> {
                    // Platform actions are remembered only in the content branch, where the
                    // download button needs them to open the invoice URL.
                    val actions = rememberPlatformActions()
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        DetailRow(stringResource(Res.string.detail_label_title), detail.invoiceTitle)
                        // Optional fields add a row only when non-null, so the layout shrinks
                        // rather than showing blank values.
                        detail.taxNo?.let { DetailRow(stringResource(Res.string.detail_label_tax_no), it) }
                        DetailRow(stringResource(Res.string.detail_label_email), detail.receiveEmail)
                        detail.actualAmount?.let {
                            DetailRow(stringResource(Res.string.detail_label_amount), "¥$it")
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AppText(
                                stringResource(Res.string.detail_label_status),
                                style = AppTheme.typography.labelMedium,
                                color = AppTheme.colors.text.secondary,
                            )
                            // The chip text and the chip style both derive from the same raw
                            // status string, so the label and its color always agree.
                            AppStatusChip(
                                text = resolveInvoiceStatus(detail.status),
                                style = detail.status.toInvoiceChipStyle(),
                            )
                        }
                        detail.issuedAtDisplay?.let {
                            DetailRow(stringResource(Res.string.detail_label_issued_at), it)
                        }
                        detail.rejectReason?.let {
                            DetailRow(stringResource(Res.string.detail_label_reject_reason), it)
                        }
                        // The download button appears only for a non-null, non-blank URL. Tapping
                        // it hands the URL to the platform to open.
                        detail.invoiceUrl?.takeIf { it.isNotBlank() }?.let {
                            AppButton(
                                text = stringResource(Res.string.download_pdf),
                                onClick = { actions.openUrl(it) },
                                style = AppButtonStyle.Secondary,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * On compact widths the title and back action go to the parent top bar through
 * ProvideParentTopBarOverride. On wider layouts this scaffold draws its own AppTopBar above the
 * content. The early return makes sure only one of the two layouts is composed.
 */
@Composable
private fun InvoiceOverlayScaffold(
    title: String,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (AppTheme.layoutWidthClass.isCompact) {
        ProvideParentTopBarOverride(title = title, onBack = onBack) {
            Column(
                modifier = Modifier.fillMaxSize().appScreenBackground(false),
            ) {
                content()
            }
        }
        return
    }

    Column(modifier = Modifier.fillMaxSize().appScreenBackground(false)) {
        AppTopBar(title = title, onBackClick = onBack)
        content()
    }
}

/**
 * One invoice request: title, order number and date, with its status; a tap opens the detail.
 */
@Composable
private fun InvoiceListItem(invoice: Contract.InvoiceItemUi, onEvent: (Contract.Event) -> Unit) {
    // The order number and creation time are joined with a newline, and maxLines = 2 keeps both
    // lines visible.
    AppScanRow(
        title = invoice.invoiceTitle,
        subtitle = invoice.orderNo + "\n" + invoice.createdAtDisplay,
        maxLines = 2,
        onClick = { onEvent(Contract.Event.OpenInvoiceDetail(invoice.id)) },
        trailing = { AppStatusChip(resolveInvoiceStatus(invoice.status), style = invoice.status.toInvoiceChipStyle()) },
    )
}

/**
 * Shows the label in the secondary label style above the value in body style, for the detail
 * screen's text fields.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Column {
        AppText(label, style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
        AppText(value, style = AppTheme.typography.bodyLarge)
    }
}

/**
 * Because this when over the enum is an expression, it must be exhaustive, so adding a status code
 * will not compile until it is mapped here. Cancelled, Expired and Unknown all share the Neutral
 * style.
 */
internal fun OrderStatusCode.toChipStyle(): AppStatusChipStyle = when (this) {
    OrderStatusCode.Pending -> AppStatusChipStyle.Warning
    OrderStatusCode.Paid -> AppStatusChipStyle.Success
    OrderStatusCode.Cancelled,
    OrderStatusCode.Expired,
    -> AppStatusChipStyle.Neutral
    OrderStatusCode.Refunded -> AppStatusChipStyle.Info
    OrderStatusCode.Unknown -> AppStatusChipStyle.Neutral
}

/**
 * Matching is done after lowercase(), so "ISSUED" and "Issued" both give Success. Any status not
 * listed falls back to Neutral rather than failing.
 */
internal fun String.toInvoiceChipStyle(): AppStatusChipStyle = when (lowercase()) {
    "pending" -> AppStatusChipStyle.Warning
    "issued" -> AppStatusChipStyle.Success
    "rejected" -> AppStatusChipStyle.Danger
    else -> AppStatusChipStyle.Neutral
}
