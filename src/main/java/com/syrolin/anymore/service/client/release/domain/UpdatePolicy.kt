/*
 * Holds two durations in seconds: check interval and dismissal cooldown.
 */
package com.syrolin.anymore.service.client.release.domain

data class UpdatePolicy(
    val checkIntervalSec: Long,
    val dismissCooldownSec: Long,
)
