/*
 * Summary of one collection, with its cover image and item count.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryCollection(
    val id: Long,
    val title: String,
    val description: String,
    val coverImage: String,
    val itemCount: Int,
)
