/*
 * Maps each bridge outcome to an HTTP-style numeric status code.
 */
package com.syrolin.lib.web.bridge

enum class BridgeError(val code: Int) {
    OK(0),
    INVALID_PARAMS(400),
    ORIGIN_DENIED(403),
    UNKNOWN_METHOD(404),
    TIMEOUT(408),
    CANCELLED(499),
    INTERNAL(500),
}
