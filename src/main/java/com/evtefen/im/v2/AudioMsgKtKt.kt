/*
 * Returns a new AudioMsg seeded from this message via toBuilder; the receiver is untouched and
 * only fields set in block differ.
 */
@file:kotlin.jvm.JvmName("AudioMsgKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

@kotlin.jvm.JvmSynthetic
inline fun com.evtefen.im.v2.AudioMsg.copy(block: com.evtefen.im.v2.AudioMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.AudioMsg =
  com.evtefen.im.v2.AudioMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
