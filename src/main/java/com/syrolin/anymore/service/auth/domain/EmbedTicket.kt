/*
 * Holds an embed ticket string together with its expiry value.
 */
package com.syrolin.anymore.service.auth.domain

data class EmbedTicket(
    val ticket: String,
    val expiresIn: Int,
)
