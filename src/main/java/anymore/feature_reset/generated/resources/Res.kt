package anymore.feature_reset.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  /**
   * This prefix must match MD in the string resources, or reads and URIs miss the bundled files.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.feature_reset.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.feature_reset.generated.resources/" + path)

  /**
   * These empty objects are only receivers for extension properties.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
