/*
 * Builds name-keyed tables of the module's resources, one per resource kind, each held in a lazy
 * property on Res and filled on first access. The drawable and string tables are filled by passing
 * one fresh LinkedHashMap through collector functions in turn. The string-array, plural and font
 * tables stay empty.
 */
package anymore.feature_vip.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy { 
  // LinkedHashMap keeps entries in the order the collector adds them, and that insertion order is
  // the table's iteration order.
  val map = LinkedHashMap<String, DrawableResource>()
  _collectCommonMainDrawable0Resources(map)
  map
}

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy { 
  val map = LinkedHashMap<String, StringResource>()
  // All three collectors write into the same map, so the order of these calls fixes the order of
  // its keys.
  _collectCommonMainString0Resources(map)
  _collectCommonMainString1Resources(map)
  _collectCommonMainString2Resources(map)
  map
}

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { 
  // No collector runs for this kind, so every lookup in this table misses.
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
