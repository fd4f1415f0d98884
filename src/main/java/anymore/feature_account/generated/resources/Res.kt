/*
 * Serves as the root for this module's Compose resources. readBytes and getUri put the module's
 * composeResources folder in front of a relative path and pass the result to the resource library.
 * The nested empty objects are receivers that resource extension properties, such as Res.string
 * members, attach to.
 */
package anymore.feature_account.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    /**
     * readBytes suspends, so it must be called from a coroutine.
     */
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    suspend fun readBytes(
        path: String,
    ): ByteArray = readResourceBytes("composeResources/anymore.feature_account.generated.resources/" + path)

    /**
     * For example, getUri("values/strings.commonMain.cvr") passes
     * composeResources/anymore.feature_account.generated.resources/values/strings.commonMain.cvr
     * to getResourceUri.
     */
    fun getUri(path: String): String = getResourceUri("composeResources/anymore.feature_account.generated.resources/" + path)

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    object drawable

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    object string

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    object plurals

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    object array

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    object font
}
