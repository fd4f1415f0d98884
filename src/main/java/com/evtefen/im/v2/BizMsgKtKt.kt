/*
 * Returns a new BizMsg seeded from this message's values; the receiver is unchanged and only
 * block's edits differ.
 */
@file:kotlin.jvm.JvmName("BizMsgKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.BizMsg.copy(block: com.evtefen.im.v2.BizMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.BizMsg =
  com.evtefen.im.v2.BizMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
