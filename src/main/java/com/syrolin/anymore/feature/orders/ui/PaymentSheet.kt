/*
 * Renders a bottom sheet for choosing a payment method and confirming payment, and it appears only
 * while the state holds payment sheet data. Everything shown is read from Contract.State, and each
 * user action goes back only through onEvent: selecting a method, confirming, or closing the sheet
 * by dismissing it or pressing cancel. The method area shows a spinner while methods load, an
 * error text when the list is empty, and otherwise one card per method. formatAmount turns the
 * sheet's amount into the text of the header.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_orders.generated.resources.Res
import anymore.feature_orders.generated.resources.cancel
import anymore.feature_orders.generated.resources.confirm_pay
import anymore.feature_orders.generated.resources.no_payment_methods
import anymore.feature_orders.generated.resources.pay_amount
import anymore.feature_orders.generated.resources.paying
import anymore.feature_orders.generated.resources.select_payment
import anymore.feature_orders.generated.resources.select_payment_title

import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberExpandedAppBottomSheetState
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

import kotlin.math.round

@Composable
internal fun PaymentSheet(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    // When paymentSheet is null the function returns before emitting anything, so this null check
    // in state is what opens and closes the sheet.
    val paymentSheet = state.paymentSheet ?: return
    val sheetState = rememberExpandedAppBottomSheetState()
    // The lambda is remembered with onEvent as its key, so recomposition passes the same instance
    // until onEvent changes; dismissing the sheet sends the same event as the cancel button.
    val onClose = remember(onEvent) { { onEvent(Contract.Event.ClosePaymentSheet) } }
    AppBottomSheet(state = sheetState, onDismissRequest = onClose) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = stringResource(Res.string.select_payment_title),
                style = AppTheme.typography.headlineSmall,
            )
            AppText(
                text = stringResource(Res.string.pay_amount, formatAmount(paymentSheet.amount)),
                style = AppTheme.typography.titleMedium,
            )
            AppText(
                text = stringResource(Res.string.select_payment),
                style = AppTheme.typography.titleMedium,
            )

            // Loading is checked before emptiness, so an empty list that is still loading shows
            // the spinner instead of the no-methods error.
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
                    text = stringResource(Res.string.no_payment_methods),
                    color = AppTheme.colors.fill.error,
                )
            } else {
                state.paymentMethods.forEach { method ->
                    val isSelected = state.selectedPaymentMethod?.key == method.key
                    // The method is part of the remember key, so each card's callback captures its
                    // own method and not the one from an earlier pass of the loop.
                    val onSelect = remember(onEvent, method) {
                        { onEvent(Contract.Event.SelectPaymentMethod(method)) }
                    }
                    PaymentMethodCard(
                        method = method,
                        isSelected = isSelected,
                        onSelect = onSelect,
                    )
                }
            }

            // The label switches to the paying text for as long as isPaymentLoading is true.
            val confirmPayText = if (state.isPaymentLoading) {
                stringResource(Res.string.paying)
            } else {
                stringResource(Res.string.confirm_pay)
            }
            val onConfirm = remember(onEvent) {
                { onEvent(Contract.Event.ConfirmPaymentSheet) }
            }
            AppButton(
                text = confirmPayText,
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Large,
                loading = state.isPaymentLoading,
                enabled = !state.isPaymentLoading &&
                    state.selectedPaymentMethod != null &&
                    state.paymentMethods.isNotEmpty(),
            )
            val cancelText = stringResource(Res.string.cancel)
            // Cancel sends ClosePaymentSheet, the same event the sheet's dismiss request sends.
            val onCancel = remember(onEvent) { { onEvent(Contract.Event.ClosePaymentSheet) } }
            AppButton(
                text = cancelText,
                onClick = onCancel,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppButtonStyle.Text,
            )
        }
    }
}

/** Rounds to two decimals and omits the fraction for whole amounts. */
private fun formatAmount(amount: Double): String {
    // round goes to the nearest cent rather than truncating, e.g. 12.349 → 1235 → 12.35 and
    // -1.239 → -1.24.
    val roundedAmount = round(amount * 100.0) / 100.0
    // For example, 12.0 has no fraction and prints as "12", while 12.5 gives a remainder of 0.5
    // and prints as "12.5", not "12.50".
    return if (roundedAmount % 1.0 == 0.0) {
        roundedAmount.toLong().toString()
    } else {
        roundedAmount.toString()
    }
}
