package com.syrolin.lib.api.core

import io.ktor.http.ContentType

/** A file part of a multipart/form-data body. */
class MultipartFilePart(
    val fieldName: String,
    val fileName: String,
    val bytes: ByteArray,
    val contentType: ContentType,
)
