package com.evtefen.im.v2

/**
 * Returns a copy of this message modified with the given [block].
 * @param block A lambda to modify a [com.evtefen.im.v2.FileMsgKt.Dsl]
 */
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.evtefen.im.v2.FileMsg.copy(block: com.evtefen.im.v2.FileMsgKt.Dsl.() -> Unit): com.evtefen.im.v2.FileMsg {
  // Works on toBuilder(), so the receiver is left as it was; only the returned message reflects
  // the block.
  return com.evtefen.im.v2.FileMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}
