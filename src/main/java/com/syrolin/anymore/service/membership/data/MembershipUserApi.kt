/*
 * Defines the serializable shapes for reading the current membership and toggling auto-renew; each
 * response field has a default, so JSON missing a key still decodes.
 */
package com.syrolin.anymore.service.membership.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

object MembershipUserApi {
    @Serializable
    data class CurrentResponse(
        val has_membership: Boolean = false,
        val plan_code: String = "",
        val plan_name: String = "",
        val expires_at: Long? = null, // 有效期：到期时间戳
        val days_remaining: Int? = null, // 有效期：剩余天数
        val auto_renew: Boolean = false,
        val benefits: JsonObject = JsonObject(emptyMap())
    )

    /**
     * enable has no default, so it is always encoded and must be supplied.
     */
    @Serializable
    data class AutoRenewRequest(val enable: Boolean)

    @Serializable
    data class AutoRenewResponse(val auto_renew: Boolean = false)
}
