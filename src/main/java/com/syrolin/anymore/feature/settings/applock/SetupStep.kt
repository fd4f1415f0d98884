package com.syrolin.anymore.feature.settings.applock

/**
 * File-private; only code in this file can reference these setup steps.
 */
private enum class SetupStep { Create, Confirm }
