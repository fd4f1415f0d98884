/*
 * Shows a bottom sheet for paying an amount: it reads Contract.State and sends Contract.Event back
 * through onEvent, leaving all decisions to the caller. The sheet exists only while
 * state.paymentSheet is non-null. It shows a title, the formatted amount and one of three
 * payment-method views, then confirm and cancel buttons. formatAmount turns the Double amount into
 * text with at most two decimals.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.cancel
import anymore.feature_vip.generated.resources.membership_confirm_pay
import anymore.feature_vip.generated.resources.membership_no_payment_methods
import anymore.feature_vip.generated.resources.membership_pay_amount
import anymore.feature_vip.generated.resources.membership_paying
import anymore.feature_vip.generated.resources.membership_select_payment

import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppBottomSheetState
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberExpandedAppBottomSheetState
import com.syrolin.anymore.ui.theme.AppTheme

import kotlin.math.round

import org.jetbrains.compose.resources.stringResource

@Composable
fun PaymentSheet(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Returning early when paymentSheet is null removes the whole sheet from composition; it
    // reappears once the state sets paymentSheet again.
    val sheet = state.paymentSheet ?: return
    val sheetState: AppBottomSheetState = rememberExpandedAppBottomSheetState()
    // Dismissing the sheet sends the same ClosePaymentSheet event as the Cancel button, so both
    // ways of closing are handled in one place.
    AppBottomSheet(
        state = sheetState,
        onDismissRequest = { onEvent(Contract.Event.ClosePaymentSheet) },
    ) {
        // Because the column scrolls, the confirm and cancel buttons stay reachable when the list
        // of payment methods is long.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = resolvePaymentSheetTitle(sheet.kind),
                style = AppTheme.typography.headlineSmall,
            )

            AppText(
                text = stringResource(Res.string.membership_pay_amount, formatAmount(sheet.amount)),
                style = AppTheme.typography.titleMedium,
            )

            AppText(
                text = stringResource(Res.string.membership_select_payment),
                style = AppTheme.typography.titleMedium,
            )

            // The three branches exclude each other: loading shows only a spinner, an empty list
            // shows an error-coloured message, and otherwise there is one card per method.
            if (state.isLoadingPaymentMethods) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    AppCircularProgress()
                }
            } else if (state.paymentMethods.isEmpty()) {
                AppText(
                    text = stringResource(Res.string.membership_no_payment_methods),
                    color = AppTheme.colors.fill.error,
                )
            } else {
                // Selection is matched by key, so a card shows as selected even when the selected
                // object is a different instance with the same key.
                state.paymentMethods.forEach { method: PaymentMethod ->
                    PaymentMethodCard(
                        method = method,
                        isSelected = state.selectedPaymentMethod?.key == method.key,
                        onSelect = { onEvent(Contract.Event.SelectPaymentMethod(method)) },
                    )
                }
            }

            // Confirm is enabled only when no payment is running, a method is selected and the
            // list is non-empty; a selection kept while the list is empty still leaves it
            // disabled.
            AppButton(
                text = if (state.isPaymentLoading) {
                    stringResource(Res.string.membership_paying)
                } else {
                    stringResource(Res.string.membership_confirm_pay)
                },
                onClick = { onEvent(Contract.Event.ConfirmPaymentSheet) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Large,
                loading = state.isPaymentLoading,
                enabled = !state.isPaymentLoading &&
                    state.selectedPaymentMethod != null &&
                    state.paymentMethods.isNotEmpty(),
            )

            AppButton(
                text = stringResource(Res.string.cancel),
                onClick = { onEvent(Contract.Event.ClosePaymentSheet) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppButtonStyle.Text,
            )
        }
    }
}

// Two decimals at most; whole amounts are shown without a fraction.
private fun formatAmount(amount: Double): String {
    // The amount is scaled by 100, rounded (kotlin.math.round sends ties to the even neighbour)
    // and scaled back; for example, 19.999 becomes 2000, then 20.0.
    val rounded = round(amount * 100).toLong() / 100.0
    // A remainder of zero means the value is whole, so converting it to Long drops the ".0" that
    // Double.toString would print, giving "20".
    return if (rounded % 1.0 == 0.0) {
        rounded.toLong().toString()
    } else {
        // Double.toString keeps only the digits it needs, so 12.5 is shown as "12.5", not "12.50".
        rounded.toString()
    }
}
