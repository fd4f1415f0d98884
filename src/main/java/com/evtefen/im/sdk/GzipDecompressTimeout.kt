package com.evtefen.im.sdk

import java.io.IOException

/**
 * gunzipBody 在 [timeoutMs] 内未完成解压时抛出。
 */
class GzipDecompressTimeout(timeoutMs: Long) : IOException(
    "imclient: gzip decompress timeout after ${timeoutMs}ms",
)
