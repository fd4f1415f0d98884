/*
 * Exposes a lazily filled name-to-resource map for each resource kind of this module's Res. Only
 * the string map gets entries, from one collector call on first access. The drawable,
 * string-array, plural and font maps are always empty.
 */
package anymore.feature_discovery.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // No drawable collector runs here, so this map is empty even though Res has a drawable object.
    mutableMapOf<String, DrawableResource>().apply {
    }
}

@InternalResourceApi
public val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
        // Runs once, inside lazy's synchronized initializer. So the collector finishes filling the
        // map before any caller can read it.
        _collectCommonMainString0Resources(this)
    }
}

@InternalResourceApi
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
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
