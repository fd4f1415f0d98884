/*
 * Collects the share feature's resources into lazily built name-to-resource maps, one for each
 * kind, which are read through extensions on Res. Strings come from three collectors run in order,
 * and fonts come from one. The drawable, string-array and plural maps stay empty. Each map is
 * built once, on first access, and then shared by all callers.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_share.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }

/**
 * A later collector overwrites any name that an earlier one already put, so the call order decides
 * which entry stays.
 */
private val allStringResourcesDelegate = lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    _collectCommonMainString1Resources(map)
    _collectCommonMainString2Resources(map)
    map
}

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }

/**
 * After it is built, this map holds the single entry "source_han_sans_sc_normal".
 */
private val allFontResourcesDelegate = lazy {
    val map = mutableMapOf<String, FontResource>()
    _collectCommonMainFont0Resources(map)
    map
}

public fun Res.getAllDrawableResources(): Map<String, DrawableResource> = allDrawableResourcesDelegate.value

public fun Res.getAllStringResources(): Map<String, StringResource> = allStringResourcesDelegate.value

public fun Res.getAllStringArrayResources(): Map<String, StringArrayResource> = allStringArrayResourcesDelegate.value

public fun Res.getAllPluralStringResources(): Map<String, PluralStringResource> = allPluralStringResourcesDelegate.value

/**
 * The map is typed as Map, but it is the same mutable instance that the lazy block built.
 */
public fun Res.getAllFontResources(): Map<String, FontResource> = allFontResourcesDelegate.value
