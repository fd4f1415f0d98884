/*
 * Describes the user-info response as serializable data classes, with storage usage and membership
 * nested inside it. Property names are used unchanged as serialized keys.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object UserInfoApi {
    /**
     * Every property has a default, so a missing key decodes to 0, an empty string, or an empty
     * nested object.
     */
    @Serializable
    data class Response(
        // 基本信息
        val user_id: Int = 0,
        val username: String = "",
        val email: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val role: String = "",
        val phone: String = "",
        val gender: String = "",
        val family_name: String = "",
        val given_name: String = "",

        // 存储使用情况
        val storage_usage: StorageUsage = StorageUsage(),

        // 会员信息
        val membership: Membership = Membership(),
    )

    // 存储使用情况
    @Serializable
    data class StorageUsage(
        val used: Long = 0,             // 已使用
        val file_count: Int = 0,        // 文件数
        val folder_count: Int = 0,
    )

    /**
     * When absent, membership decodes as false with empty plan fields.
     */
    @Serializable
    data class Membership(
        val has_membership: Boolean = false,
        val plan_code: String = "",
        val plan_name: String = "",
    )
}
