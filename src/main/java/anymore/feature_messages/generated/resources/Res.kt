/*
 * Serves as the root object for this module's resources. The nested objects are empty receivers
 * for extension properties, and readBytes and getUri turn a relative path into one under this
 * module's resource folder.
 */
package anymore.feature_messages.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri
import java.net.URISyntaxException

public object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * The path is joined directly after the prefix's trailing slash, so pass it relative, for
   * example drawable/message_top_bg.png.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.feature_messages.generated.resources/" + path)

  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.feature_messages.generated.resources/" + path)
}
