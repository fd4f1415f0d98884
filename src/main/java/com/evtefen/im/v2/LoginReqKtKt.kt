package com.evtefen.im.v2

/**
 * Constructs a [LoginReq] using the given initializer function.
 *
 * DSL usage
 *
 * ```
 * val loginReq = loginReq {
 * // add values to the builder
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializeloginReq")
public inline fun loginReq(block: com.evtefen.im.v2.LoginReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LoginReq =
  com.evtefen.im.v2.LoginReqKt.Dsl._create(com.evtefen.im.v2.LoginReq.newBuilder()).apply { block() }._build()
/**
 * ```
 * val loginReq = com.evtefen.im.v2.copy {
 * // set fields
 * }
 * ```
 */
public inline fun com.evtefen.im.v2.LoginReq.copy(block: com.evtefen.im.v2.LoginReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LoginReq =
  com.evtefen.im.v2.LoginReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
