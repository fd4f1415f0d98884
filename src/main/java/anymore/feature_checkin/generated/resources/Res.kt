/*
 * Root object for this module's resources. Its empty nested objects serve as receivers for
 * per-kind extension properties, and two helpers resolve paths under this module's
 * composeResources folder.
 */
package anymore.feature_checkin.generated.resources

import java.net.URISyntaxException
import kotlin.Throws
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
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

    /**
     * The path is appended to the prefix as is, with no separator added. So it must be relative,
     * as in "drawable/checkin_happy.webp". This function suspends, so it must be called from a
     * coroutine.
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/anymore.feature_checkin.generated.resources/" + path)

    /**
     * Uses the same prefixing as readBytes but returns a URI string instead of the bytes. It is
     * declared to throw URISyntaxException.
     */
    @Throws(URISyntaxException::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/anymore.feature_checkin.generated.resources/" + path)
}
