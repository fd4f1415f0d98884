/*
 * Provides the captcha module's name-to-resource maps, one per resource kind, each built by lazy
 * on first access. Only the string map has entries; the drawable, string-array, plural and font
 * maps stay empty.
 */
package anymore.feature_captcha.generated.resources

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
    // One collector fills this map, so it ends up holding the eight captcha strings; for example,
    // key captcha_submit maps to Res.string.captcha_submit.
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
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
