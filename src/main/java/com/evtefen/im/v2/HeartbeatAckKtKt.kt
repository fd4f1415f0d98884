@file:kotlin.jvm.JvmName("HeartbeatAckKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.HeartbeatAck.copy(block: com.evtefen.im.v2.HeartbeatAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.HeartbeatAck =
  com.evtefen.im.v2.HeartbeatAckKt.Dsl._create(this.toBuilder()).apply { block() }._build()
