/*
 * Accepts a PIN only when it is exactly six characters, each one a digit.
 */
package com.syrolin.anymore.feature.settings.applock

internal object AppLockPinValidator {
    const val LENGTH = 6

    fun isValid(pin: String): Boolean = pin.length == LENGTH && pin.all { it.isDigit() }
}
