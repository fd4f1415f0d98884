/*
 * Exposes maps from resource name to resource object for each kind on Res, each built the first
 * time it is read. The drawable and string maps are filled by collector functions that put entries
 * into a fresh mutable map; the string-array, plural and font maps stay empty. Because of the lazy
 * delegate the collectors run once, and later reads get the same map.
 */
package anymore.feature_im.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Typed as read-only, but it is the mutable map the collector filled; keys are bare names such as
 * ic_external_link.
 */
@OptIn(InternalResourceApi::class)
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf<String, DrawableResource>().also { map -> _collectCommonMainDrawable0Resources(map) } }

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf<String, StringResource>().also { map -> _collectCommonMainString0Resources(map) } }

/**
 * No collector is called, so every lookup by name here returns null.
 */
@OptIn(InternalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf<String, StringArrayResource>() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf<String, PluralStringResource>() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf<String, FontResource>() }
