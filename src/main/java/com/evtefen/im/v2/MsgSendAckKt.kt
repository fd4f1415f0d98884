/*
 * Lets Kotlin code assemble a MsgSendAck in a receiver block. The Dsl forwards each property get,
 * set and clear to one MsgSendAck.Builder supplied by _create. msgSendAck starts from newBuilder()
 * and copy from toBuilder(), so copy keeps every field the block leaves alone.
 */
package com.evtefen.im.v2

/**
 * Protobuf type `com.evtefen.im.v2.MsgSendAck`
 */
public object MsgSendAckKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.MsgSendAck.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.MsgSendAck.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds an immutable MsgSendAck from the builder's current fields; proto3 has no required
     * fields, so an empty block still yields a message with all defaults.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.MsgSendAck = _builder.build()

    /**
     * `string client_msg_id = 1;`
     */
    public var clientMsgId: kotlin.String
      @JvmName("getClientMsgId")
      get() = _builder.getClientMsgId()
      @JvmName("setClientMsgId")
      set(value) {
        _builder.setClientMsgId(value)
      }
    /**
     * `string client_msg_id = 1;`
     */
    public fun clearClientMsgId() {
      _builder.clearClientMsgId()
    }

    /**
     * `int64 server_msg_id = 2;`
     */
    public var serverMsgId: kotlin.Long
      @JvmName("getServerMsgId")
      get() = _builder.getServerMsgId()
      @JvmName("setServerMsgId")
      set(value) {
        // int64 is signed on the wire, so server-assigned ids round-trip unchanged, negative
        // values included.
        _builder.setServerMsgId(value)
      }
    /**
     * `int64 server_msg_id = 2;`
     */
    public fun clearServerMsgId() {
      _builder.clearServerMsgId()
    }

    /**
     * `int64 server_msg_seq = 3;`
     */
    public var serverMsgSeq: kotlin.Long
      @JvmName("getServerMsgSeq")
      get() = _builder.getServerMsgSeq()
      @JvmName("setServerMsgSeq")
      set(value) {
        _builder.setServerMsgSeq(value)
      }
    /**
     * `int64 server_msg_seq = 3;`
     */
    public fun clearServerMsgSeq() {
      _builder.clearServerMsgSeq()
    }

    /**
     * `uint64 server_timestamp = 4;`
     */
    public var serverTimestamp: kotlin.Long
      @JvmName("getServerTimestamp")
      get() = _builder.getServerTimestamp()
      @JvmName("setServerTimestamp")
      set(value) {
        // uint64 is held in a signed Long, so a timestamp of 2^63 or more reads back negative;
        // java.lang.Long.toUnsignedString shows the unsigned value.
        _builder.setServerTimestamp(value)
      }
    /**
     * `uint64 server_timestamp = 4;`
     */
    public fun clearServerTimestamp() {
      _builder.clearServerTimestamp()
    }

    /**
     * `uint64 acked_frame_seq = 5;`
     */
    public var ackedFrameSeq: kotlin.Long
      @JvmName("getAckedFrameSeq")
      get() = _builder.getAckedFrameSeq()
      @JvmName("setAckedFrameSeq")
      set(value) {
        // Also uint64 in a Long: for example, 18446744073709551615 reads back as -1.
        _builder.setAckedFrameSeq(value)
      }
    /**
     * `uint64 acked_frame_seq = 5;`
     */
    public fun clearAckedFrameSeq() {
      // Resets the field to 0, which proto3 cannot tell apart from a frame sequence that was never
      // set.
      _builder.clearAckedFrameSeq()
    }
  }
}
