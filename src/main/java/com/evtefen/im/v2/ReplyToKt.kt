/*
 * Builds and edits ReplyTo messages, which describe a quoted message: its ids, sender, type,
 * preview text and time. replyTo starts from an empty builder, and ReplyTo.copy starts from
 * toBuilder() of an existing message. The block then sets fields on the Dsl, each of which
 * forwards to that one builder, and _build() returns the immutable result. Both a server id and a
 * client id are carried, and nothing here checks that either is set or that they agree.
 */
package com.evtefen.im.v2

/**
 * 引用消息
 *
 */
@kotlin.jvm.JvmName("-initializereplyTo")
public inline fun replyTo(block: ReplyToKt.Dsl.() -> kotlin.Unit): ReplyTo =
  ReplyToKt.Dsl._create(ReplyTo.newBuilder()).apply { block() }._build()
/**
 * The object only gives the Dsl a namespace; it holds no state.
 */
public object ReplyToKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ReplyTo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ReplyTo.Builder): Dsl = Dsl(builder)
    }

    /**
     * In both entry points the Dsl is discarded right after _build(), so no later write can reach
     * the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ReplyTo = _builder.build()

    /**
     * <code>uint64 server_msg_id = 1;</code>
     */
    public var serverMsgId: kotlin.Long
      @JvmName("getServerMsgId")
      get() = _builder.getServerMsgId()
      @JvmName("setServerMsgId")
      set(value) {
        // A Long carries the uint64 bits, so ids past Long.MAX_VALUE show up as negative.
        _builder.setServerMsgId(value)
      }
    /**
     * <code>uint64 server_msg_id = 1;</code>
     */
    public fun clearServerMsgId() {
      _builder.clearServerMsgId()
    }

    /**
     * <code>string client_msg_id = 2;</code>
     */
    public var clientMsgId: kotlin.String
      @JvmName("getClientMsgId")
      get() = _builder.getClientMsgId()
      @JvmName("setClientMsgId")
      set(value) {
        _builder.setClientMsgId(value)
      }
    /**
     * <code>string client_msg_id = 2;</code>
     */
    public fun clearClientMsgId() {
      _builder.clearClientMsgId()
    }

    /**
     * <code>string from_uid = 3;</code>
     */
    public var fromUid: kotlin.String
      @JvmName("getFromUid")
      get() = _builder.getFromUid()
      @JvmName("setFromUid")
      set(value) {
        _builder.setFromUid(value)
      }
    /**
     * <code>string from_uid = 3;</code>
     */
    public fun clearFromUid() {
      _builder.clearFromUid()
    }

    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     */
    public var msgType: com.evtefen.im.v2.MsgType
      @JvmName("getMsgType")
      get() = _builder.getMsgType()
      @JvmName("setMsgType")
      set(value) {
        // UNRECOGNIZED cannot be set here; passing it throws IllegalArgumentException.
        _builder.setMsgType(value)
      }
    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     */
    public var msgTypeValue: kotlin.Int
      /**
       * Returns the raw enum number. It stays exact even when msgType reads UNRECOGNIZED because
       * MsgType has no constant for that number.
       */
      @JvmName("getMsgTypeValue")
      get() = _builder.getMsgTypeValue()
      @JvmName("setMsgTypeValue")
      set(value) {
        _builder.setMsgTypeValue(value)
      }
    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     */
    public fun clearMsgType() {
      _builder.clearMsgType()
    }

    /**
     * <code>string preview_text = 5;</code>
     */
    public var previewText: kotlin.String
      @JvmName("getPreviewText")
      get() = _builder.getPreviewText()
      @JvmName("setPreviewText")
      set(value) {
        // Any string is accepted; nothing here trims the preview or limits its length.
        _builder.setPreviewText(value)
      }
    /**
     * <code>string preview_text = 5;</code>
     */
    public fun clearPreviewText() {
      _builder.clearPreviewText()
    }

    /**
     * <code>uint64 timestamp = 6;</code>
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * <code>uint64 timestamp = 6;</code>
     */
    public fun clearTimestamp() {
      // Clearing leaves 0, the same value an unset field reads as.
      _builder.clearTimestamp()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun ReplyTo.copy(block: ReplyToKt.Dsl.() -> kotlin.Unit): ReplyTo =
  ReplyToKt.Dsl._create(this.toBuilder()).apply { block() }._build()
