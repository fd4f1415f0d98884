/*
 * Holds the outcome of saving an image; missing ok or denied fields decode as false.
 */
package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

@Serializable
data class BridgeSaveImageResult(
    val ok: Boolean = false,
    val denied: Boolean = false,
)
