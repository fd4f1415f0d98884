/*
 * Root object for this module's resources. It holds empty per-kind nested objects and two helpers
 * that put the module's composeResources prefix in front of a relative path.
 */
package anymore.feature_discovery.generated.resources

import java.net.URISyntaxException
import kotlin.Throws
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * The nested objects have no members. They exist only as receivers for extension properties
 * written as Res.drawable.name and similar.
 */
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
     * The path is joined after the prefix with no separator. For example, "drawable/a.png"
     * resolves to composeResources/anymore.feature_discovery.generated.resources/drawable/a.png.
     * The call suspends.
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/anymore.feature_discovery.generated.resources/" + path)

    /**
     * Resolves the same prefixed path as readBytes but yields a URI string. It is declared to
     * throw URISyntaxException.
     */
    @Throws(URISyntaxException::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/anymore.feature_discovery.generated.resources/" + path)
}
