package com.syrolin.anymore.feature.qrscan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import anymore.feature_qrscan.generated.resources.Res
import anymore.feature_qrscan.generated.resources.qr_scan_title
import com.syrolin.anymore.ui.component.AppButton
import org.jetbrains.compose.resources.stringResource

/** The scanner's own screen is the UI on this platform, so the scan entry draws no manual form. */
internal fun qrScanShowsManualEntryUi(): Boolean = false

/**
 * Opens the scanner once when the scan entry appears; the scanned text goes to [onQrDetected]. A
 * cancelled scan delivers nothing here, so [onDismiss] stays with the entry's own cancel action.
 */
@Composable
internal fun QrScanAutoLaunchEffect(onQrDetected: (String) -> Unit, onDismiss: () -> Unit) {
    LaunchedEffect(Unit) { launchQrScanner(onQrDetected) }
}

/** A button that opens the scanner; the scanned text goes to [onQrDetected]. */
@Composable
internal fun QrScanButton(onQrDetected: (String) -> Unit, modifier: Modifier = Modifier) {
    AppButton(
        text = stringResource(Res.string.qr_scan_title),
        onClick = { launchQrScanner(onQrDetected) },
        modifier = modifier,
    )
}
