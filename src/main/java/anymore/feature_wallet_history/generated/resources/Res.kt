/*
 * Gives access to this module's resource files. readBytes and getUri resolve a relative path under
 * composeResources/anymore.feature_wallet_history.generated.resources/. The nested objects act as
 * receivers for per-kind extension properties.
 */
package anymore.feature_wallet_history.generated.resources

import java.net.URISyntaxException
import kotlin.jvm.Throws
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
object Res {
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = 
      readResourceBytes("composeResources/anymore.feature_wallet_history.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  @Throws(URISyntaxException::class)
  fun getUri(path: String): String = 
      getResourceUri("composeResources/anymore.feature_wallet_history.generated.resources/$path")

  object drawable
  object string
  object array
  object plurals
  object font
}
