/*
 * The settings entry composable renders AboutScreen.
 */
package com.syrolin.anymore.feature.settings

import androidx.compose.runtime.Composable
import com.syrolin.anymore.feature.settings.ui.about.AboutScreen

@Composable
fun SettingsNavigator(onNavigateToUserInfo: () -> Unit = {}) {
    AboutScreen()
}
