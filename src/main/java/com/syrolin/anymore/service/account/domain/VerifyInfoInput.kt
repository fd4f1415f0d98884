/*
 * Holds the name and ID card number submitted for identity verification.
 */
package com.syrolin.anymore.service.account.domain

data class VerifyInfoInput(
    val name: String,
    val idCardNumber: String,
)
