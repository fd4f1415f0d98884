/*
 * Immutable data class holding five string fields that describe one payment method.
 */
package com.syrolin.anymore.service.pay.domain

data class PaymentMethod(
    val key: String,
    val name: String,
    val icon: String,
    val color: String,
    val group: String
)
