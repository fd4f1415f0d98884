/*
 * Splits an endpoint string into host and port. It handles the bracketed IPv6 form first, then
 * splits at the last colon, and falls back to port 5223 when no port is given.
 */
package com.syrolin.anymore.service.im.util

/** 解析 `host:port` / `[ipv6]:port`。 */
object ImTcpEndpointParser {

    /**
     * @return Pair(host, port) 缺省端口为 5223
     */
    fun parse(endpoint: String?): Pair<String, Int>? {
        val trimmed = endpoint?.trim().orEmpty()
        if (trimmed.isEmpty()) return null

        if (trimmed.startsWith("[")) {
            val closeBracket = trimmed.indexOf(']')
            if (closeBracket <= 0) return null
            val host = trimmed.substring(1, closeBracket)
            val after = trimmed.substring(closeBracket + 1)
            if (after.isEmpty()) return host to 5223
            if (!after.startsWith(":")) return null
            val portStr = after.substring(1)
            // The port wraps to 16 bits: "70000" becomes 4464 and "-1" becomes 65535; a
            // non-numeric or empty port returns null.
            val port = portStr.toIntOrNull()?.toShort()?.toInt()?.and(0xFFFF) ?: return null
            return host to port
        }

        // Splitting at the last colon turns an unbracketed "fe80::1" into host "fe80:" and port 1;
        // a leading colon such as ":80" falls through to the default branch.
        val lastColon = trimmed.lastIndexOf(':')
        if (lastColon > 0) {
            val host = trimmed.substring(0, lastColon)
            val portStr = trimmed.substring(lastColon + 1)
            val port = portStr.toIntOrNull()?.toShort()?.toInt()?.and(0xFFFF) ?: return null
            if (host.isEmpty()) return null
            return host to port
        }

        return trimmed to 5223
    }
}
