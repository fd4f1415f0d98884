/*
 * Builds one name-keyed map per resource kind the first time it is read, and exposes each map as a
 * read-only extension property on Res. Each lazy delegate creates an empty mutable map, lets the
 * collector functions fill it, and then returns it, so every later read reuses the same map. Only
 * the drawable and string maps get filled here; the string-array, plural and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.app_ui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate = lazy {
      val result = mutableMapOf<String, DrawableResource>()
      
      // Both drawable collectors write into the same map in this order, so if both put the same
      // key, the map keeps the second value.
      _collectCommonMainDrawable0Resources(result)
_collectCommonMainDrawable1Resources(result)
      
      result
    }

private val allStringArrayResourcesDelegate = lazy {
      val result = mutableMapOf<String, StringArrayResource>()
      
      
      result
    }

private val allStringResourcesDelegate = lazy {
      val result = mutableMapOf<String, StringResource>()
      
      _collectCommonMainString0Resources(result)
      
      result
    }

private val allPluralStringResourcesDelegate = lazy {
      val result = mutableMapOf<String, PluralStringResource>()
      
      
      result
    }

private val allFontResourcesDelegate = lazy {
      val result = mutableMapOf<String, FontResource>()
      
      
      result
    }

internal actual val Res.allDrawableResources:
    Map<String, DrawableResource> by allDrawableResourcesDelegate

internal actual val Res.allStringResources:
    Map<String, StringResource> by allStringResourcesDelegate

internal actual val Res.allStringArrayResources:
    Map<String, StringArrayResource> by allStringArrayResourcesDelegate

internal actual val Res.allPluralStringResources:
    Map<String, PluralStringResource> by allPluralStringResourcesDelegate

internal actual val Res.allFontResources:
    Map<String, FontResource> by allFontResourcesDelegate
