/*
 * Builds and edits PullOfflineReq messages through a Kotlin block. pullOfflineReq starts from an
 * empty builder. PullOfflineReq.copy starts from toBuilder() of an existing message, so the
 * original is left unchanged. In both cases the block runs against the Dsl, and _build() returns
 * the finished message. Every Dsl property reads and writes straight through to the one wrapped
 * builder, so a value set later in the block overwrites an earlier one.
 */
package com.evtefen.im.v2

/**
 * ConvMsg 拉离线消息。
 *
 * - from_server_seq：从哪个 seq 之后开始。
 * - limit：单次最大条数。
 * - cursor：翻页用的游标字节。
 *
 */
@kotlin.jvm.JvmName("-initializepullOfflineReq")
public inline fun pullOfflineReq(block: PullOfflineReqKt.Dsl.() -> kotlin.Unit): PullOfflineReq =
  PullOfflineReqKt.Dsl._create(PullOfflineReq.newBuilder()).apply { block() }._build()
public object PullOfflineReqKt {
  // ProtoDslMarker stops a nested message block from setting these fields by accident through the
  // implicit outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: PullOfflineReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: PullOfflineReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): PullOfflineReq = _builder.build()

    /**
     * <code>uint64 from_server_seq = 1;</code>
     */
    public var fromServerSeq: kotlin.Long
      @JvmName("getFromServerSeq")
      get() = _builder.getFromServerSeq()
      @JvmName("setFromServerSeq")
      set(value) {
        // The uint64 is held in a signed Long, so a seq above Long.MAX_VALUE reads back as
        // negative. Compare such values with java.lang.Long.compareUnsigned rather than with <.
        _builder.setFromServerSeq(value)
      }
    /**
     * <code>uint64 from_server_seq = 1;</code>
     */
    public fun clearFromServerSeq() {
      _builder.clearFromServerSeq()
    }

    /**
     * <code>uint32 limit = 2;</code>
     */
    public var limit: kotlin.Int
      @JvmName("getLimit")
      get() = _builder.getLimit()
      @JvmName("setLimit")
      set(value) {
        // The uint32 is held in an Int, so a limit of 3000000000 reads back as -1294967296.
        _builder.setLimit(value)
      }
    /**
     * <code>uint32 limit = 2;</code>
     */
    public fun clearLimit() {
      _builder.clearLimit()
    }

    /**
     * <code>bytes cursor = 3;</code>
     */
    public var cursor: com.google.protobuf.ByteString
      @JvmName("getCursor")
      get() = _builder.getCursor()
      @JvmName("setCursor")
      set(value) {
        _builder.setCursor(value)
      }
    /**
     * <code>bytes cursor = 3;</code>
     */
    public fun clearCursor() {
      // Clearing sets cursor back to ByteString.EMPTY, which proto3 leaves off the wire.
      _builder.clearCursor()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun PullOfflineReq.copy(block: PullOfflineReqKt.Dsl.() -> kotlin.Unit): PullOfflineReq =
  PullOfflineReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
