/*
 * Moves raw image bytes over HttpURLConnection on Dispatchers.IO. putImImageBytes uploads to a
 * presigned URL, and downloadImImageBytes fetches through readImImageBody under a byte cap. Both
 * report failure as false or null rather than throwing from the request, and they disconnect in
 * finally.
 */
package com.syrolin.anymore.service.im.sdk

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true only for a 2xx response; redirects are not followed, so a 3xx counts as failure.
 */
internal suspend fun putImImageBytes(
    presignedUrl: String,
    bytes: ByteArray,
    contentType: String,
): Boolean = withContext(Dispatchers.IO) {
    val conn = URL(presignedUrl).openConnection() as HttpURLConnection
    conn.requestMethod = "PUT"
    conn.doOutput = true
    conn.instanceFollowRedirects = false
    conn.connectTimeout = 30_000
    conn.readTimeout = 120_000
    // Fixed-length mode sends a Content-Length equal to the array size and streams the body
    // without extra buffering.
    conn.setFixedLengthStreamingMode(bytes.size)
    conn.setRequestProperty("Content-Type", contentType)
    try {
        conn.outputStream.use { it.write(bytes) }
        conn.responseCode in 200..299
    } catch (_: Exception) {
        false
    } finally {
        conn.disconnect()
    }
}

/**
 * 图片 GET：仅限 https，带 Referer，不跟随重定向；
 * 超过 [maxBytes] 时拒绝。
 */
internal suspend fun downloadImImageBytes(
    url: String,
    referer: String,
    maxBytes: Int,
): ByteArray? = withContext(Dispatchers.IO) {
    // A non-https URL or a non-positive cap returns null before any connection is opened.
    if (!url.startsWith("https://") || maxBytes <= 0) return@withContext null
    val conn = URL(url).openConnection() as HttpURLConnection
    conn.requestMethod = "GET"
    conn.instanceFollowRedirects = false
    conn.connectTimeout = 30_000
    conn.readTimeout = 120_000
    conn.setRequestProperty("Referer", referer)
    try {
        readImImageBody(conn, maxBytes)
    } catch (_: Exception) {
        null
    } finally {
        conn.disconnect()
    }
}

private fun readImImageBody(conn: HttpURLConnection, maxBytes: Int): ByteArray? {
    val code = conn.responseCode
    if (code !in 200..299) return null
    // A declared length over the cap rejects early, while an unknown length of -1 passes, so the
    // loop below still enforces the limit.
    if (conn.contentLengthLong > maxBytes) return null
    conn.inputStream.use { input ->
        val out = ByteArrayOutputStream()
        val buf = ByteArray(16 * 1024)
        var total = 0
        while (true) {
            val n = input.read(buf)
            if (n < 0) break
            total += n
            // With maxBytes 20000, a second 16 KiB read brings total to 32768 and returns null.
            if (total > maxBytes) return null
            out.write(buf, 0, n)
        }
        val bytes = out.toByteArray()
        // A 2xx response with an empty body also yields null.
        return bytes.takeIf { it.isNotEmpty() }
    }
}
