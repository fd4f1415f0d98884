/*
 * tokenRefreshAck builds from an empty builder, so an empty block yields expireAt 0; copy starts
 * from the receiver's values, so copy { } gives an equal new message and the receiver is not
 * changed.
 */
@file:kotlin.jvm.JvmName("TokenRefreshAckKtKt")

package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializetokenRefreshAck")
public inline fun tokenRefreshAck(block: com.evtefen.im.v2.TokenRefreshAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.TokenRefreshAck =
  com.evtefen.im.v2.TokenRefreshAckKt.Dsl._create(com.evtefen.im.v2.TokenRefreshAck.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.TokenRefreshAck.copy(block: com.evtefen.im.v2.TokenRefreshAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.TokenRefreshAck =
  com.evtefen.im.v2.TokenRefreshAckKt.Dsl._create(this.toBuilder()).apply { block() }._build()
