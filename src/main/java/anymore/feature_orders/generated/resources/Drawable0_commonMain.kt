/*
 * Declares the orders module's two drawable resources as lazy extension properties on Res.drawable
 * and copies them by name into a map supplied by the caller. Each resource has one ResourceItem
 * with no qualifiers.
 */
package anymore.feature_orders.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Must match the prefix used in Res for the paths here to point into the same folder.
 */
private const val MD: String = "composeResources/anymore.feature_orders.generated.resources/"
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_pay_alipay: DrawableResource by lazy {
      // The single item points at an .xml file rather than a .png.
      DrawableResource(
        id = "drawable:ic_pay_alipay",
        items = setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_pay_alipay.xml", -1, -1),
        )
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_pay_wechat: DrawableResource by lazy {
      DrawableResource(
        id = "drawable:ic_pay_wechat",
        items = setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_pay_wechat.xml", -1, -1),
        )
      )
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys match the property names without the drawable: prefix used in each id.
  map.put("ic_pay_alipay", Res.drawable.ic_pay_alipay)
  map.put("ic_pay_wechat", Res.drawable.ic_pay_wechat)
}
