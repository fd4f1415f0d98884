/*
 * Builds and edits Read messages, which report a conversation's read position, through a Kotlin
 * block. read starts from an empty builder, and Read.copy starts from toBuilder() of an existing
 * message. _build() ends both. Conversation type appears twice: as the enum convType and as the
 * raw int convTypeValue. Both are backed by the same field, so setting one replaces the other. The
 * position is also carried twice, by message id and by server seq, and each can be set on its own.
 */
package com.evtefen.im.v2

/**
 * ConvRead 已读上报。
 *
 * last_read_msg_id：读到的最后一条 server_msg_id。
 * last_read_server_seq：读到的 server_seq。
 *
 */
@kotlin.jvm.JvmName("-initializeread")
public inline fun read(block: ReadKt.Dsl.() -> kotlin.Unit): Read =
  ReadKt.Dsl._create(Read.newBuilder()).apply { block() }._build()
public object ReadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Read.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Read.Builder): Dsl = Dsl(builder)
    }

    /**
     * build() finds no required fields to check in a proto3 message, so it does not fail on fields
     * left unset.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Read = _builder.build()

    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     */
    public var convType: com.evtefen.im.v2.ConvType
      @JvmName("getConvType")
      get() = _builder.getConvType()
      @JvmName("setConvType")
      set(value) {
        // The enum setter rejects ConvType.UNRECOGNIZED with IllegalArgumentException. Unknown
        // wire numbers must go through convTypeValue instead.
        _builder.setConvType(value)
      }
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     */
    public var convTypeValue: kotlin.Int
      /**
       * When the stored number has no ConvType constant, convType reads as UNRECOGNIZED, but this
       * getter still returns the raw number, for example 99.
       */
      @JvmName("getConvTypeValue")
      get() = _builder.getConvTypeValue()
      @JvmName("setConvTypeValue")
      set(value) {
        _builder.setConvTypeValue(value)
      }
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     */
    public fun clearConvType() {
      _builder.clearConvType()
    }

    /**
     * <code>string conv_id = 2;</code>
     */
    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        // Kotlin's non-null String type keeps null out. An empty string is the proto3 default and
        // is not written to the wire.
        _builder.setConvId(value)
      }
    /**
     * <code>string conv_id = 2;</code>
     */
    public fun clearConvId() {
      _builder.clearConvId()
    }

    /**
     * <code>uint64 last_read_msg_id = 3;</code>
     */
    public var lastReadMsgId: kotlin.Long
      @JvmName("getLastReadMsgId")
      get() = _builder.getLastReadMsgId()
      @JvmName("setLastReadMsgId")
      set(value) {
        _builder.setLastReadMsgId(value)
      }
    /**
     * <code>uint64 last_read_msg_id = 3;</code>
     */
    public fun clearLastReadMsgId() {
      _builder.clearLastReadMsgId()
    }

    /**
     * <code>uint64 last_read_server_seq = 4;</code>
     */
    public var lastReadServerSeq: kotlin.Long
      @JvmName("getLastReadServerSeq")
      get() = _builder.getLastReadServerSeq()
      @JvmName("setLastReadServerSeq")
      set(value) {
        _builder.setLastReadServerSeq(value)
      }
    /**
     * <code>uint64 last_read_server_seq = 4;</code>
     */
    public fun clearLastReadServerSeq() {
      // Clearing resets the seq to 0, the same value an unset field reads as, so a receiver cannot
      // tell zero from absent.
      _builder.clearLastReadServerSeq()
    }

    /**
     * <code>uint64 timestamp = 5;</code>
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * <code>uint64 timestamp = 5;</code>
     */
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun Read.copy(block: ReadKt.Dsl.() -> kotlin.Unit): Read =
  ReadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
