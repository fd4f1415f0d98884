/*
 * Android implementation of the shared scanner entry point, handing over to QrScanCoordinator.
 */
package com.syrolin.anymore.feature.qrscan

actual fun launchQrScanner(onResult: (String) -> Unit) {
    QrScanCoordinator.launch(onResult)
}
