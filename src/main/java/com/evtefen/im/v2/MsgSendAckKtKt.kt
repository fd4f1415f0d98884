package com.evtefen.im.v2

/**
 * Constructs a [MsgSendAck] using the given initializer function.
 *
 * DSL usage
 *
 * ```
 * val msgSendAck = msgSendAck {
 * // add values to the builder
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializemsgSendAck")
public inline fun msgSendAck(block: com.evtefen.im.v2.MsgSendAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.MsgSendAck =
  com.evtefen.im.v2.MsgSendAckKt.Dsl._create(com.evtefen.im.v2.MsgSendAck.newBuilder()).apply { block() }._build()
/**
 * ```
 * val msgSendAck = com.evtefen.im.v2.copy {
 * // set fields
 * }
 * ```
 */
public inline fun com.evtefen.im.v2.MsgSendAck.copy(block: com.evtefen.im.v2.MsgSendAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.MsgSendAck =
  com.evtefen.im.v2.MsgSendAckKt.Dsl._create(this.toBuilder()).apply { block() }._build()
