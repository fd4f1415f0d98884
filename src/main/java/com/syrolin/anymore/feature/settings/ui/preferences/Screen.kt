package com.syrolin.anymore.feature.settings.ui.preferences

import androidx.compose.runtime.Composable

/**
 * Renders nothing and, unlike the clear-cache card content, takes no ColumnScope receiver.
 */
private val preferencesScreenContent: @Composable () -> Unit = {
}
