/*
 * Resolves relative paths under this module's composeResources folder, either reading the file's
 * bytes in a suspending call or building its URI. The empty nested objects are receivers that each
 * resource kind can attach extension properties to.
 */
package anymore.app_ui.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.app_ui.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.app_ui.generated.resources/$path")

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
