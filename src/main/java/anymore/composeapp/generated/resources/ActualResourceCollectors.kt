/*
 * Fills one name-keyed map per resource kind lazily, on first access, and publishes each map as a
 * read-only actual extension property of Res. Only the drawable and string maps call collectors;
 * the other maps come back empty.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy is synchronized, so the map is filled only once even if several threads
 * read allDrawableResources at the same moment, and every read returns that same instance.
 */
private val allDrawableResourcesDelegate = lazy {
      val result = mutableMapOf<String, DrawableResource>()
      
      _collectCommonMainDrawable0Resources(result)
      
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

/**
 * The mutable map is handed out typed as Map, so callers see it as read-only.
 */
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
