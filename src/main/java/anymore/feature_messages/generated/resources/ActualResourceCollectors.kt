/*
 * Builds one lazily created map per resource kind, keyed by short resource name, so this module's
 * resources can be looked up by string. The drawable and string maps are filled by collector
 * functions on first read. The string-array, plural and font maps are empty literals.
 */
package anymore.feature_messages.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      // The lazy block runs once on first access, so the collector fills the map a single time and
      // later reads return that same map.
      _collectCommonMainDrawable0Resources(map)
      map
    }

@OptIn(InternalResourceApi::class)
public val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      _collectCommonMainString0Resources(map)
      map
    }

/**
 * Returns an empty map because no string-array entries are listed here.
 */
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      mutableMapOf<String, StringArrayResource>(
      )
    }

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      mutableMapOf<String, PluralStringResource>(
      )
    }

public val Res.allFontResources: Map<String, FontResource> by lazy {
      mutableMapOf<String, FontResource>(
      )
    }
