package com.evtefen.im.sdk

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.zip.GZIPInputStream

/**
 * 解压 FLAG_GZIPPED 帧 body。
 * 空 body 原样返回（无需解压）。
 *
 * [timeoutMs]（默认 100）限定解压耗时，超时抛 [GzipDecompressTimeout]。
 */
fun gunzipBody(body: ByteArray, timeoutMs: Long = 100L): ByteArray {
    if (body.isEmpty()) return body
    val execSvc = Executors.newSingleThreadExecutor { r ->
        Thread(r, "im-sdk-gunzip").apply { isDaemon = true }
    }
    try {
        val future = execSvc.submit(Callable {
            GZIPInputStream(ByteArrayInputStream(body)).use { input ->
                // Inflates chunk by chunk and stops on the interrupt that cancel(true) sends on
                // timeout; readBytes would ignore it and go on inflating.
                val out = ByteArrayOutputStream()
                val buf = ByteArray(8192)
                var n = 0
                while (input.read(buf).also { n = it } >= 0) {
                    if (Thread.interrupted()) throw InterruptedException()
                    out.write(buf, 0, n)
                }
                out.toByteArray()
            }
        })
        return try {
            future.get(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (_: TimeoutException) {
            future.cancel(true)
            throw GzipDecompressTimeout(timeoutMs)
        }
    } finally {
        execSvc.shutdownNow()
    }
}
