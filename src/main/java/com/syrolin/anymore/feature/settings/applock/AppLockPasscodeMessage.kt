/*
 * Carries text to display and a flag marking it as an error.
 */
package com.syrolin.anymore.feature.settings.applock

internal data class AppLockPasscodeMessage(val text: String, val isError: Boolean)
