/*
 * Declares this module's two drawable resources as lazy extension properties on Res.drawable and
 * copies them by name into a map passed in by the caller. Each resource holds a single
 * ResourceItem with an empty qualifier set, so one file serves every configuration.
 */
package anymore.feature_messages.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same prefix that Res.readBytes and Res.getUri prepend, so message_top_bg resolves to
 * composeResources/anymore.feature_messages.generated.resources/drawable/message_top_bg.png.
 */
private const val MD: String = "composeResources/anymore.feature_messages.generated.resources/"
@OptIn(InternalResourceApi::class)
internal val Res.drawable.message_top_bg: DrawableResource by lazy {
      DrawableResource(
        id = "drawable:message_top_bg",
        items = setOf(
          ResourceItem(setOf(), "${MD}drawable/message_top_bg.png", -1, -1),
        )
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.message_top_right_character: DrawableResource by lazy {
      DrawableResource(
        id = "drawable:message_top_right_character",
        items = setOf(
          ResourceItem(setOf(), "${MD}drawable/message_top_right_character.png", -1, -1),
        )
      )
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("message_top_bg", Res.drawable.message_top_bg)
  map.put("message_top_right_character", Res.drawable.message_top_right_character)
}
