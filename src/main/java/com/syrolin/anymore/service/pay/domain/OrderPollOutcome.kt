package com.syrolin.anymore.service.pay.domain

/**
 * Result of a single order-status poll.
 */
data class OrderPollOutcome(
    val status: OrderStatus,
    val delivered: Boolean,
)
