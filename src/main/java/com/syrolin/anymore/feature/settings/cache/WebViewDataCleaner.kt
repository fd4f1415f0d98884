/*
 * Clears an app's WebView data: the HTTP cache, history, DOM storage, saved form and HTTP auth
 * data, and cookies, and then deletes leftover storage directories on disk. clear makes the
 * WebView API calls on the main thread in a fixed order, then deletes files on the IO dispatcher.
 * Each step catches and logs its own failure, so a failing step does not stop the steps after it.
 * dataRoots reports the WebView data directories that exist, with duplicates removed by canonical
 * path.
 */
package com.syrolin.anymore.feature.settings.cache

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewDatabase
import com.syrolin.lib.foundation.AppLog
import com.syrolin.platform.android.ContextProvider
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

internal object WebViewDataCleaner {
    private const val TAG = "feature-settings/WebViewDataCleaner"
    private const val COOKIE_CLEAR_TIMEOUT_MS = 3_000L

    /**
     * Matched by exact directory name anywhere up to three levels below app_webview, so a
     * directory with any other name is kept.
     */
    private val WEBVIEW_STORAGE_DIR_NAMES = setOf(
        "Cache",
        "Code Cache",
        "GPUCache",
        "IndexedDB",
        "Local Storage",
        "Service Worker",
        "Session Storage",
        "Shared Dictionary",
        "WebStorage",
    )

    /**
     * File deletion starts only after the whole main-thread block returns, and that includes
     * waiting up to 3 s for cookies.
     */
    suspend fun clear() {
        val context = ContextProvider.context
        withContext(Dispatchers.Main) {
            clearHttpCache(context)
            clearDomStorage()
            clearFormAndAuth(context)
            clearCookiesWithTimeout()
        }
        withContext(Dispatchers.IO) {
            deleteLeftoverStorageDirs(context)
        }
    }

    private fun clearHttpCache(context: Context) {
        runCatching {
            // clearCache 是 WebView 实例方法，需要实例化一个 WebView 才能调用。
            // 该实例仅用于触发清理，不加载任何页面内容。
            val webView = WebView(context)
            // Passing true also removes disk cache files, not only in-memory resources.
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
            // Destroying the temporary instance releases it as soon as the clearing calls finish.
            webView.destroy()
        }.onFailure { error ->
            AppLog.e(TAG, "clear WebView http cache failed", error)
        }
    }

    private fun clearDomStorage() {
        runCatching {
            WebStorage.getInstance().deleteAllData()
        }.onFailure { error ->
            AppLog.e(TAG, "clear WebView web storage failed", error)
        }
    }

    private fun clearFormAndAuth(context: Context) {
        runCatching {
            val database = WebViewDatabase.getInstance(context)
            database.clearFormData()
            database.clearHttpAuthUsernamePassword()
        }.onFailure { error ->
            AppLog.e(TAG, "clear WebView form/auth data failed", error)
        }
    }

    private suspend fun clearCookiesWithTimeout() {
        // clearCookies returns Unit when it completes, so a null result can only mean the 3000 ms
        // timeout ran out and the wait was cancelled.
        val cleared = withTimeoutOrNull(COOKIE_CLEAR_TIMEOUT_MS) {
            clearCookies()
        }
        if (cleared == null) {
            AppLog.e(TAG, "clear WebView cookies timed out")
            // 尽力把已写入的 cookie flush 到 DB。
            runCatching { CookieManager.getInstance().flush() }
        }
    }

    /**
     * Turns the callback-based removeAllCookies into a suspend call. The coroutine resumes from
     * the callback, or from the failure branch if the call throws. The isActive checks skip a
     * resume once the timeout has cancelled the wait.
     */
    private suspend fun clearCookies() {
        suspendCancellableCoroutine { continuation ->
            val cookieManager = CookieManager.getInstance()
            runCatching {
                cookieManager.removeAllCookies { _ ->
                    cookieManager.flush()
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }.onFailure { error ->
                AppLog.e(TAG, "clear WebView cookies failed", error)
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }
    }

    private fun deleteLeftoverStorageDirs(context: Context) {
        // Inside app_webview only the named subdirectories are deleted, while the two code-cache
        // directories below are removed whole.
        deleteNamedSubdirectories(File(context.applicationInfo.dataDir, "app_webview"), WEBVIEW_STORAGE_DIR_NAMES)
        listOf(
            File(context.codeCacheDir, "com.android.webview"),
            File(context.codeCacheDir, "org.chromium.android_webview"),
        ).forEach { directory ->
            if (!directory.exists()) {
                return@forEach
            }
            runCatching { directory.deleteRecursively() }
                .onFailure { error ->
                    AppLog.e(TAG, "delete leftover WebView dir failed: ${directory.name}", error)
                }
        }
    }

    private fun deleteNamedSubdirectories(
        root: File,
        names: Set<String>,
    ) {
        if (!root.exists()) {
            return
        }
        // The root is depth 0, so app_webview/Default/Cache at depth 2 is reached. toList collects
        // every match before any deletion, so the walk never runs over directories while they are
        // being removed.
        root.walkTopDown()
            .maxDepth(3)
            .filter { it.isDirectory && names.contains(it.name) }
            .toList()
            .forEach { directory ->
                runCatching { directory.deleteRecursively() }
                    .onFailure { error ->
                        AppLog.e(TAG, "delete WebView storage dir failed: ${directory.name}", error)
                    }
            }
    }

    internal fun dataRoots(context: Context): List<File> {
        val candidates = listOf(
            File(context.applicationInfo.dataDir, "app_webview"),
            File(context.codeCacheDir, "com.android.webview"),
            File(context.codeCacheDir, "org.chromium.android_webview"),
        )
        // seen.add returns false for a canonical path that is already present, so a candidate that
        // resolves to the same directory as an earlier one is dropped. The earlier entry is kept,
        // in candidate order.
        val seen = HashSet<String>()
        return candidates
            .filter { it.exists() }
            .filter { seen.add(it.canonicalPath) }
    }
}
