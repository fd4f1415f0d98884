/*
 * Returns a new BizResult that starts from this message via toBuilder; the receiver stays
 * unchanged and only the block's edits differ.
 */
@file:kotlin.jvm.JvmName("BizResultKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.BizResult.copy(block: com.evtefen.im.v2.BizResultKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.BizResult =
  com.evtefen.im.v2.BizResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
