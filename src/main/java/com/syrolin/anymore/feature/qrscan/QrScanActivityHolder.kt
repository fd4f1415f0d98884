package com.syrolin.anymore.feature.qrscan

import androidx.activity.ComponentActivity

/**
 * Process-wide slot for the current scanning activity, filled by QrScanActivityBinding.
 */
internal object QrScanActivityHolder {
    var activity: ComponentActivity? = null
}
