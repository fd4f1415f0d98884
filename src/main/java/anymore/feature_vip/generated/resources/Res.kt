/*
 * Gives access to this module's resource files. readBytes and getUri prepend the module's resource
 * directory, the same prefix MD holds, to a relative path. The nested objects serve as receivers
 * for per-kind extension properties such as Res.drawable.ic_pay_alipay.
 */
package anymore.feature_vip.generated.resources

import java.net.URISyntaxException
import kotlin.jvm.Throws
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
object Res {
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = 
      readResourceBytes("composeResources/anymore.feature_vip.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  @Throws(URISyntaxException::class)
  fun getUri(path: String): String = 
      getResourceUri("composeResources/anymore.feature_vip.generated.resources/$path")

  object drawable
  object string
  object array
  object plurals
  object font
}
