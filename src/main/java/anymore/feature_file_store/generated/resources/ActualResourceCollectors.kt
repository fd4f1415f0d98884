/*
 * Builds this module's lazily filled name-to-resource maps, one per resource kind. The drawable
 * map is filled by one collector, and the string map by two collectors called in order on the same
 * map. The string-array, plural and font maps are always empty.
 */
package anymore.feature_file_store.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>().apply {
        // Adds files_list_mascot and files_mesh_gradient, keyed by bare name.
        _collectCommonMainDrawable0Resources(this)
    }
}

@InternalResourceApi
public val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
        // Runs after the first string collector on the same map. If both put the same name, the
        // value from this call wins, because put replaces existing keys.
        _collectCommonMainString1Resources(this)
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
    // No collector runs, so no font is reachable through this map.
    mutableMapOf<String, FontResource>().apply {
    }
}
