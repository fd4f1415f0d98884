package com.evtefen.im.v2

/**
 * ```
 * 在线状态变化事件, 服务端主动推给相关客户端
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.Presence`
 */
public inline fun Presence.copy(block: com.evtefen.im.v2.PresenceKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Presence =
  com.evtefen.im.v2.PresenceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
