/*
 * Declares this module's two PNG drawables as lazily created DrawableResource values. It also
 * registers both by name into the map supplied by the drawable collector in
 * ActualResourceCollectors.
 */
package anymore.feature_file_store.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Base path of this module's compose resources
private const val MD: String = "composeResources/anymore.feature_file_store.generated.resources/"

/**
 * The id is "drawable:files_list_mascot", with one unqualified ResourceItem. Its path under MD
 * resolves to
 * composeResources/anymore.feature_file_store.generated.resources/drawable/files_list_mascot.png.
 */
public val Res.drawable.files_list_mascot: DrawableResource by lazy { DrawableResource("drawable:files_list_mascot", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/files_list_mascot.png", -1, -1),
)) }

public val Res.drawable.files_mesh_gradient: DrawableResource by lazy { DrawableResource("drawable:files_mesh_gradient", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/files_mesh_gradient.png", -1, -1),
)) }

@InternalResourceApi
public fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys drop the "drawable:" prefix of the ids. Reading Res.drawable.files_list_mascot here
  // triggers its lazy creation if nothing has read it yet.
  map.put("files_list_mascot", Res.drawable.files_list_mascot)
  map.put("files_mesh_gradient", Res.drawable.files_mesh_gradient)
}
