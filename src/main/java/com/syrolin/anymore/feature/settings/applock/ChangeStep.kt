package com.syrolin.anymore.feature.settings.applock

/**
 * File-private, so only code in this file can use these steps.
 */
private enum class ChangeStep { Current, New, Confirm }
