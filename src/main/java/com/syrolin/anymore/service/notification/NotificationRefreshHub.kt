package com.syrolin.anymore.service.notification

/**
 * Milliseconds: 5_000 is five seconds.
 */
private const val SYNC_ONCE_MIN_INTERVAL_MS = 5_000L

/**
 * Milliseconds, as is FOLLOW_UP_MS.
 */
private const val DEBOUNCE_MS = 300L

private const val FOLLOW_UP_MS = 800L
