/*
 * Res anchors this module's resources. Its nested objects are empty namespaces that extension
 * properties attach to, and readBytes and getUri prepend the module prefix to a relative path.
 */
package anymore.feature_main.generated.resources

import java.net.URISyntaxException
import kotlin.Throws
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
object Res {
  public object array {
  }

  public object drawable {
  }

  public object font {
  }

  public object plurals {
  }

  public object string {
  }

  suspend fun readBytes(path: String): ByteArray = readResourceBytes("${MD}$path")

  @Throws(URISyntaxException::class)
  fun getUri(path: String): String = getResourceUri("${MD}$path")
}

private const val MD: String = "composeResources/anymore.feature_main.generated.resources/"
