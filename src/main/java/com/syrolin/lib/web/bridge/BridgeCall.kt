/*
 * Holds one bridge call: an id, method name, JSON params, caller origin and frame flag.
 */
package com.syrolin.lib.web.bridge

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

data class BridgeCall(
    val id: String,
    val name: String,
    val params: JsonElement = JsonNull,
    val origin: String = "",
    val isMainFrame: Boolean = true,
)
