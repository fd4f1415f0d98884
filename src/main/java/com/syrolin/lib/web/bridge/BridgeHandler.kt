/*
 * Suspending handler that turns one bridge call into a result.
 */
package com.syrolin.lib.web.bridge

interface BridgeHandler {
    suspend fun handle(call: BridgeCall): BridgeResult
}
