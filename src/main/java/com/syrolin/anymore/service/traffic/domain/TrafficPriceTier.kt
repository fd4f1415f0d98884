/*
 * Describes a price tier: a minimum GB threshold with its multiplier and two labels.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficPriceTier(
    val minGb: Int,
    val multiplier: Double,
    val label: String,
    val discountLabel: String,
)
