/*
 * Waits the given delay, then runs the token refresh.
 */
package com.evtefen.im.sdk

import kotlinx.coroutines.delay

private suspend fun IMClient.refreshTokenAfter(delayMs: Long) { delay(delayMs); runTokenRefresh() }
