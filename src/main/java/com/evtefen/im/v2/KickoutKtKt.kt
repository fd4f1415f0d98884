@file:kotlin.jvm.JvmName("KickoutKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.Kickout.copy(block: com.evtefen.im.v2.KickoutKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Kickout =
  com.evtefen.im.v2.KickoutKt.Dsl._create(this.toBuilder()).apply { block() }._build()
