package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

/**
 * Minimal account shape exposed through the web bridge.
 */
@Serializable
data class BridgeAccountInfo(
    val loggedIn: Boolean = false,
    val uid: Int = 0,
    val username: String = "",
    val nickname: String = "",
    val avatar: String = "",
)
