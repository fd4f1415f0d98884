/*
 * The Android build turns QR login off by always returning false.
 */
package com.syrolin.anymore.feature.login.platform

actual fun isQrLoginEnabled(): Boolean = false
