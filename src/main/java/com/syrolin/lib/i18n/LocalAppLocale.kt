/*
 * Applies a locale to a subtree. provides turns a language tag into a Locale, sets it as the JVM
 * default, and writes it into a copy of the current Configuration and into the context's
 * Resources. It then hands that configuration on through LocalConfiguration, which current reads
 * back.
 */
package com.syrolin.lib.i18n

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

object LocalAppLocale {
    private val LocalAppLocaleState = staticCompositionLocalOf { Locale.getDefault().toString() }

    @get:Composable
    val current: String
        get() = LocalConfiguration.current.locale.toString()

    /**
     * Captured on the first provides call, before any override, so that a later null value
     * restores the original default.
     */
    private var defaultLocale: Locale? = null

    @Composable
    infix fun provides(value: String?): ProvidedValue<*> {
        val configuration = LocalConfiguration.current
        // A copy, so the ancestor's Configuration object is left unchanged.
        val newConfiguration = Configuration(configuration)
        if (defaultLocale == null) {
            defaultLocale = Locale.getDefault()
        }
        // "zh-TW" gives language zh and region TW. Null falls back to the captured default.
        val newLocale = value?.let { Locale.forLanguageTag(it) } ?: defaultLocale!!
        Locale.setDefault(newLocale)
        newConfiguration.setLocale(newLocale)

        val context = LocalContext.current
        val resources = context.resources
        // Lookups made through context.resources then resolve in the new locale.
        resources.updateConfiguration(newConfiguration, resources.displayMetrics)
        // Descendants that read LocalConfiguration see the new locale.
        return LocalConfiguration provides newConfiguration
    }

}
