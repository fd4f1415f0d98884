/*
 * Pairs a presigned URL with a header map for a direct upload.
 */
package com.syrolin.anymore.service.file.upload.domain

data class DirectUploadParams(
    val presignedUrl: String,
    val headers: Map<String, String>
)
