package com.evtefen.im.v2

/**
 * Constructs a [Mention] using the given initializer function.
 *
 * DSL usage
 *
 * ```
 * val mention = mention {
 * // add values to the builder
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializemention")
public inline fun mention(block: com.evtefen.im.v2.MentionKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Mention =
  com.evtefen.im.v2.MentionKt.Dsl._create(com.evtefen.im.v2.Mention.newBuilder()).apply { block() }._build()
/**
 * ```
 * val mention = com.evtefen.im.v2.copy {
 * // set fields
 * }
 * ```
 */
public inline fun com.evtefen.im.v2.Mention.copy(block: com.evtefen.im.v2.MentionKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Mention =
  com.evtefen.im.v2.MentionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
