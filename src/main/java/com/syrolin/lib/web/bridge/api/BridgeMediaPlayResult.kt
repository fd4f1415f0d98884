/*
 * Kotlinx-serializable media play result; absent fields decode as false and an empty type string.
 */
package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

@Serializable
data class BridgeMediaPlayResult(
    val ok: Boolean = false,
    val type: String = "",
)
