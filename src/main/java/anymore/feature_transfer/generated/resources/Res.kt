/*
 * Holds the transfer feature's resource accessors and turns relative paths into paths inside its
 * packaged resource folder.
 */
package anymore.feature_transfer.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * The empty nested objects only act as receivers for extension properties such as
 * Res.drawable.transfer_mascot.
 */
public object Res {
  public object drawable

  public object string

  public object font

  public object plurals

  public object array

  /**
   * "drawable/transfer_mascot.png" reads the same file that the drawable resource points to, and
   * the call suspends while it reads.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/anymore.feature_transfer.generated.resources/" + path)

  /**
   * Uses the same prefix as readBytes and declares the URISyntaxException for Java callers.
   */
  @OptIn(InternalResourceApi::class)
  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/anymore.feature_transfer.generated.resources/" + path)
}
