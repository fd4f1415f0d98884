/*
 * Serializable shapes of a user-info response, with storage usage and membership nested inside it.
 */
package com.syrolin.anymore.feature.home.data

import kotlinx.serialization.Serializable

/**
 * 主页用户中心接口 DTO。
 */
object UserInfoApi {
    /**
     * Every property has a default, so absent JSON keys decode to zero, blank or empty nested
     * values instead of failing.
     */
    @Serializable
    data class Response(
        val id: Int = 0,
        val user_id: Int = 0,
        val username: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val role: String = "",
        val storage_usage: StorageUsage = StorageUsage(),
        val membership: Membership = Membership(),
    )

    /**
     * used is a Long, so totals beyond Int range still fit.
     */
    @Serializable
    data class StorageUsage(
        val used: Long = 0L,
        val file_count: Int = 0,
        val folder_count: Int = 0,
    )

    /**
     * Defaults describe a user without membership.
     */
    @Serializable
    data class Membership(
        val has_membership: Boolean = false,
        val plan_code: String = "",
        val plan_name: String = "",
    )
}
