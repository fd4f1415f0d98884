package com.evtefen.im.v2

/**
 * ```
 * 取消订阅
 * 取消订阅后，服务端从全局心跳集合中移除该uid
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.PresenceUnsubReq`
 */
public inline fun PresenceUnsubReq.copy(block: com.evtefen.im.v2.PresenceUnsubReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.PresenceUnsubReq =
  com.evtefen.im.v2.PresenceUnsubReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
