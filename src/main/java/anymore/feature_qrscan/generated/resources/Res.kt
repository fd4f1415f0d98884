/*
 * Gives the QR scan module its `Res` object, which reads bytes or builds URIs under this module's
 * resource root. Its empty nested objects are receivers for resource properties.
 */
package anymore.feature_qrscan.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.feature_qrscan.generated.resources/" + path)

  /**
   * `getUri` declares `URISyntaxException`, while `readBytes` must be called from a coroutine.
   */
  @OptIn(ExperimentalResourceApi::class)
  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.feature_qrscan.generated.resources/" + path)

  /**
   * With no visibility modifier, these objects are public, unlike the profile module's internal
   * ones.
   */
  object drawable

  object string

  object array

  object plurals

  object font
}
