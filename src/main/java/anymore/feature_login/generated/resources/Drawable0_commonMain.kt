/*
 * Declares the module's two drawables as lazily created DrawableResource values and registers both
 * by short name for the drawable collector table.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_login.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * This must match the prefix in Res.kt: background resolves to
 * composeResources/anymore.feature_login.generated.resources/drawable/background.png.
 */
private const val MD: String = "composeResources/anymore.feature_login.generated.resources/"

val Res.drawable.background: DrawableResource by lazy { 
    DrawableResource(
    "drawable:background",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/background.png", -1, -1),
        )
)
}

val Res.drawable.wave: DrawableResource by lazy { 
    DrawableResource(
    "drawable:wave",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/wave.webp", -1, -1),
        )
)
}

/**
 * Keys are bare names, while the resource ids carry a drawable: prefix. A repeated key would
 * overwrite the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("background", Res.drawable.background)
  map.put("wave", Res.drawable.wave)
}
