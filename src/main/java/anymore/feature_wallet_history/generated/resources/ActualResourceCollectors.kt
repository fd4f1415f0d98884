/*
 * Builds name-keyed tables of this module's resources, one per resource kind on Res, lazily on
 * first access. Only the string table is filled, by a single collector call writing into a fresh
 * LinkedHashMap. The drawable, string-array, plural and font tables are empty maps.
 */
package anymore.feature_wallet_history.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy { 
  // With no collector, any drawable name lookup in this table finds nothing.
  LinkedHashMap<String, DrawableResource>()
}

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy { 
  val map = LinkedHashMap<String, StringResource>()
  // Runs once, under lazy's default synchronized mode, so every reader sees the map only after it
  // is filled.
  _collectCommonMainString0Resources(map)
  map
}

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { 
  LinkedHashMap<String, StringArrayResource>()
}

@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { 
  LinkedHashMap<String, PluralStringResource>()
}

@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by lazy { 
  LinkedHashMap<String, FontResource>()
}
