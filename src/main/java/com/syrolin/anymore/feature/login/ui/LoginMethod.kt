/*
 * Lists the two sign-in modes offered: password or QR code.
 */
package com.syrolin.anymore.feature.login.ui

internal enum class LoginMethod {
    Password,
    QrCode
}
