/*
 * Holds the connect, socket and whole-request timeouts in milliseconds, with defaults of 5, 10 and
 * 30 seconds, and rejects any value that is not positive.
 */
package com.syrolin.lib.api.core

data class TimeoutConfig(
    val connectTimeoutMillis: Long = DEFAULT_CONNECT_TIMEOUT,
    val socketTimeoutMillis: Long = DEFAULT_SOCKET_TIMEOUT,
    val requestTimeoutMillis: Long = DEFAULT_REQUEST_TIMEOUT
) {
    /**
     * A zero or negative value makes construction throw IllegalArgumentException naming the field.
     */
    init {
        require(connectTimeoutMillis > 0) { timeoutMsg("connectTimeout") }
        require(socketTimeoutMillis > 0) { timeoutMsg("socketTimeout") }
        require(requestTimeoutMillis > 0) { timeoutMsg("requestTimeout") }
    }

    private fun timeoutMsg(title: String): String = "$title must be positive"

    companion object {
        const val DEFAULT_CONNECT_TIMEOUT = 5000L
        const val DEFAULT_SOCKET_TIMEOUT = 10000L
        const val DEFAULT_REQUEST_TIMEOUT = 30000L
    }
}
