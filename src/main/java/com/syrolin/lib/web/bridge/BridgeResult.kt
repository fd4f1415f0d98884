/*
 * Sealed outcome with exactly two cases, so a when over BridgeResult can be exhaustive.
 */
package com.syrolin.lib.web.bridge

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

sealed class BridgeResult {
    data class Success(val data: JsonElement = JsonNull) : BridgeResult()

    /**
     * message defaults to empty when only the BridgeError is given.
     */
    data class Failure(val error: BridgeError, val message: String = "") : BridgeResult()
}
