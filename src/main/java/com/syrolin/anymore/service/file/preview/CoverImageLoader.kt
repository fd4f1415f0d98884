/*
 * Loads cover image bytes through ImageAesCdnFetcher and caches them in memory by trimmed CDN URL.
 * Concurrent callers for one URL share a single CompletableDeferred, so only one fetch runs. A
 * semaphore caps fetches at six at once. Failures yield null and are not cached, so a later call
 * retries.
 */
package com.syrolin.anymore.service.file.preview

import com.syrolin.anymore.service.file.preview.domain.FileCover
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

class CoverImageLoader(private val apiClient: ApiClient) {

    private val cacheMutex = Mutex()
    /**
     * Access order is on, so reads move an entry to the end and the first key is the least
     * recently used.
     */
    private val cache = LinkedHashMap<String, ByteArray>(32, 0.75f, true)
    private val pendingMutex = Mutex()
    private val pending = mutableMapOf<String, CompletableDeferred<ByteArray?>>()
    private val semaphore = Semaphore(MAX_CONCURRENT)

    suspend fun load(cover: FileCover): ByteArray? {
        val cdnUrl = cover.cdnUrl.trim()
        val secret = cover.decryptSecret
        if (cdnUrl.isEmpty() || secret.isBlank()) return null

        cacheMutex.withLock { cache[cdnUrl] }?.let { return it }

        // Only the first caller for a URL fetches; later callers wait on its result.
        val deferred = pendingMutex.withLock {
            pending[cdnUrl]?.let { return@withLock it to false }
            val d = CompletableDeferred<ByteArray?>()
            pending[cdnUrl] = d
            d to true
        }

        // Waiters skip the fetch and get the first caller's result, including null.
        if (!deferred.second) return deferred.first.await()

        try {
            val bytes = semaphore.withPermit {
                when (val r = ImageAesCdnFetcher.fetch(apiClient, cdnUrl, secret)) {
                    is AppResult.Success -> r.data
                    else -> null
                }
            }
            if (bytes != null) {
                cacheMutex.withLock {
                    // Eviction runs before the insert: with 64 entries, one is dropped so the new
                    // one fits.
                    while (cache.size >= MAX_CACHE_ENTRIES) {
                        val eldest = cache.keys.firstOrNull() ?: break
                        cache.remove(eldest)
                    }
                    cache[cdnUrl] = bytes
                }
            }
            deferred.first.complete(bytes)
        } catch (e: Exception) {
            // Completing with null keeps waiters from suspending forever.
            deferred.first.complete(null)
        } finally {
            // Cleared after completion, so later calls hit the cache or start a fresh fetch.
            pendingMutex.withLock { pending.remove(cdnUrl) }
        }
        return deferred.first.await()
    }

    companion object {
        private const val MAX_CONCURRENT = 6
        private const val MAX_CACHE_ENTRIES = 64
    }
}
