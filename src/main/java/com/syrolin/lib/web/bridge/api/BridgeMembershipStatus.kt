/*
 * Serializable membership status whose fields all default to false, empty text or zero.
 */
package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

@Serializable
data class BridgeMembershipStatus(
    val loggedIn: Boolean = false,
    val isMember: Boolean = false,
    val planCode: String = "",
    val planName: String = "",
    val expiresAt: Long = 0L,
)
