/*
 * Declares the module's drawables as lazy extension properties on Res.drawable. Each property
 * wraps one resource item with an empty qualifier set, whose path sits under the shared MD prefix.
 * _collectCommonMainDrawable0Resources then registers every property under its bare name, so a
 * lookup by name returns the same instance as reading the property directly.
 */
package anymore.feature_vip.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Joined to each relative path, so drawable/vip_card_gold.png becomes
 * composeResources/anymore.feature_vip.generated.resources/drawable/vip_card_gold.png.
 */
private const val MD: String = "composeResources/anymore.feature_vip.generated.resources/"

val Res.drawable.ic_pay_alipay: DrawableResource by lazy {
      // The id carries a drawable: prefix, while the collector keys use only the bare name. The
      // two -1 values are passed as the item's offset and size.
      DrawableResource("drawable:ic_pay_alipay", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_pay_alipay.xml", -1, -1),
      ))
    }

val Res.drawable.ic_pay_wechat: DrawableResource by lazy {
      DrawableResource("drawable:ic_pay_wechat", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_pay_wechat.xml", -1, -1),
      ))
    }

val Res.drawable.vip_card_diamond: DrawableResource by lazy {
      // The card images are PNG files, while the two pay icons are XML.
      DrawableResource("drawable:vip_card_diamond", setOf(
        ResourceItem(setOf(), "${MD}drawable/vip_card_diamond.png", -1, -1),
      ))
    }

val Res.drawable.vip_card_gold: DrawableResource by lazy {
      DrawableResource("drawable:vip_card_gold", setOf(
        ResourceItem(setOf(), "${MD}drawable/vip_card_gold.png", -1, -1),
      ))
    }

val Res.drawable.vip_card_platinum: DrawableResource by lazy {
      DrawableResource("drawable:vip_card_platinum", setOf(
        ResourceItem(setOf(), "${MD}drawable/vip_card_platinum.png", -1, -1),
      ))
    }

val Res.drawable.vip_card_silver: DrawableResource by lazy {
      DrawableResource("drawable:vip_card_silver", setOf(
        ResourceItem(setOf(), "${MD}drawable/vip_card_silver.png", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Reading each property here runs its lazy initializer, so collecting builds all six resources
  // at once.
  map.put("ic_pay_alipay", Res.drawable.ic_pay_alipay)
  map.put("ic_pay_wechat", Res.drawable.ic_pay_wechat)
  map.put("vip_card_diamond", Res.drawable.vip_card_diamond)
  map.put("vip_card_gold", Res.drawable.vip_card_gold)
  map.put("vip_card_platinum", Res.drawable.vip_card_platinum)
  map.put("vip_card_silver", Res.drawable.vip_card_silver)
}
