/*
 * Holds the outcome of a transfer; missing ok or cancelled fields decode as false.
 */
package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

@Serializable
data class BridgeTransferResult(
    val ok: Boolean = false,
    val cancelled: Boolean = false,
)
