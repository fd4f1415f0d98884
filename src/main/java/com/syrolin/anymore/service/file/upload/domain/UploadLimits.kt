/*
 * Messages and byte limit applied before an upload is allowed to start.
 */
package com.syrolin.anymore.service.file.upload.domain

const val ENCRYPTED_ARCHIVE_MESSAGE = "不支持上传加密压缩包"

const val FILE_TOO_LARGE_MESSAGE = "不能超过5GB"

/** 可上传的最大文件字节数。 */
const val MAX_UPLOAD_FILE_BYTES = 5L * 1024L * 1024L * 1024L
