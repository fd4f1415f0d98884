/*
 * Declares the share feature's only font resource and the collector that registers it under its
 * bare name.
 */
package anymore.feature_share.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/anymore.feature_share.generated.resources/"

/**
 * The file path resolves to
 * "composeResources/anymore.feature_share.generated.resources/font/source_han_sans_sc_normal.otf",
 * and the qualifier set is empty.
 */
@OptIn(InternalResourceApi::class)
private val source_han_sans_sc_normal_delegate = lazy { FontResource("font:source_han_sans_sc_normal", setOf(
    ResourceItem(setOf(), "${MD}font/source_han_sans_sc_normal.otf", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
public val Res.font.source_han_sans_sc_normal: FontResource by source_han_sans_sc_normal_delegate

/**
 * Registers the font under its name without the "font:" prefix that its resource id carries.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("source_han_sans_sc_normal", Res.font.source_han_sans_sc_normal)
}
