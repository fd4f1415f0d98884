/*
 * Provides this module's name-to-resource lookup maps, one per resource kind. Only the string map
 * gets entries: two collector functions run in order and write into one shared map. The drawable,
 * string-array, plural and font maps stay empty. Each map is built by lazy on first access and the
 * same map is returned after that.
 */
package anymore.feature_account.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    _collectCommonMainString1Resources(map)
    map
}

@InternalResourceApi
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf()
}
