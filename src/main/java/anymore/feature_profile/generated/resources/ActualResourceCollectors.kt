/*
 * Gathers this module's resources into lazily built maps keyed by resource name, one map per kind.
 * Each map starts empty and is filled by the collector functions it calls. Because of `by lazy`,
 * each map is filled on its first read and the same map is returned after that.
 */
package anymore.feature_profile.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    // Gets the four banner entries, keyed by plain names such as "profile_theme_autumn_banner".
    _collectCommonMainDrawable0Resources(map)
    map
}


@OptIn(InternalResourceApi::class)
public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // Both collectors write into one map. If a key is written twice, `put` keeps the later value.
    _collectCommonMainString0Resources(map)
    _collectCommonMainString1Resources(map)
    map
}


@OptIn(InternalResourceApi::class)
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    // Array, plural and font maps get no entries, so any lookup by name in them returns null.
    val map = mutableMapOf<String, StringArrayResource>()
    map
}


@OptIn(InternalResourceApi::class)
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}


@OptIn(InternalResourceApi::class)
public actual val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}
