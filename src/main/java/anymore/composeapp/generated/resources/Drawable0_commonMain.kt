/*
 * Declares seven drawable resources as lazy extension properties on Res.drawable and registers
 * them by name in a map the caller supplies. Each property builds its DrawableResource once,
 * pairing an id of the form "drawable:<name>" with a single ResourceItem that points at one file
 * under this module's composeResources folder. The collector reads every property, so calling it
 * creates all seven.
 */
package anymore.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/anymore.composeapp.generated.resources/"

/**
 * The qualifier set is empty, so this resource has exactly one variant. The language choice is
 * carried by the separate _en, _zh and _zh_tw properties rather than by locale qualifiers, so
 * callers must pick the right one themselves.
 */
internal val Res.drawable.buy_traffic_banner_en: DrawableResource by lazy { DrawableResource("drawable:buy_traffic_banner_en", setOf(
        ResourceItem(setOf(), "composeResources/anymore.composeapp.generated.resources/drawable/buy_traffic_banner_en.png", -1, -1),
    )) }

internal val Res.drawable.buy_traffic_banner_zh: DrawableResource by lazy { DrawableResource("drawable:buy_traffic_banner_zh", setOf(
        ResourceItem(setOf(), "composeResources/anymore.composeapp.generated.resources/drawable/buy_traffic_banner_zh.png", -1, -1),
    )) }

internal val Res.drawable.buy_traffic_banner_zh_tw: DrawableResource by lazy { DrawableResource("drawable:buy_traffic_banner_zh_tw", setOf(
        ResourceItem(setOf(), "composeResources/anymore.composeapp.generated.resources/drawable/buy_traffic_banner_zh_tw.png", -1, -1),
    )) }

/**
 * The property name uses an underscore while the file path keeps the hyphen, so
 * compose_multiplatform resolves to compose-multiplatform.xml, an XML file rather than a PNG.
 */
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy { DrawableResource("drawable:compose_multiplatform", setOf(
        ResourceItem(setOf(), "composeResources/anymore.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1, -1),
    )) }

internal val Res.drawable.membership_video_preview_en: DrawableResource by lazy { DrawableResource("drawable:membership_video_preview_en", setOf(
        ResourceItem(setOf(), "composeResources/anymore.composeapp.generated.resources/drawable/membership_video_preview_en.png", -1, -1),
    )) }

internal val Res.drawable.membership_video_preview_zh: DrawableResource by lazy { DrawableResource("drawable:membership_video_preview_zh", setOf(
        ResourceItem(setOf(), "composeResources/anymore.composeapp.generated.resources/drawable/membership_video_preview_zh.png", -1, -1),
    )) }

internal val Res.drawable.membership_video_preview_zh_tw: DrawableResource by lazy { DrawableResource("drawable:membership_video_preview_zh_tw", setOf(
        ResourceItem(setOf(), "composeResources/anymore.composeapp.generated.resources/drawable/membership_video_preview_zh_tw.png", -1, -1),
    )) }

/**
 * Keys are the bare names without the "drawable:" prefix used in the ids, so a lookup by
 * "buy_traffic_banner_en" finds an entry but "drawable:buy_traffic_banner_en" does not.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("buy_traffic_banner_en", Res.drawable.buy_traffic_banner_en)
  map.put("buy_traffic_banner_zh", Res.drawable.buy_traffic_banner_zh)
  map.put("buy_traffic_banner_zh_tw", Res.drawable.buy_traffic_banner_zh_tw)
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("membership_video_preview_en", Res.drawable.membership_video_preview_en)
  map.put("membership_video_preview_zh", Res.drawable.membership_video_preview_zh)
  map.put("membership_video_preview_zh_tw", Res.drawable.membership_video_preview_zh_tw)
}
