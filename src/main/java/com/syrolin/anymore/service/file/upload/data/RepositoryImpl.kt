package com.syrolin.anymore.service.file.upload.data

private const val LOG_TAG = "service-file-upload/RepositoryImpl"

/** 上传的最低速率（约 800kbps）——用于按文件体积推算请求超时。 */
private const val UPLOAD_MIN_BYTES_PER_SEC = 100_000L

/** 物理上传的 socket 空闲超时（ms）。 */
private const val UPLOAD_SOCKET_IDLE_TIMEOUT_MS = 5 * 60_000L

/** 上传收尾的宽限时间（ms），加在按体积推算的时间之上。 */
private const val UPLOAD_FINISH_GRACE_MS = 5 * 60_000L

/**
 * 物理上传按文件体积推算的 per-request 请求超时（ms）：体积/最低速率 + 收尾宽限。
 * 大文件随之变大；小文件也≥[UPLOAD_FINISH_GRACE_MS]。
 */
internal fun uploadRequestTimeoutMillis(sizeBytes: Long): Long =
    sizeBytes.coerceAtLeast(1L) * 1_000L / UPLOAD_MIN_BYTES_PER_SEC + UPLOAD_FINISH_GRACE_MS
