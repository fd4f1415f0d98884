/*
 * Declares this module's two drawables, checkin_happy and checkin_shadow_bg, as lazily created
 * DrawableResource values. It also registers both by name into whatever map the drawable collector
 * in ActualResourceCollectors passes in.
 */
package anymore.feature_checkin.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Base path of this module's compose resources
private const val MD: String = "composeResources/anymore.feature_checkin.generated.resources/"

/**
 * The id is "drawable:checkin_happy", with one ResourceItem that has no qualifiers. Its path is MD
 * plus "drawable/checkin_happy.webp", giving
 * composeResources/anymore.feature_checkin.generated.resources/drawable/checkin_happy.webp.
 */
public val Res.drawable.checkin_happy: DrawableResource by lazy { DrawableResource("drawable:checkin_happy", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/checkin_happy.webp", -1, -1),
)) }

public val Res.drawable.checkin_shadow_bg: DrawableResource by lazy { DrawableResource("drawable:checkin_shadow_bg", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/checkin_shadow_bg.webp", -1, -1),
)) }

@InternalResourceApi
public fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are the bare names without the "drawable:" prefix the ids carry. put replaces the value
  // if a key repeats.
  map.put("checkin_happy", Res.drawable.checkin_happy)
  map.put("checkin_shadow_bg", Res.drawable.checkin_shadow_bg)
}
