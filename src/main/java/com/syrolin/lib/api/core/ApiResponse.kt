package com.syrolin.lib.api.core

/**
 * HTTP status, headers (repeated values comma-joined) and the decoded body, null when not read.
 */
data class ApiResponse<T>(
    val status: Int,
    val headers: Map<String, String>,
    val body: T?,
)
