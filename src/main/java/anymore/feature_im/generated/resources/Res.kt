/*
 * Entry point for this module's resources. readBytes and getUri add the module's composeResources
 * prefix to a relative path and pass it to the library. The empty nested objects act as receivers
 * for extension properties of each kind.
 */
package anymore.feature_im.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    public suspend fun readBytes(path: String): ByteArray = 
        readResourceBytes("composeResources/anymore.feature_im.generated.resources/$path")

    public fun getUri(path: String): String = 
        getResourceUri("composeResources/anymore.feature_im.generated.resources/$path")

    public object array

    public object drawable

    public object font

    public object plurals

    public object string
}
