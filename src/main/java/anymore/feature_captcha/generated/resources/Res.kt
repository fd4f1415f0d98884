/*
 * Anchors the captcha module's Compose resources. readBytes and getUri put the module's
 * composeResources folder in front of a relative path. The nested objects are receivers for
 * resource extension properties such as Res.string.captcha_submit. Res is declared internal, so
 * only this module can use it.
 */
package anymore.feature_captcha.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    suspend fun readBytes(
        path: String,
    ): ByteArray = readResourceBytes("composeResources/anymore.feature_captcha.generated.resources/" + path)

    /**
     * getUri builds the same prefixed path that readBytes uses, so for the same argument both
     * point at the same file.
     */
    fun getUri(path: String): String = getResourceUri("composeResources/anymore.feature_captcha.generated.resources/" + path)

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    internal object drawable

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    internal object string

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    internal object plurals

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    internal object array

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    internal object font
}
