/*
 * Builds one lazily filled name-to-resource map for each resource kind of the settings feature and
 * exposes each through an extension on Res. Only the string map gets entries, from two collectors
 * called in order. The drawable, string-array, plural and font maps stay empty. Each lazy block
 * runs once, on the first read, and every later call returns that same map.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_settings.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Both collectors write into this one map, so a name put by the second collector replaces the same
 * name put by the first.
 */
private val allStringResourcesDelegate = lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    _collectCommonMainString1Resources(map)
    map
}

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }

private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }

/**
 * This map never gets entries, so every lookup in it returns null.
 */
public fun Res.getAllDrawableResources(): Map<String, DrawableResource> = allDrawableResourcesDelegate.value

/**
 * The map is typed as Map, but callers get the same mutable instance that the lazy block built.
 */
public fun Res.getAllStringResources(): Map<String, StringResource> = allStringResourcesDelegate.value

public fun Res.getAllStringArrayResources(): Map<String, StringArrayResource> = allStringArrayResourcesDelegate.value

public fun Res.getAllPluralStringResources(): Map<String, PluralStringResource> = allPluralStringResourcesDelegate.value

public fun Res.getAllFontResources(): Map<String, FontResource> = allFontResourcesDelegate.value
