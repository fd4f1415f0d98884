/*
 * Immutable set of three integer counters for views, downloads and transfers, compared by value.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryListStats(
    val views: Int,
    val downloads: Int,
    val transfers: Int,
)
