/*
 * Declares three drawables as lazy extension properties on Res.drawable, each backed by one XML
 * file with no qualifiers. _collectCommonMainDrawable0Resources reads every property, which runs
 * each lazy initializer once, and files the results under their bare names.
 */
package anymore.lib_ui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
internal val Res.drawable.back: DrawableResource by lazy {
      // The id is prefixed with "drawable:", but the map key is not. Offset and size are -1 here,
      // while string entries give a byte span inside a shared file.
      DrawableResource("drawable:back",
          setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/anymore.lib_ui.generated.resources/drawable/back.xml", -1, -1),
          )
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.password: DrawableResource by lazy {
      DrawableResource("drawable:password",
          setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/anymore.lib_ui.generated.resources/drawable/password.xml", -1, -1),
          )
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.username: DrawableResource by lazy {
      DrawableResource("drawable:username",
          setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/anymore.lib_ui.generated.resources/drawable/username.xml", -1, -1),
          )
      )
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("back", Res.drawable.back)
  map.put("password", Res.drawable.password)
  map.put("username", Res.drawable.username)
}
