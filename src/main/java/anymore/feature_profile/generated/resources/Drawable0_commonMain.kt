/*
 * Declares four banner images as lazily created `DrawableResource` properties on `Res.drawable`.
 * Each points to one PNG under this module's resource root. A collector copies all four into a
 * caller's map under their bare names, and the drawable map in the collector file calls that
 * collector.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_profile.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same root that `Res.readBytes` prepends. For example,
 * "${MD}drawable/profile_theme_autumn_banner.png" becomes
 * "composeResources/anymore.feature_profile.generated.resources/drawable/profile_theme_autumn_banner.png".
 */
private const val MD: String = "composeResources/anymore.feature_profile.generated.resources/"

/**
 * The id carries a "drawable:" prefix that the collector's map key leaves out. The banner has a
 * single variant, with an empty qualifier set.
 */
internal val Res.drawable.profile_theme_autumn_banner: DrawableResource by lazy {
      DrawableResource("drawable:profile_theme_autumn_banner", setOf(
        ResourceItem(emptySet(), "${MD}drawable/profile_theme_autumn_banner.png", -1, -1)))
    }

internal val Res.drawable.profile_theme_spring_banner: DrawableResource by lazy {
      DrawableResource("drawable:profile_theme_spring_banner", setOf(
        ResourceItem(emptySet(), "${MD}drawable/profile_theme_spring_banner.png", -1, -1)))
    }

internal val Res.drawable.profile_theme_summer_banner: DrawableResource by lazy {
      DrawableResource("drawable:profile_theme_summer_banner", setOf(
        ResourceItem(emptySet(), "${MD}drawable/profile_theme_summer_banner.png", -1, -1)))
    }

internal val Res.drawable.profile_theme_winter_banner: DrawableResource by lazy {
      DrawableResource("drawable:profile_theme_winter_banner", setOf(
        ResourceItem(emptySet(), "${MD}drawable/profile_theme_winter_banner.png", -1, -1)))
    }

/**
 * Reading each property here builds its resource on first use. Calling the collector again just
 * overwrites the same four keys.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("profile_theme_autumn_banner", Res.drawable.profile_theme_autumn_banner)
  map.put("profile_theme_spring_banner", Res.drawable.profile_theme_spring_banner)
  map.put("profile_theme_summer_banner", Res.drawable.profile_theme_summer_banner)
  map.put("profile_theme_winter_banner", Res.drawable.profile_theme_winter_banner)
}
