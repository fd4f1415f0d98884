/*
 * Declares this module's two drawable handles, each created once and lazily with a single
 * unqualified item whose path points at a file under the module's resource root, and registers
 * both under short names.
 */
package anymore.feature_register.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/anymore.feature_register.generated.resources/"

val Res.drawable.background: DrawableResource by lazy { DrawableResource("drawable:background", setOf(
    ResourceItem(setOf(), "${MD}drawable/background.png", -1, -1),
)) }

val Res.drawable.wave: DrawableResource by lazy { DrawableResource("drawable:wave", setOf(
    ResourceItem(setOf(), "${MD}drawable/wave.webp", -1, -1),
)) }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Map keys drop the "drawable:" prefix carried in the resource ids.
  map.put("background", Res.drawable.background)
  map.put("wave", Res.drawable.wave)
}
