package com.syrolin.anymore.feature.settings.applock

/**
 * The two steps of the setup flow.
 */
internal enum class SetupStep { Create, Confirm }
