/*
 * Event that reports a refreshed token's new expireAt value.
 */
package com.evtefen.im.sdk

data class TokenRefreshedEvent(val expireAt: ULong)
