/*
 * Holds a current membership snapshot; expiry and days remaining are nullable, and benefits stay a
 * raw JSON object.
 */
package com.syrolin.anymore.service.membership.domain

import kotlinx.serialization.json.JsonObject

data class CurrentMembership(
    val hasMembership: Boolean,
    val planCode: String,
    val planName: String,
    val expiresAt: Long?,
    val daysRemaining: Int?,
    val autoRenew: Boolean,
    val benefits: JsonObject,
)
