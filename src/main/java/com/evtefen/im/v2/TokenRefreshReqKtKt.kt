/*
 * Both functions run the block on a Dsl and then build: tokenRefreshReq starts empty, so a token
 * the block does not set stays an empty string, while copy starts from the receiver's tokens and
 * overwrites only those the block sets.
 */
@file:kotlin.jvm.JvmName("TokenRefreshReqKtKt")

package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializetokenRefreshReq")
public inline fun tokenRefreshReq(block: com.evtefen.im.v2.TokenRefreshReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.TokenRefreshReq =
  com.evtefen.im.v2.TokenRefreshReqKt.Dsl._create(com.evtefen.im.v2.TokenRefreshReq.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.TokenRefreshReq.copy(block: com.evtefen.im.v2.TokenRefreshReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.TokenRefreshReq =
  com.evtefen.im.v2.TokenRefreshReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
