/*
 * Provides the controller and the locale's resource tag to the content, and rebuilds that content
 * whenever the locale changes.
 */
package com.syrolin.lib.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The null default is how rememberAppLocaleController finds that no ancestor supplied a
 * controller.
 */
val LocalAppLocaleController =
    staticCompositionLocalOf<AppLocaleController?> { null }

@Composable
fun AppLocaleEnvironment(
    controller: AppLocaleController,
    content: @Composable () -> Unit,
) {
    // For AppLocaleControllerImpl the value is read through its state, so a setter call recomposes
    // this provider. Other controllers are read as a plain property.
    val appLocale = when (controller) {
        is AppLocaleControllerImpl -> controller.observeLocale()
        else -> controller.locale
    }
    CompositionLocalProvider(
        LocalAppLocaleController provides controller,
        LocalAppLocale provides appLocale.resourceTag,
    ) {
        // Keyed on the locale so the content is rebuilt when it changes.
        key(appLocale) {
            content()
        }
    }
}
