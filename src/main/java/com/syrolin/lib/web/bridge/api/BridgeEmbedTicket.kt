/*
 * Holds a serializable ticket string and its expires_in number, with defaults used when a field is
 * absent.
 */
package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

@Serializable
data class BridgeEmbedTicket(
    val ticket: String = "",
    val expires_in: Int = 0,
)
