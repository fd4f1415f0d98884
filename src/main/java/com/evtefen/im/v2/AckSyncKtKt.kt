/*
 * Returns a new AckSync that starts from this message's values through toBuilder, leaves the
 * receiver unchanged and applies only the block's edits.
 */
@file:kotlin.jvm.JvmName("AckSyncKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.AckSync.copy(block: com.evtefen.im.v2.AckSyncKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.AckSync =
  com.evtefen.im.v2.AckSyncKt.Dsl._create(this.toBuilder()).apply { block() }._build()
