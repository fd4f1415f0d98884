/*
 * Android reports its QR-login device type as the constant "mobile".
 */
package com.syrolin.anymore.feature.login.platform

actual fun loginQrDeviceType(): String = "mobile"
