package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

/**
 * 当前用户对目标用户的关注状态。
 *
 * @property loggedIn 宿主是否已登录
 * @property following 当前用户是否关注目标用户
 * @property isSelf 目标是否就是当前登录用户自己
 */
@Serializable
data class BridgeFollowingInfo(
    val loggedIn: Boolean = false,
    val following: Boolean = false,
    val isSelf: Boolean = false,
)
