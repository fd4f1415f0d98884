/*
 * Serializable response message carrying an id, an Int code, JSON data (JSON null by default) and
 * a message (empty by default).
 */
package com.syrolin.lib.web.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Serializable
data class BridgeResponseMessage(
    val id: String,
    val code: Int,
    val data: JsonElement = JsonNull,
    val message: String = "",
)
