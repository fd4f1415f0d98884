package com.syrolin.lib.api.core

/**
 * One call to the API: a path relative to the client's base URL (or an absolute URL), headers,
 * query params (null values are left out), a body (JSON-encoded unless it is OutgoingContent),
 * and per-call timeouts and upload progress.
 */
data class ApiRequest(
    val method: Method,
    val path: String,
    val headers: Map<String, String> = emptyMap(),
    val params: Map<String, Any?> = emptyMap(),
    val body: Any? = null,
    val timeoutMillis: Long? = null,
    val socketTimeoutMillis: Long? = null,
    val onUpload: ((Long, Long?) -> Unit)? = null,
) {
    enum class Method { GET, POST, PUT, DELETE, PATCH }
}
