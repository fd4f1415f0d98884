/*
 * Declares the transfer feature's only drawable and the collector that registers it under its bare
 * name.
 */
package anymore.feature_transfer.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/anymore.feature_transfer.generated.resources/"

/**
 * The file path resolves to
 * "composeResources/anymore.feature_transfer.generated.resources/drawable/transfer_mascot.png",
 * and the qualifier set is empty.
 */
@OptIn(InternalResourceApi::class)
private val transfer_mascot_delegate = lazy { DrawableResource("drawable:transfer_mascot", setOf(
    ResourceItem(setOf(), "${MD}drawable/transfer_mascot.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
public val Res.drawable.transfer_mascot: DrawableResource by transfer_mascot_delegate

/**
 * Registers the drawable under its name without the "drawable:" prefix that its resource id
 * carries.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("transfer_mascot", Res.drawable.transfer_mascot)
}
