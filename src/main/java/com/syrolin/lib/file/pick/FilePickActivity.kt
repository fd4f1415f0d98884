/*
 * Opens the system document picker and hands what the user picks to FilePickCoordinator, then
 * finishes. onCreate reads the intent extras, chooses MIME types and launches either the single or
 * the multiple open-document contract, only on first creation. The result callbacks turn each URI
 * into a SelectedFile on the IO dispatcher through toSelectedFile, which filters by
 * allowedExtensions, and then deliver through finishWithSingle or finishWithMultiple.
 * allowedExtensions is state shared by the MIME choice and that filter, so it must be set before
 * any result arrives.
 */
package com.syrolin.lib.file.pick

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.syrolin.platform.android.ContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Activity that opens the system document picker and hands the picked files to [FilePickCoordinator].
 */
class FilePickActivity : ComponentActivity() {

    private var allowedExtensions: List<String> = emptyList()

    /**
     * A null URI means the picker was cancelled, so null is delivered at once. Otherwise the
     * content-resolver lookup runs on IO, and delivery and finish resume on lifecycleScope's main
     * dispatcher.
     */
    private val openDocument = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri == null) { finishWithSingle(null); return@registerForActivityResult }
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) { toSelectedFile(uri) }
            finishWithSingle(file)
        }
    }

    /**
     * Names that fail the extension filter are dropped by mapNotNull, so the delivered list can be
     * shorter than the selection, or even empty.
     */
    private val openMultipleDocuments = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        if (uris.isEmpty()) { finishWithMultiple(emptyList()); return@registerForActivityResult }
        lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) {
                uris.mapNotNull { toSelectedFile(it) }
            }
            finishWithMultiple(files)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read on recreation too: the result that arrives then is checked against it.
        allowedExtensions = intent.getStringArrayExtra("extra_allowed_extensions")?.toList() ?: emptyList()
        // On recreation the picker is already showing; launching again would open a second picker,
        // and the pending result still reaches the callbacks registered above.
        if (savedInstanceState != null) return

        pruneStalePickCache()

        val pickMultiple = intent.getBooleanExtra("extra_pick_multiple", false)
        val isPickMedia = intent.getBooleanExtra("extra_pick_media", false)

        // Media mode ignores allowedExtensions here, but toSelectedFile still filters picked names
        // by them.
        val mimeTypes: Array<String> = if (isPickMedia) {
            arrayOf("image/*", "video/*")
        } else {
            toMimeTypes(allowedExtensions)
        }

        if (pickMultiple) {
            openMultipleDocuments.launch(mimeTypes)
        } else {
            openDocument.launch(mimeTypes)
        }
    }

    fun finishWithSingle(file: SelectedFile?) {
        FilePickCoordinator.deliverSingle(file)
        finish()
    }

    fun finishWithMultiple(files: List<SelectedFile>) {
        FilePickCoordinator.deliverMultiple(files)
        finish()
    }

    fun toSelectedFile(uri: Uri): SelectedFile? {
        // Fall back to a generic name when the provider reports none
        val rawName = uri.queryDisplayName(ContextProvider.context) ?: "file"
        // The fallback name "file" has no extension, so it passes only when no extensions are set.
        if (!rawName.matchesExtension(allowedExtensions)) return null

        // Replaces characters such as \ / : * ? " < > | with underscores, so "a/b:c.pdf" becomes
        // "a_b_c.pdf". The filter check above uses the raw name.
        val name = rawName.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        tryTakePersistableReadPermission(uri)

        return SelectedFile(name, uri.toString())
    }

    private fun tryTakePersistableReadPermission(uri: Uri) {
        try {
            // When the provider offers no persistable grant this throws SecurityException; that is
            // swallowed so the file is still delivered.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (_: SecurityException) {
            // No persistable grant available; continue without it.
        }
    }

    private fun Uri.queryDisplayName(context: Context): String? {
        return context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Returns null if the query gives no cursor, the column is missing or the cursor is
            // empty.
            if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
        }
    }

    private fun String.matchesExtension(allowed: List<String>): Boolean {
        if (allowed.isEmpty()) return true
        val lower = lowercase()
        // The match ignores case and needs the dot: "photo.JPG" matches "jpg", but a name that is
        // only "jpg" does not.
        return allowed.any { ext -> lower.endsWith(".${ext.lowercase()}") }
    }

    private fun pruneStalePickCache() {
        val context = ContextProvider.context
        // Runs on IO so the picker launch is not delayed. Only plain files older than the cutoff
        // are deleted. listFiles returns null when the directory does not exist, and then nothing
        // happens.
        lifecycleScope.launch(Dispatchers.IO) {
            val cacheDir = File(context.cacheDir, "file-pick")
            val cutoff = System.currentTimeMillis() - PICK_CACHE_MAX_AGE_MS
            cacheDir.listFiles()?.forEach { file ->
                if (file.isFile && file.lastModified() < cutoff) file.delete()
            }
        }
    }

    private fun toMimeTypes(extensions: List<String>): Array<String> {
        if (extensions.isEmpty()) return arrayOf("*/*")
        return extensions.map { ext ->
            when (ext.lowercase()) {
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "gif" -> "image/gif"
                "webp" -> "image/webp"
                "heic" -> "image/heic"
                "heif" -> "image/heif"
                "mp4" -> "video/mp4"
                "mov" -> "video/quicktime"
                "pdf" -> "application/pdf"
                else -> "*/*"
            }
        }.distinct().toTypedArray()
    }

    private companion object {
        /** Maximum age of files kept in the pick cache (one day). */
        @Deprecated("")
        const val PICK_CACHE_MAX_AGE_MS = 86_400_000L
    }
}
