/*
 * Shows a dialog for paying an order by QR code, with the payment method name, the formatted
 * amount and the code itself. It keeps no state of its own: everything comes from the passed
 * Contract.QrPaymentState and the loading flag, so the caller drives updates by supplying new
 * values. Closing is reported only through onDismiss. While payment is loading, a spinner and a
 * status line appear, chosen from the polled order status.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import anymore.feature_orders.generated.resources.Res
import anymore.feature_orders.generated.resources.pay_amount
import anymore.feature_orders.generated.resources.pay_success
import anymore.feature_orders.generated.resources.qr_close
import anymore.feature_orders.generated.resources.qr_scan
import anymore.feature_orders.generated.resources.qr_status
import anymore.feature_orders.generated.resources.qr_title
import anymore.feature_orders.generated.resources.qr_waiting

import com.syrolin.anymore.lib.ui.qrcode.QrCodeImage
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource
import kotlin.math.round

@Composable
internal fun QRPaymentSheet(
    qrPayment: Contract.QrPaymentState,
    isPaymentLoading: Boolean,
    onDismiss: () -> Unit,
) {
    // The dialog is always visible once composed, so the caller hides it by no longer calling this
    // function. An outside dismissal and the close button both go to the same onDismiss.
    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.qr_title, qrPayment.methodName),
        confirmText = stringResource(Res.string.qr_close),
        onConfirm = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AppText(
                text = stringResource(Res.string.pay_amount, formatQrAmount(qrPayment.amount)),
                style = AppTheme.typography.titleMedium,
            )
            // The sunken rounded panel groups the scan instruction with the code; clip comes
            // before background so the fill follows the rounded corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(ContinuousRoundedCornerShape(12.dp))
                    .background(AppTheme.colors.screen.sunken)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                AppText(
                    text = stringResource(Res.string.qr_scan, qrPayment.methodName),
                    style = AppTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(12.dp))
                // Draws qrPayment.content as a fixed 200 dp square.
                QrCodeImage(qrPayment.content, Modifier.size(200.dp), null)
            }
            // When the flag is false, neither the spinner nor any status text is shown.
            if (isPaymentLoading) {
                AppCircularProgress()
                // Paid and Pending get fixed messages; any other code is shown through its raw
                // value, so unexpected statuses still appear on screen.
                val statusText = when (qrPayment.pollStatus) {
                    OrderStatusCode.Paid -> stringResource(Res.string.pay_success)
                    OrderStatusCode.Pending -> stringResource(Res.string.qr_waiting)
                    else -> stringResource(Res.string.qr_status, qrPayment.pollStatus.raw)
                }
                AppText(
                    text = statusText,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
        }
    }
}

// Rounds to two decimals; whole amounts are shown without a fraction.
private fun formatQrAmount(amount: Double): String {
    // Multiplying, rounding to the nearest cent and dividing back keeps two decimals, e.g. 12.349
    // gives 1235 and then 12.35.
    val value = round(amount * 100) / 100.0
    // Non-whole values keep Double's own text, so 12.5 shows as "12.5" rather than "12.50", while
    // 12.0 becomes "12".
    return if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}
