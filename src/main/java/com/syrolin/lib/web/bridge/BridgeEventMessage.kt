/*
 * Serializable bridge event: a name plus JSON data, which defaults to JSON null.
 */
package com.syrolin.lib.web.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Serializable
internal data class BridgeEventMessage(
    val event: String,
    val data: JsonElement = JsonNull,
)
