/*
 * Keeps the current locale in Compose state so that readers recompose when it changes, and saves
 * each assignment's API value to AppPreferences.
 */
package com.syrolin.lib.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.syrolin.anymore.lib.database.AppPreferences

class AppLocaleControllerImpl(
    initialLocale: AppLocale,
) : AppLocaleController {

    private val localeState = mutableStateOf(initialLocale)

    override var locale: AppLocale
        get() = localeState.value
        set(value) {
            localeState.value = value
            AppPreferences.appLocale = value.apiValue
        }

    @Composable
    fun observeLocale(): AppLocale = localeState.value
}
