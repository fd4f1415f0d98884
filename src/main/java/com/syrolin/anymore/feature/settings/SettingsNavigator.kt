/*
 * Composable entry points that connect the settings screens to their state and to stored
 * preferences. ClearCacheNavigator gets a ClearCacheViewModel, collects its state flow and sends
 * screen events back to onEvent. PreferencesNavigator passes the theme and locale inputs through
 * to PreferencesScreen and supplies defaults when the caller omits them.
 */
package com.syrolin.anymore.feature.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrolin.anymore.feature.settings.ui.about.AboutScreen
import com.syrolin.anymore.feature.settings.ui.clearcache.ClearCacheScreen
import com.syrolin.anymore.feature.settings.ui.clearcache.ClearCacheViewModel
import com.syrolin.anymore.feature.settings.ui.preferences.PreferencesScreen
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.lib.i18n.AppLocaleController
import com.syrolin.lib.i18n.rememberAppLocaleController

@Composable
fun ClearCacheNavigator() {
    // The initializer lambda runs only when no instance exists in the current ViewModel store, so
    // recompositions reuse the same ViewModel.
    val viewModel = viewModel { ClearCacheViewModel() }
    // The screen recomposes each time the state flow emits.
    val state by viewModel.state.collectAsState()
    ClearCacheScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun AboutNavigator() {
    AboutScreen()
}

@Composable
fun PreferencesNavigator(
    themeMode: AppThemeMode = AppThemeMode.System,
    onThemeModeChange: (AppThemeMode) -> Unit = {},
    localeController: AppLocaleController = rememberAppLocaleController(),
) {
    PreferencesScreen(
        themeMode = themeMode,
        onThemeModeChange = onThemeModeChange,
        localeController = localeController,
    )
}

@Composable
fun rememberInitialThemeMode(): AppThemeMode = remember {
    // Only "light" and "dark" map to explicit modes, and any other stored string gives System.
    when (AppPreferences.themeMode) {
        "light" -> AppThemeMode.Light
        "dark" -> AppThemeMode.Dark
        else -> AppThemeMode.System
    }
}
