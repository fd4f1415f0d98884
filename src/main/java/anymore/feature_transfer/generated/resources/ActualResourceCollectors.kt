/*
 * Collects the transfer feature's resources into lazily built name-to-resource maps, one for each
 * kind, which are read through extensions on Res. One collector fills the drawable map and one
 * fills the string map. The string-array, plural and font maps stay empty. Each lazy block runs
 * once, on first read, and every caller then shares the resulting map.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_transfer.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * After it is built, this map holds the single entry "transfer_mascot".
 */
private val allDrawableResourcesDelegate = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

/**
 * A single collector fills this map, so no other collector can overwrite its names.
 */
private val allStringResourcesDelegate = lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }

private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }

/**
 * The map is typed as Map, but it is the same mutable instance that the lazy block built.
 */
public fun Res.getAllDrawableResources(): Map<String, DrawableResource> = allDrawableResourcesDelegate.value

public fun Res.getAllStringResources(): Map<String, StringResource> = allStringResourcesDelegate.value

public fun Res.getAllStringArrayResources(): Map<String, StringArrayResource> = allStringArrayResourcesDelegate.value

public fun Res.getAllPluralStringResources(): Map<String, PluralStringResource> = allPluralStringResourcesDelegate.value

public fun Res.getAllFontResources(): Map<String, FontResource> = allFontResourcesDelegate.value
