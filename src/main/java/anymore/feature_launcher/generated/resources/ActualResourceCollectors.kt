/*
 * Uses the same lookup-map scheme for the launcher module's Res, with each kind's map built on
 * first read and cached by the lazy delegate. Only the string map is filled, by
 * _collectCommonMainString0Resources. The drawable, string-array, plural and font maps are created
 * empty, so lookups in them return null.
 */
package anymore.feature_launcher.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Empty, unlike the feature_im map, which registers three drawables.
 */
@OptIn(InternalResourceApi::class)
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Keys are the resource names the collector puts in.
 */
@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf<String, StringResource>().also { map -> _collectCommonMainString0Resources(map) } }

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf<String, StringArrayResource>() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf<String, PluralStringResource>() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf<String, FontResource>() }
