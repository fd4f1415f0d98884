/*
 * Keeps chat images on disk in a data-scope directory, naming each file by the SHA-256 hex of the
 * trimmed URL, so each URL maps to one path. ensure returns a file that is already there, or else
 * joins or starts one background download per trimmed URL, tracked in a mutex-guarded map, and
 * awaits it. The download passes bytes, capped at the size limit, to save. save writes a temporary
 * file and moves it into place. A URL that fails the safety check yields null from every public
 * method.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.anymore.service.im.sdk.downloadImImageBytes
import com.syrolin.lib.file.store.FileStore
import com.syrolin.lib.file.store.StorageScope
import com.syrolin.lib.file.store.resolve
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

object ImImageFiles {
    private const val TAG = "ImImageFiles"
    private const val DIR = "im-images"
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, used both to reject arrays in save and as the download
     * cap.
     */
    private const val MAX_BYTES = 3 * 1024 * 1024

    private val gate = Mutex()
    private val running = mutableMapOf<String, CompletableDeferred<String?>>()
    private val downloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun existingPath(url: String): String? {
        val path = pathFor(url) ?: return null
        return path.takeIf { FileStore.exists(it) }
    }

    suspend fun save(
        url: String,
        bytes: ByteArray,
    ): String? {
        val path = pathFor(url) ?: return null
        if (bytes.isEmpty() || bytes.size > MAX_BYTES) return null
        // Another caller may already have stored this URL, so the existing file is reused.
        if (FileStore.exists(path)) return path
        // Write to a temporary file first, then move it into place.
        val tmp = "$path.part"
        val wrote =
            FileStore
                .write(tmp, Buffer().write(bytes)) is AppResult.Success
        if (wrote) {
            // A concurrent save may have finished during the write; keep its file and drop our
            // temp.
            if (FileStore.exists(path)) {
                FileStore.delete(tmp)
                return path
            }
            val moved = FileStore.move(tmp, path)
            if (moved is AppResult.Success) return path
            FileStore.delete(tmp)
        } else {
            FileStore.delete(tmp)
        }
        // After a failed write or move, still report the path if someone else's file is now there.
        return path.takeIf { FileStore.exists(it) }
    }

    suspend fun ensure(url: String): String? {
        existingPath(url)?.let { return it }
        pathFor(url) ?: return null
        val key = url.trim()
        val deferred =
            gate.withLock {
                running[key] ?: CompletableDeferred<String?>().also { next ->
                    running[key] = next
                    downloadScope.launch {
                        try {
                            next.complete(downloadAndSave(key))
                        } catch (cause: CancellationException) {
                            // Waiting callers see the cancellation instead of a null result.
                            next.cancel(cause)
                        } catch (cause: Exception) {
                            AppLog.e(TAG, "save chat image failed", cause)
                            next.complete(null)
                        } finally {
                            gate.withLock {
                                // The identity check keeps a newer entry under the same key from
                                // being removed.
                                if (running[key] === next) running.remove(key)
                            }
                        }
                    }
                }
            }
        return deferred.await()
    }

    suspend fun downloadAndSave(url: String): String? {
        existingPath(url)?.let { return it }
        val bytes = downloadImImageBytes(url, "https://images.example", MAX_BYTES)
        return if (bytes != null) save(url, bytes) else existingPath(url)
    }

    private fun pathFor(url: String): String? {
        val safe = url.trim()
        if (!ImImageUrls.isSafe(safe)) return null
        val name = safe.encodeUtf8().sha256().hex()
        return resolve(StorageScope.DATA, "$DIR/$name").toString()
    }
}
