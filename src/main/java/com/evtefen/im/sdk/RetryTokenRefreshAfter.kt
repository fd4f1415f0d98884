package com.evtefen.im.sdk

import kotlinx.coroutines.delay

/** Retries the token refresh after the given delay, waiting at least 1s. */
private suspend fun IMClient.retryTokenRefreshAfter(afterMs: Long) { delay(afterMs.coerceAtLeast(1000)); runTokenRefresh() }
