/*
 * videoMsg builds from an empty builder, so unset fields read as empty strings or 0; copy starts
 * from the receiver via toBuilder and returns a new message.
 */
@file:kotlin.jvm.JvmName("VideoMsgKtKt")

package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializevideoMsg")
public inline fun videoMsg(block: com.evtefen.im.v2.VideoMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.VideoMsg =
  com.evtefen.im.v2.VideoMsgKt.Dsl._create(com.evtefen.im.v2.VideoMsg.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.VideoMsg.copy(block: com.evtefen.im.v2.VideoMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.VideoMsg =
  com.evtefen.im.v2.VideoMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
