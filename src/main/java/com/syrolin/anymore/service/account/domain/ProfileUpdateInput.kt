/*
 * Profile fields to update; each defaults to null when omitted.
 */
package com.syrolin.anymore.service.account.domain

data class ProfileUpdateInput(
    val nickname: String? = null,
    val gender: String? = null,
    val familyName: String? = null,
    val givenName: String? = null,
)
