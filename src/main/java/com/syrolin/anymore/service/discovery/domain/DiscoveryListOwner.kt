/*
 * Immutable value holding an owner's username, nickname and avatar, compared by value.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryListOwner(
    val username: String,
    val nickname: String,
    val avatar: String,
)
