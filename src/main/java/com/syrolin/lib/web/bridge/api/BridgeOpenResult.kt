/*
 * Serializable result reporting whether something opened; opened defaults to false.
 */
package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

@Serializable
data class BridgeOpenResult(
    val opened: Boolean = false,
)
