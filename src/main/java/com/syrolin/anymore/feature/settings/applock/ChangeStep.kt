package com.syrolin.anymore.feature.settings.applock

/**
 * The three steps of the change-passcode flow.
 */
internal enum class ChangeStep { Current, New, Confirm }
