/*
 * typing starts from an empty builder and copy from the receiver's values; either runs the block
 * on a Dsl, then builds, so the receiver stays unchanged.
 */
@file:kotlin.jvm.JvmName("TypingKtKt")

package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializetyping")
public inline fun typing(block: com.evtefen.im.v2.TypingKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Typing =
  com.evtefen.im.v2.TypingKt.Dsl._create(com.evtefen.im.v2.Typing.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.Typing.copy(block: com.evtefen.im.v2.TypingKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Typing =
  com.evtefen.im.v2.TypingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
