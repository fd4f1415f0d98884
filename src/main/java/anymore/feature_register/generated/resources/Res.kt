/*
 * Anchors the register module's resources: the nested empty objects serve as receivers for
 * per-kind extension properties, and two helpers resolve a relative path against the module root.
 */
package anymore.feature_register.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  @OptIn(ExperimentalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/anymore.feature_register.generated.resources/$path")

  @OptIn(ExperimentalResourceApi::class)
  fun getUri(path: String): String = getResourceUri("composeResources/anymore.feature_register.generated.resources/$path")

  object drawable

  object string

  object plurals

  object array

  object font
}
