/*
 * Groups traffic totals for downloads, previews, check-ins, purchases and rewards, where any
 * category may be null.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficStats(
    val download: TrafficTypeStats?,
    val preview: TrafficTypeStats?,
    val checkin: TrafficTypeStats?,
    val purchase: TrafficTypeStats?,
    val reward: TrafficTypeStats?,
)
