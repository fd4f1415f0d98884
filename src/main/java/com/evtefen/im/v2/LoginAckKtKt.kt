package com.evtefen.im.v2

/**
 * Constructs a [LoginAck] using the given initializer function.
 *
 * DSL usage
 *
 * ```
 * val loginAck = loginAck {
 * // add values to the builder
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializeloginAck")
public inline fun loginAck(block: com.evtefen.im.v2.LoginAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LoginAck =
  com.evtefen.im.v2.LoginAckKt.Dsl._create(com.evtefen.im.v2.LoginAck.newBuilder()).apply { block() }._build()
/**
 * ```
 * val loginAck = com.evtefen.im.v2.copy {
 * // set fields
 * }
 * ```
 */
public inline fun com.evtefen.im.v2.LoginAck.copy(block: com.evtefen.im.v2.LoginAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LoginAck =
  com.evtefen.im.v2.LoginAckKt.Dsl._create(this.toBuilder()).apply { block() }._build()
