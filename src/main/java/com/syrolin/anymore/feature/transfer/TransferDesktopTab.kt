/*
 * Lists the desktop transfer tabs Download, Upload and Settings in ordinal order.
 */
package com.syrolin.anymore.feature.transfer

internal enum class TransferDesktopTab {
    Download,
    Upload,
    Settings,
}
