/*
 * Builds lazily filled maps for this module's Res, one per resource kind, that map a resource name
 * to its resource object. Each map is filled once, on first access. Only the drawable map and the
 * string map get entries, from collector functions. The string-array, plural and font maps stay
 * empty.
 */
package anymore.feature_checkin.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // The map is built mutable so the collector can put entries into it. apply then returns that
    // same map, and callers see it only through the read-only Map type.
    mutableMapOf<String, DrawableResource>().apply {
        _collectCommonMainDrawable0Resources(this)
    }
}

@InternalResourceApi
public val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
    }
}

@InternalResourceApi
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    // No collector is called here, so this map is always empty.
    mutableMapOf<String, StringArrayResource>().apply {
    }
}

@InternalResourceApi
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().apply {
    }
}

@InternalResourceApi
public val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().apply {
    }
}
