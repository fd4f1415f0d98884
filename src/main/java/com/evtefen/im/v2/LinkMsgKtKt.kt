package com.evtefen.im.v2

/**
 * Constructs a [LinkMsg] using the given initializer function.
 *
 * DSL usage
 *
 * ```
 * val linkMsg = linkMsg {
 * // add values to the builder
 * }
 * ```
 *
 * `LinkMsg` DSL 扩展函数（Kotlin DSL）
 *
 * - `linkMsg { ... }`：从新的 Builder 创建一个 `Dsl`，再调用 `_build()` 返回 `LinkMsg`。
 * - `LinkMsg.copy { ... }`：从当前实例 `toBuilder()` 创建一个 `Dsl`，在其上修改后再 `_build()`。
 */
@kotlin.jvm.JvmName("-initializelinkMsg")
public inline fun linkMsg(block: com.evtefen.im.v2.LinkMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LinkMsg =
  com.evtefen.im.v2.LinkMsgKt.Dsl._create(com.evtefen.im.v2.LinkMsg.newBuilder()).apply { block() }._build()
/**
 * ```
 * val linkMsg = com.evtefen.im.v2.copy {
 * // set fields
 * }
 * ```
 */
public inline fun com.evtefen.im.v2.LinkMsg.copy(block: com.evtefen.im.v2.LinkMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LinkMsg =
  com.evtefen.im.v2.LinkMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
