/*
 * Entry point for the launcher module's resources. readBytes and getUri put
 * composeResources/anymore.feature_launcher.generated.resources/ before a relative path such as
 * drawable/x.xml and pass it to the library.
 */
package anymore.feature_launcher.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
    public suspend fun readBytes(path: String): ByteArray = 
        readResourceBytes("composeResources/anymore.feature_launcher.generated.resources/$path")

    public fun getUri(path: String): String = 
        getResourceUri("composeResources/anymore.feature_launcher.generated.resources/$path")

    /**
     * These empty objects only serve as receivers for extension properties, such as the string
     * entries.
     */
    public object array

    public object drawable

    public object font

    public object plurals

    public object string
}
