package com.syrolin.anymore.feature.login.ui

/**
 * Private at top level, so only this file can use these panel states.
 */
private enum class QrLoginPanelStatus {
    Loading,
    Pending,
    Scanned,
    Confirmed,
    Canceled,
    Expired,
    Error
}
