/*
 * Pairs a traffic amount in bytes with its display text, label and price.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficPriceOption(
    val trafficBytes: Long,
    val trafficDisplay: String,
    val label: String,
    val price: Double,
)
