/*
 * Root object for this module's resources. Empty nested objects anchor the per-kind extension
 * properties, and readBytes and getUri turn a relative path into one under this module's
 * composeResources folder.
 */
package anymore.feature_file_store.generated.resources

import java.net.URISyntaxException
import kotlin.Throws
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
    /**
     * Empty object. It only receives extension properties, and the string-array map for this
     * module is always empty.
     */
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
     * A suspending read of the file at the prefix plus path. The path gets no separator added, so
     * "drawable/files_mesh_gradient.png" is the correct form.
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/anymore.feature_file_store.generated.resources/" + path)

    /**
     * Uses the same prefixed path as readBytes but returns a URI string, and is declared to throw
     * URISyntaxException.
     */
    @Throws(URISyntaxException::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/anymore.feature_file_store.generated.resources/" + path)
}
