/*
 * Groups a unit price and its label with the purchasable options, while tiers and the tiers note
 * default to empty.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficPrices(
    val unitPrice: Double,
    val unitPriceLabel: String,
    val options: List<TrafficPriceOption>,
    val tiers: List<TrafficPriceTier> = emptyList(),
    val tiersNote: String = "",
)
