/*
 * Declares three drawables as lazy extension properties on Res.drawable and adds them by name to a
 * map the caller passes in. Each DrawableResource pairs an id of the form drawable:<name> with one
 * ResourceItem whose path is MD plus drawable/<name>.xml. For example, ic_external_link resolves
 * to MD + drawable/ic_external_link.xml.
 */
package anymore.feature_im.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same prefix that Res.readBytes and Res.getUri add in this package.
 */
private const val MD: String = "composeResources/anymore.feature_im.generated.resources/"

internal val Res.drawable.ic_external_link: DrawableResource by lazy {
      DrawableResource("drawable:ic_external_link", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_external_link.xml", -1, -1),
      ))
    }

internal val Res.drawable.im_face_smiling: DrawableResource by lazy {
      DrawableResource("drawable:im_face_smiling", setOf(
        ResourceItem(setOf(), "${MD}drawable/im_face_smiling.xml", -1, -1),
      ))
    }

/**
 * The only public one of the three, so code outside the module can reference it.
 */
public val Res.drawable.im_send_circle_fill: DrawableResource by lazy {
      DrawableResource("drawable:im_send_circle_fill", setOf(
        ResourceItem(setOf(), "${MD}drawable/im_send_circle_fill.xml", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_external_link", Res.drawable.ic_external_link)
  map.put("im_face_smiling", Res.drawable.im_face_smiling)
  map.put("im_send_circle_fill", Res.drawable.im_send_circle_fill)
}
