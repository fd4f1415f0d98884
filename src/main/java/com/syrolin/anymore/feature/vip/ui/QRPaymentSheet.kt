package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.membership_pay_amount
import anymore.feature_vip.generated.resources.membership_pay_success
import anymore.feature_vip.generated.resources.membership_qr_close
import anymore.feature_vip.generated.resources.membership_qr_scan
import anymore.feature_vip.generated.resources.membership_qr_status
import anymore.feature_vip.generated.resources.membership_qr_title
import anymore.feature_vip.generated.resources.membership_qr_waiting

import com.syrolin.anymore.lib.ui.qrcode.QrCodeImage
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun QRPaymentSheet(
    qrPayment: Contract.QrPaymentState,
    isPaymentLoading: Boolean,
    onDismiss: () -> Unit,
) {
    // Always visible while composed, so the caller shows or hides the sheet by composing it or
    // not. The confirm button and outside dismissal both call onDismiss.
    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.membership_qr_title, qrPayment.methodName),
        confirmText = stringResource(Res.string.membership_qr_close),
        onConfirm = onDismiss,
    ) {
        // Scrolling keeps the amount, the 200dp code and the status text reachable when the dialog
        // is shorter than its content.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = stringResource(Res.string.membership_pay_amount, formatQrAmount(qrPayment.amount)),
                style = AppTheme.typography.titleMedium,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(ContinuousRoundedCornerShape(12.dp))
                    .background(AppTheme.colors.screen.sunken)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    text = stringResource(Res.string.membership_qr_scan, qrPayment.methodName),
                    style = AppTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(12.dp))
                QrCodeImage(
                    content = qrPayment.content,
                    modifier = Modifier.size(200.dp),
                )
            }

            // The spinner and status line appear only while a payment is loading. The QR code
            // stays visible either way.
            if (isPaymentLoading) {
                AppCircularProgress()
                // Only Pending and Paid have their own text. Any other status is shown through its
                // raw code, so new codes still display.
                val waitingText = when (qrPayment.pollStatus) {
                    OrderStatusCode.Pending -> stringResource(Res.string.membership_qr_waiting)
                    OrderStatusCode.Paid -> stringResource(Res.string.membership_pay_success)
                    else -> stringResource(Res.string.membership_qr_status, qrPayment.pollStatus.raw)
                }
                AppText(
                    text = waitingText,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
        }
    }
}

// Keeps at most two decimals and drops the fraction for whole amounts.
private fun formatQrAmount(amount: Double): String {
    // Rounds to the nearest hundredth before formatting. For example, 9.999 becomes 999.9 × 1,
    // rounds to 1000, and ends up as 10.0.
    val normalized = Math.round(amount * 100.0) / 100.0
    // The whole-number check runs after rounding, so 9.999 shows as "10" rather than "10.0".
    // Values with a fraction keep Double's own text, so 12.5 shows as "12.5" with no padding to
    // two digits.
    return if (normalized % 1.0 == 0.0) {
        normalized.toLong().toString()
    } else {
        normalized.toString()
    }
}
