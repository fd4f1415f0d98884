package com.evtefen.im.v2

/**
 * ```
 * val linkMsg = com.evtefen.im.v2.copy {
 * // set fields
 * }
 * ```
 */
public inline fun com.evtefen.im.v2.LinkMsg.copy(block: com.evtefen.im.v2.LinkMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LinkMsg =
  com.evtefen.im.v2.LinkMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
