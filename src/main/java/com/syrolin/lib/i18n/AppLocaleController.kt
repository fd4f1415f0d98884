/*
 * Picks the locale controller for a composable. It reuses one already provided through
 * LocalAppLocaleController, or else remembers a new AppLocaleControllerImpl, starting from the
 * stored preference or the system language.
 */
package com.syrolin.lib.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.syrolin.anymore.lib.database.AppPreferences

interface AppLocaleController {
    var locale: AppLocale
}

@Composable
fun rememberAppLocaleController(
    initialLocale: AppLocale = rememberInitialAppLocale(),
): AppLocaleController {
    val localController = LocalAppLocaleController.current
    // When an ancestor provides a controller, initialLocale is ignored.
    if (localController != null) {
        return localController
    }
    return remember { AppLocaleControllerImpl(initialLocale) }
}

@Composable
fun rememberInitialAppLocale(): AppLocale = remember {
    val persisted = AppPreferences.appLocale
    // A stored value that matches no locale gives ZhCN, not the system language.
    if (persisted.isNotBlank()) AppLocale.fromApiValueOrDefault(persisted)
    else AppLocale.detectFromSystem()
}
