/*
 * Carries identity verification status, name, ID number and verification time text.
 */
package com.syrolin.anymore.service.account.domain

data class IdentityVerificationDetail(
    val status: IdentityStatus,
    val name: String,
    val idCardNumber: String,
    val verifiedAt: String,
)
