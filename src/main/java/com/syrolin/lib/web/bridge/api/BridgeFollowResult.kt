package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

/**
 * 关注操作结果。
 *
 * @property following 关注后的目标状态
 * @property message 宿主返回的操作结果文案
 */
@Serializable
data class BridgeFollowResult(
    val following: Boolean = false,
    val message: String = "",
)
