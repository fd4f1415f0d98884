/*
 * Bridges a scan request to the capture activity and back: launch stores the callback, registers a
 * ScanContract on the bound activity's result registry and starts the scan, and deliver passes
 * each non-null result text to the stored callback.
 */
package com.syrolin.anymore.feature.qrscan

import androidx.activity.ComponentActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

object QrScanCoordinator {
    private var callback: ((String) -> Unit)? = null

    fun launch(callback: (String) -> Unit) {
        this.callback = callback
        // The capture activity's result comes back through the bound activity's result registry.
        val activity: ComponentActivity = QrScanActivityHolder.activity ?: return
        activity.activityResultRegistry
            .register("qr_scan", ScanContract()) { result -> result.contents?.let(::deliver) }
            .launch(ScanOptions().setCaptureActivity(AnymoreQrCaptureActivity::class.java))
    }

    fun deliver(content: String) {
        callback?.invoke(content)
        // Cleared after use, so a later deliver without a new launch does nothing.
        callback = null
    }
}
