/*
 * Acts as the root object for the orders module's resources, giving empty nested receivers for
 * extension properties and prefixing relative paths for byte reads and URI lookup.
 */
package anymore.feature_orders.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri
import java.net.URISyntaxException

public object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.feature_orders.generated.resources/" + path)

  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.feature_orders.generated.resources/" + path)
}
