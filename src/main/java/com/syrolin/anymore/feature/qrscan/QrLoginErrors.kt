/*
 * Turns a QrLoginError into display text during composition, since stringResource can only be
 * called there. A remote error shows its server text and falls back to the scan-failed string when
 * that text is blank.
 */
package com.syrolin.anymore.feature.qrscan

import androidx.compose.runtime.Composable
import anymore.feature_qrscan.generated.resources.Res
import anymore.feature_qrscan.generated.resources.qr_confirm_failed
import anymore.feature_qrscan.generated.resources.qr_scan_failed
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun resolveQrLoginError(error: QrLoginError): String = when (error) {
    is QrLoginError.Remote -> error.text.ifBlank { stringResource(Res.string.qr_scan_failed) }
    QrLoginError.ScanFailed -> stringResource(Res.string.qr_scan_failed)
    QrLoginError.ConfirmFailed -> stringResource(Res.string.qr_confirm_failed)
}
