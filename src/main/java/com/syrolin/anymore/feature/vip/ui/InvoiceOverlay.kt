/*
 * Compose UI for a wallet's invoice requests: an embeddable list, plus full-screen overlays for
 * applying for an invoice and viewing one request in detail. Every composable reads from one
 * Contract.State and reports user actions through onEvent. Besides scroll positions and the
 * platform actions handle, none of them keeps state of its own. WalletInvoiceOverlay picks an
 * overlay from state.walletOverlay, and both overlays go through InvoiceOverlayScaffold, which
 * either hands its title and back action to a parent top bar or draws its own. Two helpers at the
 * end map raw status strings to localized labels and chip styles, and both the list and the detail
 * view use them.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.amount_label
import anymore.feature_vip.generated.resources.detail_label_issued_at
import anymore.feature_vip.generated.resources.detail_label_reject_reason
import anymore.feature_vip.generated.resources.detail_label_status
import anymore.feature_vip.generated.resources.download_pdf
import anymore.feature_vip.generated.resources.empty_invoices
import anymore.feature_vip.generated.resources.invoice_apply_title
import anymore.feature_vip.generated.resources.invoice_detail_title
import anymore.feature_vip.generated.resources.invoice_email_label
import anymore.feature_vip.generated.resources.invoice_remark_label
import anymore.feature_vip.generated.resources.invoice_status_cancelled
import anymore.feature_vip.generated.resources.invoice_status_issued
import anymore.feature_vip.generated.resources.invoice_status_pending
import anymore.feature_vip.generated.resources.invoice_status_processing
import anymore.feature_vip.generated.resources.invoice_status_rejected
import anymore.feature_vip.generated.resources.invoice_submit
import anymore.feature_vip.generated.resources.invoice_tax_no_label
import anymore.feature_vip.generated.resources.invoice_title_label
import anymore.feature_vip.generated.resources.invoice_type_enterprise
import anymore.feature_vip.generated.resources.invoice_type_personal
import anymore.feature_vip.generated.resources.load_failed
import anymore.feature_vip.generated.resources.load_more
import anymore.feature_vip.generated.resources.order_no_label
import anymore.feature_vip.generated.resources.order_preview
import anymore.feature_vip.generated.resources.refresh

import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.AppStatusChip
import com.syrolin.anymore.ui.component.AppStatusChipStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.LocalParentTopBarController
import com.syrolin.anymore.ui.component.ProvideParentTopBarOverride
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Shows one of three things: a spinner, an empty state, or the list. Each early return makes sure
 * only one of them is drawn.
 */
@Composable
fun InvoiceRequestsContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // The spinner replaces the list only while loading with nothing to show yet. This check must
    // come before the empty check, or a first load would show the empty state instead of progress.
    // During a load-more, items already exist, so the list stays and the button shows the loading
    // state instead.
    if (state.isLoadingInvoices && state.invoices.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxWidth().height(120.dp),
            contentAlignment = Alignment.Center,
        ) { AppCircularProgress() }
        return
    }

    // Reached only when no load is running and the list is empty. The refresh action sends
    // LoadInvoices rather than LoadMoreInvoices, so the list starts over from the beginning.
    if (state.invoices.isEmpty()) {
        AppEmptyState(
            stringResource(Res.string.empty_invoices),
            actionTitle = stringResource(Res.string.refresh),
            onAction = { onEvent(Contract.Event.LoadInvoices) },
        )
        return
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The subtitle joins the order preview and the creation time with a newline, and maxLines
        // = 2 leaves room for both. Tapping a row sends only the request id, so the detail overlay
        // must get its data from state.invoiceDetail.
        state.invoices.forEach { invoice ->
            AppScanRow(
                title = invoice.invoiceTitle,
                subtitle = stringResource(Res.string.order_preview, invoice.orderNo) + "\n" + invoice.createdAtDisplay,
                maxLines = 2,
                onClick = { onEvent(Contract.Event.OpenInvoiceDetail(invoice.id)) },
                trailing = {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.End,
                    ) {
                        AppStatusChip(
                            text = resolveInvoiceRequestStatus(invoice.status),
                            style = invoiceRequestStatusChipStyle(invoice.status),
                        )
                        // The amount is left out when null. Otherwise it is shown as the yuan sign
                        // followed by the value's string form; for example, 12.5 displays as
                        // ¥12.5.
                        invoice.actualAmount?.let {
                            AppText(
                                text = "¥$it",
                                style = AppTheme.typography.bodyMedium,
                            )
                        }
                    }
                },
            )
        }

        // Shown only while invoicesHasMore is true. It is disabled for as long as
        // isLoadingInvoices is set, so repeated taps cannot send duplicate LoadMoreInvoices events
        // while a page is loading.
        if (state.invoicesHasMore) {
            AppButton(
                text = stringResource(Res.string.load_more),
                onClick = { onEvent(Contract.Event.LoadMoreInvoices) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                style = AppButtonStyle.Secondary,
                loading = state.isLoadingInvoices,
                enabled = !state.isLoadingInvoices,
            )
        }
    }
}

/**
 * Renders nothing for WalletOverlay.None. Both overlay branches fill the whole space and paint the
 * page background, so nothing behind them shows through. Each branch also registers a back
 * handler, so the system back gesture sends the same CloseWalletOverlay event as the top bar's
 * back button.
 */
@Composable
fun WalletInvoiceOverlay(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // One lambda is shared by both branches, so both close the overlay in the same way.
    val onBack = { onEvent(Contract.Event.CloseWalletOverlay) }
    when (state.walletOverlay) {
        Contract.WalletOverlay.None -> Unit
        is Contract.WalletOverlay.ApplyInvoice -> {
            WalletInvoiceBackHandler(enabled = true, onBack = onBack)
            Box(
                modifier = Modifier.fillMaxSize().background(AppTheme.colors.screen.page),
                contentAlignment = Alignment.TopStart,
            ) { InvoiceApplyContent(state, onEvent) }
        }
        is Contract.WalletOverlay.InvoiceDetail -> {
            WalletInvoiceBackHandler(enabled = true, onBack = onBack)
            Box(
                modifier = Modifier.fillMaxSize().background(AppTheme.colors.screen.page),
                contentAlignment = Alignment.TopStart,
            ) { InvoiceDetailContent(state, onEvent) }
        }
    }
}

/**
 * Every editable field takes its value from state and pushes changes back as an event. Typed text
 * therefore appears only once the state holder has applied the matching Update event.
 */
@Composable
private fun InvoiceApplyContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    InvoiceOverlayScaffold(
        title = stringResource(Res.string.invoice_apply_title),
        onBack = { onEvent(Contract.Event.CloseWalletOverlay) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Order number and amount are shown as disabled, read-only fields
            AppText(stringResource(Res.string.order_no_label), style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
            // With an empty onValueChange and enabled = false, the order number is display-only
            // and cannot change from this screen.
            AppTextField(value = state.applyOrderNo, onValueChange = {}, modifier = Modifier.fillMaxWidth(), enabled = false)

            // When applyAmount is null, the whole amount label and field pair is left out.
            state.applyAmount?.let { amount ->
                AppText(stringResource(Res.string.amount_label), style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
                AppTextField(value = "¥$amount", onValueChange = {}, modifier = Modifier.fillMaxWidth(), enabled = false)
            }

            AppText(stringResource(Res.string.invoice_title_label), style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
            AppTextField(
                value = state.applyTitle,
                onValueChange = { onEvent(Contract.Event.UpdateApplyTitle(it)) },
                modifier = Modifier.fillMaxWidth(),
            )

            // The two chips act as a single choice. Which one is selected comes only from
            // state.applyInvoiceType, and a tap sends an event rather than changing anything
            // locally.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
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

            AppText(stringResource(Res.string.invoice_tax_no_label), style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
            // The tax number can be edited only for Enterprise. Switching back to Personal
            // disables the field, but whatever text is already in applyTaxNo stays as it is.
            AppTextField(
                value = state.applyTaxNo,
                onValueChange = { onEvent(Contract.Event.UpdateApplyTaxNo(it)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.applyInvoiceType == Contract.InvoiceType.Enterprise,
            )

            AppText(stringResource(Res.string.invoice_email_label), style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
            AppTextField(
                value = state.applyEmail,
                onValueChange = { onEvent(Contract.Event.UpdateApplyEmail(it)) },
                modifier = Modifier.fillMaxWidth(),
            )

            AppText(stringResource(Res.string.invoice_remark_label), style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
            AppTextField(
                value = state.applyRemark,
                onValueChange = { onEvent(Contract.Event.UpdateApplyRemark(it)) },
                modifier = Modifier.fillMaxWidth(),
            )

            // Disabled and shown as loading while isSubmittingInvoice is true, so a second
            // SubmitInvoice cannot be sent during a submission. This button does not check the
            // form fields.
            AppButton(
                text = stringResource(Res.string.invoice_submit),
                onClick = { onEvent(Contract.Event.SubmitInvoice) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Large,
                loading = state.isSubmittingInvoice,
                enabled = !state.isSubmittingInvoice,
            )
        }
    }
}

/**
 * The detail overlay renders state.invoiceDetail. Optional fields get a row only when they have
 * something to show.
 */
@Composable
private fun InvoiceDetailContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val platform = rememberPlatformActions()

    InvoiceOverlayScaffold(
        title = stringResource(Res.string.invoice_detail_title),
        onBack = { onEvent(Contract.Event.CloseWalletOverlay) },
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // Branch order matters here. Loading is checked first, so a null detail while a fetch
            // is running shows a spinner rather than the failure text. A null detail after loading
            // shows load_failed.
            when {
                state.isLoadingInvoiceDetail -> AppCircularProgress()
                state.invoiceDetail == null -> AppText(stringResource(Res.string.load_failed))
                else -> {
                    // The previous branch has already handled null, so the assertion cannot fail
                    // here; it only gives the compiler a non-null value.
                    val detail = state.invoiceDetail!!
                    Column(
                        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        DetailRow(stringResource(Res.string.order_no_label), detail.orderNo)
                        DetailRow(stringResource(Res.string.invoice_title_label), detail.invoiceTitle)
                        // Optional text fields get a row only when they are non-null and not
                        // blank. A tax number of "" or only spaces hides the row, exactly as null
                        // does.
                        detail.taxNo?.takeIf { it.isNotBlank() }?.let {
                            DetailRow(stringResource(Res.string.invoice_tax_no_label), it)
                        }
                        DetailRow(stringResource(Res.string.invoice_email_label), detail.receiveEmail)
                        detail.actualAmount?.let { DetailRow(stringResource(Res.string.amount_label), "¥$it") }
                        DetailRow(stringResource(Res.string.detail_label_status), resolveInvoiceRequestStatus(detail.status))
                        detail.issuedAtDisplay?.takeIf { it.isNotBlank() }?.let {
                            DetailRow(stringResource(Res.string.detail_label_issued_at), it)
                        }
                        detail.rejectReason?.takeIf { it.isNotBlank() }?.let {
                            DetailRow(stringResource(Res.string.detail_label_reject_reason), it)
                        }
                        // A blank or missing invoiceUrl hides the button. When present, the URL is
                        // handed to the platform's openUrl instead of being loaded inside the app.
                        detail.invoiceUrl?.takeIf { it.isNotBlank() }?.let { url ->
                            AppButton(
                                text = stringResource(Res.string.download_pdf),
                                onClick = { platform.openUrl(url) },
                                modifier = Modifier.fillMaxWidth(),
                                style = AppButtonStyle.Primary,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * When a parent top bar controller is provided, the title and back action go to that parent
 * through ProvideParentTopBarOverride, so no second bar is drawn. Otherwise the scaffold stacks
 * its own AppTopBar above the content.
 */
@Composable
private fun InvoiceOverlayScaffold(
    title: String,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    val parent = LocalParentTopBarController.current
    if (parent != null) {
        ProvideParentTopBarOverride(title = title, onBack = onBack) { content() }
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppTopBar(title = title, onBackClick = onBack)
            content()
        }
    }
}

/**
 * Puts a secondary-colored label above a larger value. All detail fields use it, so they share the
 * same layout.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Column(verticalArrangement = Arrangement.Top) {
        AppText(label, style = AppTheme.typography.labelMedium, color = AppTheme.colors.text.secondary)
        AppText(value, style = AppTheme.typography.bodyLarge)
    }
}

/**
 * Matching ignores case, so "ISSUED" and "issued" both give the issued label. Any status not
 * listed is shown unchanged; for example, "refunded" displays as the raw text "refunded". The
 * function is composable only because stringResource requires it.
 */
@Composable
fun resolveInvoiceRequestStatus(status: String): String = when (status.lowercase()) {
    "pending" -> stringResource(Res.string.invoice_status_pending)
    "processing" -> stringResource(Res.string.invoice_status_processing)
    "issued" -> stringResource(Res.string.invoice_status_issued)
    "rejected" -> stringResource(Res.string.invoice_status_rejected)
    "cancelled" -> stringResource(Res.string.invoice_status_cancelled)
    else -> status
}

/**
 * Uses the same lowercase matching but needs no composition. Statuses without a case fall to
 * Neutral, including "cancelled", which does have its own label above. So a cancelled request
 * shows a translated label on a Neutral chip.
 */
fun invoiceRequestStatusChipStyle(status: String): AppStatusChipStyle = when (status.lowercase()) {
    "issued" -> AppStatusChipStyle.Success
    "rejected" -> AppStatusChipStyle.Danger
    "pending", "processing" -> AppStatusChipStyle.Warning
    else -> AppStatusChipStyle.Neutral
}
