package com.syrolin.anymore.feature.login.ui

/**
 * The states of QrLoginPanel.
 */
internal enum class QrLoginPanelStatus {
    Loading,
    Pending,
    Scanned,
    Confirmed,
    Canceled,
    Expired,
    Error
}
