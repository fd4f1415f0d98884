/*
 * textMsg starts from an empty builder and copy starts from the receiver's fields through
 * toBuilder; each runs the block on a Dsl and builds a new message, leaving the receiver
 * unchanged.
 */
@file:kotlin.jvm.JvmName("TextMsgKtKt")

package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializetextMsg")
public inline fun textMsg(block: com.evtefen.im.v2.TextMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.TextMsg =
  com.evtefen.im.v2.TextMsgKt.Dsl._create(com.evtefen.im.v2.TextMsg.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.TextMsg.copy(block: com.evtefen.im.v2.TextMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.TextMsg =
  com.evtefen.im.v2.TextMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
