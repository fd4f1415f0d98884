/*
 * Entry point for the relations module's resources, declared internal so that other modules cannot
 * reach it. Its nested empty objects act as receivers for per-kind extension properties, and its
 * two helpers prefix a relative path with this module's resource root.
 */
package anymore.feature_relations.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  @OptIn(ExperimentalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/anymore.feature_relations.generated.resources/$path")

  @OptIn(ExperimentalResourceApi::class)
  fun getUri(path: String): String = getResourceUri("composeResources/anymore.feature_relations.generated.resources/$path")

  internal object drawable

  internal object string

  internal object plurals

  internal object array

  internal object font
}
