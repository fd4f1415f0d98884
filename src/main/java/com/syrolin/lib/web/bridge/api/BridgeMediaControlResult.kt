/*
 * Kotlinx-serializable media control result whose fields default to false when absent from decoded
 * input.
 */
package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

@Serializable
data class BridgeMediaControlResult(
    val ok: Boolean = false,
    val playing: Boolean = false,
)
