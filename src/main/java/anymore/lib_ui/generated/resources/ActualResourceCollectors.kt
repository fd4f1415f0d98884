package anymore.lib_ui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * A map containing all [DrawableResource] items in the project, keyed by their names.
 *
 * This property lazily collects all drawable resources defined in the project
 * and combines them into a single map for easy access and retrieval by name.
 * The resources are initialized only when this property is accessed.
 */
@OptIn(InternalResourceApi::class)
actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // Filled once, on first access, and handed out typed as a read-only Map, so callers cannot add
    // entries later.
    val map = mutableMapOf<String, DrawableResource>()
    // Each collector stores entries under the bare name, so this drawable is found with the key
    // "back", not "drawable:back".
    _collectCommonMainDrawable0Resources(map)
    map
}

/**
 * A map containing all [StringResource] items in the project, keyed by their names.
 *
 * This property lazily collects all string resources defined in the project
 * and combines them into a single map for easy access and retrieval by name.
 * The resources are initialized only when this property is accessed.
 */
@OptIn(InternalResourceApi::class)
actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // Reading this map runs the lazy initializer of every string property, since the collector
    // reads each one in order to store it.
    _collectCommonMainString0Resources(map)
    map
}

/**
 * A map containing all [StringArrayResource] items in the project, keyed by their names.
 *
 * This property lazily collects all string array resources defined in the project
 * and combines them into a single map for easy access and retrieval by name.
 * The resources are initialized only when this property is accessed.
 */
actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    // No string array resources are collected, so this map stays empty and every lookup returns
    // null.
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

/**
 * A map containing all [PluralStringResource] items in the project, keyed by their names.
 *
 * This property lazily collects all plural string resources defined in the project
 * and combines them into a single map for easy access and retrieval by name.
 * The resources are initialized only when this property is accessed.
 */
actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    // Empty for the same reason: no plural resources are collected.
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

/**
 * A map containing all [FontResource] items in the project, keyed by their names.
 *
 * This property lazily collects all font resources defined in the project
 * and combines them into a single map for easy access and retrieval by name.
 * The resources are initialized only when this property is accessed.
 */
actual val Res.allFontResources: Map<String, FontResource> by lazy {
    // No fonts are collected, so lookups by name return null.
    val map = mutableMapOf<String, FontResource>()
    map
}
