/*
 * Serializable user record whose defaults let absent fields decode as zero or empty.
 */
package com.syrolin.anymore.feature.main.bridge

import kotlinx.serialization.Serializable

@Serializable
data class BridgeUserInfoDto(
    val user_id: Int = 0,
    val username: String = "",
    val nickname: String = "",
    val avatar: String = "",
)
