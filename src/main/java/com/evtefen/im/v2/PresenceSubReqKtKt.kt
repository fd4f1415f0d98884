package com.evtefen.im.v2

/**
 * ```
 * 订阅好友状态
 * 订阅对方uid 的在线状态, 加入全局心跳去扫
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.PresenceSubReq`
 */
public inline fun PresenceSubReq.copy(block: com.evtefen.im.v2.PresenceSubReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.PresenceSubReq =
  com.evtefen.im.v2.PresenceSubReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
