/*
 * Builds and edits ReadSync messages, which carry one conversation's read position together with
 * the device it came from and a read time. readSync starts from an empty builder, and
 * ReadSync.copy starts from toBuilder() of an existing message. In both cases the block changes
 * one wrapped builder through the Dsl, and _build() returns the finished message, leaving any
 * source message untouched. The fields overlap with Read, but here field number 4 is lastReadAt
 * and the seq moves to number 6. If bytes of one message were parsed as the other, the seq would
 * land in lastReadAt.
 */
package com.evtefen.im.v2

/**
 * ConvReadSync 已读镜像，用于在其它设备上同步已读状态。
 *
 */
@kotlin.jvm.JvmName("-initializereadSync")
public inline fun readSync(block: ReadSyncKt.Dsl.() -> kotlin.Unit): ReadSync =
  ReadSyncKt.Dsl._create(ReadSync.newBuilder()).apply { block() }._build()
public object ReadSyncKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ReadSync.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ReadSync.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ReadSync = _builder.build()

    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     */
    public var convType: com.evtefen.im.v2.ConvType
      @JvmName("getConvType")
      get() = _builder.getConvType()
      @JvmName("setConvType")
      set(value) {
        // The enum setter throws IllegalArgumentException for ConvType.UNRECOGNIZED, so raw
        // numbers must go through convTypeValue.
        _builder.setConvType(value)
      }
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     */
    public var convTypeValue: kotlin.Int
      @JvmName("getConvTypeValue")
      get() = _builder.getConvTypeValue()
      @JvmName("setConvTypeValue")
      set(value) {
        // This writes the same field as convType. Setting 5 here makes convType read as the
        // constant numbered 5, or as UNRECOGNIZED if there is none.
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
     * <code>uint64 last_read_at = 4;</code>
     */
    public var lastReadAt: kotlin.Long
      @JvmName("getLastReadAt")
      get() = _builder.getLastReadAt()
      @JvmName("setLastReadAt")
      set(value) {
        // The uint64 is held in a signed Long, so a value past Long.MAX_VALUE reads back as
        // negative.
        _builder.setLastReadAt(value)
      }
    /**
     * <code>uint64 last_read_at = 4;</code>
     */
    public fun clearLastReadAt() {
      _builder.clearLastReadAt()
    }

    /**
     * <code>string from_device_id = 5;</code>
     */
    public var fromDeviceId: kotlin.String
      @JvmName("getFromDeviceId")
      get() = _builder.getFromDeviceId()
      @JvmName("setFromDeviceId")
      set(value) {
        // The empty string is the proto3 default and is left off the wire, so an empty device id
        // and an unset one look the same to a receiver.
        _builder.setFromDeviceId(value)
      }
    /**
     * <code>string from_device_id = 5;</code>
     */
    public fun clearFromDeviceId() {
      _builder.clearFromDeviceId()
    }

    /**
     * <code>uint64 last_read_server_seq = 6;</code>
     */
    public var lastReadServerSeq: kotlin.Long
      @JvmName("getLastReadServerSeq")
      get() = _builder.getLastReadServerSeq()
      @JvmName("setLastReadServerSeq")
      set(value) {
        _builder.setLastReadServerSeq(value)
      }
    /**
     * <code>uint64 last_read_server_seq = 6;</code>
     */
    public fun clearLastReadServerSeq() {
      // This resets the seq to 0, not to an earlier value. A copy whose block calls
      // clearLastReadServerSeq yields a message whose seq reads as 0.
      _builder.clearLastReadServerSeq()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun ReadSync.copy(block: ReadSyncKt.Dsl.() -> kotlin.Unit): ReadSync =
  ReadSyncKt.Dsl._create(this.toBuilder()).apply { block() }._build()
