package com.syrolin.anymore.share

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import com.syrolin.anymore.MainActivity
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.UploadTaskWiring
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.anymore.service.membership.MembershipWiring
import com.syrolin.anymore.service.membership.domain.maxUploadBatchCount
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.platform.android.ContextProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * In-process singleton that parks a pending share until the user confirms and queues it.
 *
 * Nothing is copied at capture time: only the uris and best-effort display names are resolved
 * for the prompt. The bytes are copied to app cache on confirm, and the copy doubles as the
 * readability probe.
 */
object IncomingShareIntake {

    private const val TAG = "composeApp/IncomingShare"

    /** Share files always land at the remote root. */
    private const val REMOTE_ROOT = "/"

    /**
     * Age after which cached share copies are deleted by [pruneStaleCache], which runs on
     * every capture.
     */
    private const val CACHE_MAX_AGE_MS = 24L * 60L * 60L * 1000L

    /**
     * SupervisorJob keeps one failed background job from cancelling the scope for later captures.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _prompt = MutableStateFlow<IncomingSharePrompt?>(null)

    /** UI-facing confirmation prompt; null when nothing awaits the user. */
    val prompt: StateFlow<IncomingSharePrompt?> = _prompt.asStateFlow()

    /** A parked share: source uris plus the display names shown in the prompt. */
    private data class PendingShare(val id: Long, val uris: List<Uri>, val fileNames: List<String>)

    private var pending: PendingShare? = null

    /** Intent the pending share came from; its share payload is stripped once the share settles. */
    private var sourceIntent: Intent? = null

    /**
     * Hold a share inbound intent for confirmation. There is only one pending slot; a new share
     * replaces the previous one.
     *
     * Only the system-provided uri list is retained here. The display names are resolved on
     * [ioScope] and back-filled into the prompt when ready; the fallback names shown first are
     * uri path segments.
     * Returns whether [intent] was a share intent.
     */
    fun capture(intent: Intent?): Boolean {
        if (intent == null || !isShare(intent)) return false
        val uris = shareUris(intent)
        // A share action without usable uris still counts as handled, but nothing is parked and
        // any earlier pending share stays.
        if (uris.isEmpty()) return true
        sourceIntent = intent
        // The id ties dismiss, confirm and the name back-fill to this capture; an older id no
        // longer matches.
        val id = System.nanoTime()
        val fallbackNames = uris.map(::fallbackName)
        pending = PendingShare(id, uris, fallbackNames)
        _prompt.value = IncomingSharePrompt(id, fallbackNames)
        ioScope.launch {
            pruneStaleCache()
            val resolved = uris.map(::displayName)
            withContext(Dispatchers.Main) {
                val current = pending
                // A newer capture, or a settle since launch, changed the id or cleared pending; these
                // names are dropped then.
                if (current != null && current.id == id) {
                    pending = current.copy(fileNames = resolved)
                    _prompt.value = IncomingSharePrompt(id, resolved)
                }
            }
        }
        return true
    }

    /**
     * Re-dispatch [source] to [MainActivity], carrying its action, type, extras and clip data.
     * When the source has no ClipData, its share uris are put on one so the read grant travels
     * with the relaunch.
     */
    fun relaunchMain(context: Context, source: Intent) {
        val intent = Intent(context, MainActivity::class.java).apply {
            action = source.action
            type = source.type
            // NEW_TASK lets a non-activity context start MainActivity; CLEAR_TOP with SINGLE_TOP
            // reuses an existing MainActivity, clearing activities above it, and delivers through
            // onNewIntent.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            source.clipData?.let { clipData = it }
            source.extras?.let { putExtras(it) }
        }
        if (intent.clipData == null) {
            val streams = shareUris(source)
            if (streams.isNotEmpty()) {
                val clip = ClipData.newUri(context.contentResolver, "", streams.first())
                streams.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
                intent.clipData = clip
            }
        }
        context.startActivity(intent)
    }

    /**
     * Drops the pending share. Guarded by [id] so a stale dismiss can not clear a newer share.
     * The source intent's share payload is stripped too.
     */
    fun dismiss(id: Long) {
        if (pending?.id != id) return
        pending = null
        _prompt.value = null
        neutralizeSource()
    }

    /**
     * User confirmed: check the batch limit of the current membership, copy the shared uris to
     * app cache and enqueue the copies for upload.
     *
     * Returns [IncomingShareConfirmResult.Stale] when the share was settled or replaced
     * meanwhile, [IncomingShareConfirmResult.OverLimit] when it exceeds the batch cap, and
     * [IncomingShareConfirmResult.Unreadable] when nothing could be copied or enqueueing failed.
     * On [IncomingShareConfirmResult.Enqueued] the count is the number of uris that could not
     * be copied.
     */
    suspend fun confirm(id: Long): IncomingShareConfirmResult {
        val current = pending ?: return IncomingShareConfirmResult.Stale
        if (current.id != id) return IncomingShareConfirmResult.Stale
        val limit = currentBatchLimit()
        // currentBatchLimit suspends, so the share may have been dismissed or replaced meanwhile;
        // check again before acting on it.
        val parked = pending ?: return IncomingShareConfirmResult.Stale
        if (parked.id != id) return IncomingShareConfirmResult.Stale
        // A null limit means no cap is enforced; the check runs before any bytes are copied.
        if (limit != null && current.uris.size > limit) {
            return IncomingShareConfirmResult.OverLimit(limit)
        }
        val cached = withContext(Dispatchers.IO) {
            // Unreadable uris drop out here; fileNames follows the order of uris, so the index
            // picks the matching name.
            current.uris.mapIndexedNotNull { index, uri ->
                copyToCache(uri, current.fileNames[index], index)
            }
        }
        // Cache copy suspends off-thread: settle only if this is still the live share.
        val live = pending
        if (live == null || live.id != id) {
            // These copies belong to a share that is no longer live, so delete them now instead of
            // waiting for the age-based prune.
            cached.forEach { it.file.delete() }
            return IncomingShareConfirmResult.Stale
        }
        if (cached.isEmpty()) return IncomingShareConfirmResult.Unreadable
        // E.g. five uris with three copied gives Enqueued(2).
        val dropped = current.uris.size - cached.size
        return try {
            UploadTaskWiring.ensureInitialized()
            UploadTaskManager.getInstance().enqueueAll(
                cached.map { TargetFile(it.uploadName, it.file.absolutePath, REMOTE_ROOT, ZoneType.TEMP) }
            )
            // Pending is cleared only after enqueueAll returns, so on failure the prompt stays up
            // and the user can confirm again.
            pending = null
            _prompt.value = null
            neutralizeSource()
            IncomingShareConfirmResult.Enqueued(dropped)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of reporting
            // Unreadable.
            if (e is CancellationException) throw e
            AppLog.e(TAG, "enqueue share upload failed", e)
            cached.forEach { it.file.delete() }
            IncomingShareConfirmResult.Unreadable
        }
    }

    /** Batch cap of the current membership; null when it could not be resolved. */
    private suspend fun currentBatchLimit(): Int? {
        val membership = when (val result = MembershipWiring.getCurrentMembershipUseCase()) {
            is AppResult.Success -> result.data
            else -> return null
        } ?: return null
        return membership.maxUploadBatchCount()
    }

    // region cache copy

    /** A shared uri copied into app cache, with the name it is uploaded under. */
    private data class CachedShareFile(val uploadName: String, val file: File)

    /**
     * Copy the shared content into the app cache directory. Returns null when the uri cannot
     * be read.
     */
    private fun copyToCache(uri: Uri, displayName: String, index: Int): CachedShareFile? {
        val context = ContextProvider.context
        /**
         * Content served by this app itself, or files under its data directories, is never read.
         */
        if (!isOutsideAppStorage(context, uri)) {
            AppLog.e(TAG, "share uri points into app storage", null)
            return null
        }
        val uploadName = toUploadName(displayName)
        /**
         * The upload keeps the original name and only the cache filename is sanitized, e.g.
         * "a:b.txt" becomes "a_b.txt".
         */
        val safe = uploadName.replace(CACHE_UNSAFE_CHARS, "_").ifEmpty { "file" }
        val dir = File(context.cacheDir, CACHE_DIR).apply { mkdirs() }
        /**
         * The millisecond prefix and index keep copies apart when a batch or repeated shares carry
         * the same name, e.g. "<millis>_1_a_b.txt".
         */
        val dest = File(dir, "${System.currentTimeMillis()}_${index}_$safe")
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                dest.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            CachedShareFile(uploadName = uploadName, file = dest)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppLog.e(TAG, "copy share uri failed", e)
            dest.delete()
            null
        }
    }

    /**
     * Whether [uri] is served by another app: content uris of this app's own providers and
     * file uris inside this app's data directories are rejected.
     */
    private fun isOutsideAppStorage(context: Context, uri: Uri): Boolean = runCatching {
        // Any exception from these lookups is caught and yields false, so the uri is rejected.
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // An authority written as "userId@authority" is looked up by the bare name after
                // the last '@'.
                val authority = uri.authority?.substringAfterLast('@') ?: return@runCatching false
                @Suppress("DEPRECATION")
                val provider = context.packageManager.resolveContentProvider(authority, 0)
                // An authority that no installed provider resolves gives null, which counts as
                // outside this app.
                provider?.packageName != context.packageName
            }
            ContentResolver.SCHEME_FILE -> {
                val path = uri.path ?: return@runCatching false
                // Canonicalizing resolves ".." segments and symlinks before the prefix check
                // below.
                val target = File(path).canonicalFile
                val roots = mutableListOf(context.applicationInfo.dataDir)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    roots += context.applicationInfo.deviceProtectedDataDir
                }
                // File.startsWith compares whole path components, so a sibling such as
                // "/data/x.app2" does not match the root "/data/x.app".
                roots.filterNotNull().none { target.startsWith(File(it).canonicalFile) }
            }
            else -> false
        }
    }.getOrDefault(false)

    /** Best-effort original name for the prompt, falling back to one derived from the uri. */
    private fun displayName(uri: Uri): String {
        val context = ContextProvider.context
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // A failing query is swallowed and the uri-derived name is used.
            runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            // Blank names are ignored; the return leaves displayName directly from
                            // inside the cursor lambda.
                            if (index >= 0) cursor.getString(index)?.takeIf { it.isNotBlank() }?.let { return it }
                        }
                    }
            }
        }
        return fallbackName(uri)
    }

    /** Name from the uri's last path segment, or "file" when there is none. */
    private fun fallbackName(uri: Uri): String = uri.lastPathSegment?.let(::toUploadName)?.takeIf { it.isNotBlank() } ?: "file"

    /** Delete cache entries older than [CACHE_MAX_AGE_MS]. */
    private fun pruneStaleCache() {
        val dir = File(ContextProvider.context.cacheDir, CACHE_DIR)
        // CACHE_MAX_AGE_MS is 86,400,000 ms, so copies whose last modification is over a day old
        // are deleted.
        val cutoff = System.currentTimeMillis() - CACHE_MAX_AGE_MS
        // listFiles returns null when the directory does not exist yet; subdirectories are left
        // alone.
        dir.listFiles()?.forEach { file ->
            if (file.isFile && file.lastModified() < cutoff) file.delete()
        }
    }

    // endregion

    /** Strip the share payload from the source intent. */
    private fun neutralizeSource() {
        // With the action cleared, isShare fails on this intent, so capturing the same intent
        // object again returns false.
        sourceIntent?.action = null
        sourceIntent?.removeExtra(Intent.EXTRA_STREAM)
        sourceIntent?.clipData = null
        sourceIntent = null
    }

    // region source-uri extraction

    private fun isShare(intent: Intent): Boolean =
        intent.action == Intent.ACTION_SEND || intent.action == Intent.ACTION_SEND_MULTIPLE

    /**
     * Parcelable uris off a SEND EXTRA_STREAM plus any ClipData the sender attached, deduped.
     * Only content and file scheme uris are kept.
     */
    private fun shareUris(intent: Intent): List<Uri> {
        val uris = mutableListOf<Uri>()
        when (intent.action) {
            Intent.ACTION_SEND_MULTIPLE -> uris += streamUriList(intent)

            Intent.ACTION_SEND -> streamUri(intent)?.let { uris += it }
        }
        intent.clipData?.let { clip ->
            for (index in 0 until clip.itemCount) {
                // ClipData items without a uri, such as plain text, are skipped.
                clip.getItemAt(index).uri?.let { uris += it }
            }
        }
        // Senders often put the same uri in both EXTRA_STREAM and ClipData; distinct keeps the
        // first occurrence.
        return uris
            .filter { it.scheme == ContentResolver.SCHEME_CONTENT || it.scheme == ContentResolver.SCHEME_FILE }
            .distinct()
    }

    private fun streamUri(intent: Intent): Uri? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }

    private fun streamUriList(intent: Intent): List<Uri> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
        }.orEmpty()

    /** Strip any path from a name, falling back to "file" when nothing is left. */
    private fun toUploadName(name: String): String =
        name.substringAfterLast('/').substringAfterLast('\\').trim().ifEmpty { "file" }

    // endregion

    /** Cache subdirectory holding the share copies. */
    private const val CACHE_DIR = "incoming-share"

    /** Path-unsafe characters stripped from the cache copy's physical filename. */
    private val CACHE_UNSAFE_CHARS = Regex("[\\\\/:*?\"<>|]")
}
