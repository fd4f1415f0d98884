/*
 * Declares each home-feature drawable as a lazily built DrawableResource, reached as an extension
 * property on Res.drawable. It also registers all nine under their bare names for the
 * name-to-resource map. Each resource pairs an id of the form "drawable:<name>" with a single
 * ResourceItem whose path is built on the shared MD prefix. Running the collector reads every
 * property, so it creates all nine objects at once instead of one by one.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package anymore.feature_home.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * This is the same prefix that Res.readBytes and Res.getUri prepend. So an item path such as MD +
 * "drawable/ic_scan.png" names the same location as Res.readBytes("drawable/ic_scan.png").
 */
private const val MD: String = "composeResources/anymore.feature_home.generated.resources/"

/**
 * The Lazy is held in a private val so the public property can delegate to it. The
 * DrawableResource is then created on the first read, and the same instance is returned on every
 * later read.
 */
private val homeFishSnackIconDelegate: Lazy<DrawableResource> = lazy {
    // The empty qualifier set gives this item no locale, theme or density qualifiers, so it is the
    // only candidate for this resource. Its file is .webp while the other eight are .png, so the
    // extension in each path must match the packaged file.
    DrawableResource(
        "drawable:home_fish_snack_icon",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_fish_snack_icon.webp", -1, -1),
        )
    )
}

public val Res.drawable.home_fish_snack_icon: DrawableResource by homeFishSnackIconDelegate

private val homeIndexAutumnDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_index_autumn",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_index_autumn.png", -1, -1),
        )
    )
}

public val Res.drawable.home_index_autumn: DrawableResource by homeIndexAutumnDelegate

private val homeIndexCharacterStaticDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_index_character_static",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_index_character_static.png", -1, -1),
        )
    )
}

public val Res.drawable.home_index_character_static: DrawableResource by homeIndexCharacterStaticDelegate

private val homeIndexIdolCharacterDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_index_idol_character",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_index_idol_character.png", -1, -1),
        )
    )
}

public val Res.drawable.home_index_idol_character: DrawableResource by homeIndexIdolCharacterDelegate

private val homeIndexImmersiveBgDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_index_immersive_bg",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_index_immersive_bg.png", -1, -1),
        )
    )
}

public val Res.drawable.home_index_immersive_bg: DrawableResource by homeIndexImmersiveBgDelegate

private val homeIndexSpringDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_index_spring",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_index_spring.png", -1, -1),
        )
    )
}

public val Res.drawable.home_index_spring: DrawableResource by homeIndexSpringDelegate

private val homeIndexSummerDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_index_summer",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_index_summer.png", -1, -1),
        )
    )
}

public val Res.drawable.home_index_summer: DrawableResource by homeIndexSummerDelegate

private val homeIndexWinterDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_index_winter",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/home_index_winter.png", -1, -1),
        )
    )
}

public val Res.drawable.home_index_winter: DrawableResource by homeIndexWinterDelegate

private val icScanDelegate: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:ic_scan",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/ic_scan.png", -1, -1),
        )
    )
}

public val Res.drawable.ic_scan: DrawableResource by icScanDelegate

/**
 * Keys are bare names without the "drawable:" prefix used in the resource ids, so looking up
 * "ic_scan" returns Res.drawable.ic_scan. Because map.put replaces on a repeated key, a name
 * listed twice would keep only its last entry.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("home_fish_snack_icon", Res.drawable.home_fish_snack_icon)
  map.put("home_index_autumn", Res.drawable.home_index_autumn)
  map.put("home_index_character_static", Res.drawable.home_index_character_static)
  map.put("home_index_idol_character", Res.drawable.home_index_idol_character)
  map.put("home_index_immersive_bg", Res.drawable.home_index_immersive_bg)
  map.put("home_index_spring", Res.drawable.home_index_spring)
  map.put("home_index_summer", Res.drawable.home_index_summer)
  map.put("home_index_winter", Res.drawable.home_index_winter)
  map.put("ic_scan", Res.drawable.ic_scan)
}
