/*
 * Builds and edits ResumeDone messages, which carry a single seq. resumeDone starts from an empty
 * builder, ResumeDone.copy starts from toBuilder() of an existing message, and _build() returns
 * the result.
 */
package com.evtefen.im.v2

/**
 * ConvSync Resume 完成通知。
 *
 * final_server_seq：补推结束时的最新 server_seq。
 *
 */
@kotlin.jvm.JvmName("-initializeresumeDone")
public inline fun resumeDone(block: ResumeDoneKt.Dsl.() -> kotlin.Unit): ResumeDone =
  ResumeDoneKt.Dsl._create(ResumeDone.newBuilder()).apply { block() }._build()
public object ResumeDoneKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ResumeDone.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ResumeDone.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ResumeDone = _builder.build()

    /**
     * <code>uint64 final_server_seq = 1;</code>
     */
    public var finalServerSeq: kotlin.Long
      @JvmName("getFinalServerSeq")
      get() = _builder.getFinalServerSeq()
      @JvmName("setFinalServerSeq")
      set(value) {
        // The uint64 is held in a signed Long, so a seq of 2^63 reads back as Long.MIN_VALUE,
        // -9223372036854775808.
        _builder.setFinalServerSeq(value)
      }
    /**
     * <code>uint64 final_server_seq = 1;</code>
     */
    public fun clearFinalServerSeq() {
      // Clearing resets the seq to 0, which proto3 omits from the wire, so a receiver sees the
      // same as a field never set.
      _builder.clearFinalServerSeq()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun ResumeDone.copy(block: ResumeDoneKt.Dsl.() -> kotlin.Unit): ResumeDone =
  ResumeDoneKt.Dsl._create(this.toBuilder()).apply { block() }._build()
