/*
 * Carries the attempt number, delay in milliseconds and reason text for a reconnect.
 */
package com.evtefen.im.sdk

data class ReconnectingEvent(val attempt: Int, val delayMs: Long, val reason: String)
