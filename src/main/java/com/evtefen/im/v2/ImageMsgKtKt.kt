@file:kotlin.jvm.JvmName("ImageMsgKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.ImageMsg.copy(block: com.evtefen.im.v2.ImageMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.ImageMsg =
  com.evtefen.im.v2.ImageMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
