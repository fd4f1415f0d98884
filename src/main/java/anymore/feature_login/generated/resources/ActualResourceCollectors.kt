/*
 * Builds lookup tables that map each short resource name of this module to its resource object,
 * one table per resource kind, and exposes each table as an extension property on Res. Each table
 * is filled inside its lazy block on first read and then reused, so the collector functions run at
 * most once per table. Only the drawable and string tables call collectors. The string-array,
 * plural and font tables stay empty maps.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_login.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still build this map only once.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
    mutableMapOf<String, DrawableResource>().also { map ->
            _collectCommonMainDrawable0Resources(map = map)
    }
}
val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

/**
 * The entries come only from _collectCommonMainString0Resources.
 */
private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
    mutableMapOf<String, StringResource>().also { map ->
            _collectCommonMainString0Resources(map = map)
    }
}
val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

/**
 * No entries are added here, so reading this property yields an empty map.
 */
private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
    mutableMapOf<String, StringArrayResource>().also { map ->
            }
}
val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
    mutableMapOf<String, PluralStringResource>().also { map ->
            }
}
val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
    mutableMapOf<String, FontResource>().also { map ->
            }
}
val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
