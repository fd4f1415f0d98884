/*
 * Exposes maps from bare resource name to resource object as extension properties on Res. Each map
 * is built once, on first read, through a lazy delegate, and every later read returns that same
 * map.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package anymore.feature_home.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * A fresh mutable map is handed to the drawable collector, which puts one entry per drawable keyed
 * by its bare name, such as "ic_scan". Callers see it only through the read-only Map type.
 */
private val drawableResourcesMap: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>().apply { _collectCommonMainDrawable0Resources(this) }
}

public actual val Res.allDrawableResources: Map<String, DrawableResource>
  get() = drawableResourcesMap

private val stringResourcesMap: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) }
}

public actual val Res.allStringResources: Map<String, StringResource>
  get() = stringResourcesMap

private val stringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
  // No collector fills this map, so it stays empty, as do the plural and font maps below.
  mutableMapOf<String, StringArrayResource>()
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = stringArrayResourcesMap

private val pluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = pluralStringResourcesMap

private val fontResourcesMap: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}

public actual val Res.allFontResources: Map<String, FontResource>
  get() = fontResourcesMap
