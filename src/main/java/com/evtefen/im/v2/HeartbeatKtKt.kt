@file:kotlin.jvm.JvmName("HeartbeatKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.Heartbeat.copy(block: com.evtefen.im.v2.HeartbeatKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Heartbeat =
  com.evtefen.im.v2.HeartbeatKt.Dsl._create(this.toBuilder()).apply { block() }._build()
