package anymore.lib_ui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
    /**
     * Reads the content of a file from the application's resources.
     *
     * @param path The relative path to the file within the `composeResources/anymore.lib_ui.generated.resources/` directory.
     * @return A [ByteArray] containing the content of the file.
     *
     * Example:
     * To read the file located at `composeResources/anymore.lib_ui.generated.resources/files/data.bin`,
     * use the path "files/data.bin".
     */
    @OptIn(InternalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/anymore.lib_ui.generated.resources/$path")


/**
 * Same prefix as readBytes, so one relative path such as "files/data.bin" names the same file in
 * both; a leading slash would give a double slash.
 */
@OptIn(InternalResourceApi::class)
fun getUri(path: String): String = getResourceUri("composeResources/anymore.lib_ui.generated.resources/$path")

    /**
     * These empty objects only serve as receivers for the generated extension properties, such as
     * Res.drawable.back.
     */
    object array

    object drawable

    object font

    object plurals

    object string
}
