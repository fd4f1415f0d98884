package com.evtefen.im.v2

/**
 * ```
 * 离线消息批次
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.OfflineMsgBatch`
 */
public inline fun OfflineMsgBatch.copy(block: com.evtefen.im.v2.OfflineMsgBatchKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.OfflineMsgBatch =
  com.evtefen.im.v2.OfflineMsgBatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
