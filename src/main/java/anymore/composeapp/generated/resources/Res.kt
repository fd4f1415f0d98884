/*
 * Prefixes each relative path with this module's composeResources folder, then either suspends to
 * read the file's bytes or returns its URI. The empty nested objects receive extension properties
 * such as the Res.drawable entries.
 */
package anymore.composeapp.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.composeapp.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.composeapp.generated.resources/$path")

  internal object array {
  }

  internal object drawable {
  }

  internal object font {
  }

  internal object plurals {
  }

  internal object string {
  }
}
