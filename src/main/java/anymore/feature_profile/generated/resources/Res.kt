/*
 * Declares the module's `Res` object, whose two methods add the module's resource root in front of
 * a relative path. One reads the file's bytes, the other builds its URI. Its empty nested objects
 * serve as receivers for per-kind resource properties.
 */
package anymore.feature_profile.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is joined as is, so "drawable/x.png" reads
   * "composeResources/anymore.feature_profile.generated.resources/drawable/x.png".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.feature_profile.generated.resources/" + path)

  @OptIn(ExperimentalResourceApi::class)
  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.feature_profile.generated.resources/" + path)

  /**
   * Internal, so resource properties hung on these objects can be reached only inside this module.
   */
  internal object drawable

  internal object string

  internal object array

  internal object plurals

  internal object font
}
