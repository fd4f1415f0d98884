/*
 * Serializable request message carrying an id, a name and JSON params, which default to JSON null.
 */
package com.syrolin.lib.web.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Serializable
data class BridgeRequestMessage(
    val id: String,
    val name: String,
    val params: JsonElement = JsonNull,
)
