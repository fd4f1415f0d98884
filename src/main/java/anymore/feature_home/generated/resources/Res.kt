/*
 * Res is the root for this module's resources. Its nested objects serve as receivers for the
 * resource extension properties, and its two functions reach raw files under the module's resource
 * prefix.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package anymore.feature_home.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  public object drawable
  public object string
  public object plurals
  public object array
  public object font
  /**
   * The path is relative, so "drawable/ic_scan.png" is read from the prefixed location. The call
   * suspends while the bytes are read.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/anymore.feature_home.generated.resources/$path")

  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/anymore.feature_home.generated.resources/$path")
}
