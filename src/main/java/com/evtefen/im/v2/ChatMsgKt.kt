/*
 * Builds and copies ChatMsg messages with a Kotlin builder block: a Dsl wraps one ChatMsg builder,
 * the caller's block sets fields on it, and build produces the message. The fields cover ids, a
 * sequence number and timestamps as 64-bit Longs, and two enum fields that can each be read or
 * written either as the enum constant or as its raw Int number. They also cover raw content bytes,
 * a string-to-string ext map and an optional nested replyTo message. Each accessor forwards
 * straight to the builder, which holds all the state. The top-level replyToOrNull serves both
 * messages and builders.
 */
package com.evtefen.im.v2

/**
 * Example: chatMsg { convId = "c1"; ext["k"] = "v" } returns a ChatMsg with those two fields set.
 * The leading hyphen in the JVM name keeps Java sources from calling it.
 */
@kotlin.jvm.JvmName("-initializechatMsg")
public inline fun chatMsg(block: com.evtefen.im.v2.ChatMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.ChatMsg =
  com.evtefen.im.v2.ChatMsgKt.Dsl._create(com.evtefen.im.v2.ChatMsg.newBuilder()).apply { block() }._build()

/**
 * Example: msg.copy { serverMsgSeq = 5L } returns a new message equal to msg except that
 * serverMsgSeq is 5, while msg itself keeps its old value.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.ChatMsg.copy(block: com.evtefen.im.v2.ChatMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.ChatMsg =
  com.evtefen.im.v2.ChatMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public object ChatMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.ChatMsg.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.ChatMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.ChatMsg = _builder.build()

    /**
     * <code>string client_msg_id = 1;</code>
     */
    public var clientMsgId: kotlin.String
      @JvmName("getClientMsgId")
      get() = _builder.getClientMsgId()
      @JvmName("setClientMsgId")
      set(value) {
        _builder.setClientMsgId(value)
      }
    /**
     * <code>string client_msg_id = 1;</code>
     */
    public fun clearClientMsgId() {
      _builder.clearClientMsgId()
    }

    /**
     * <code>int64 server_msg_id = 2;</code>
     */
    public var serverMsgId: kotlin.Long
      @JvmName("getServerMsgId")
      get() = _builder.getServerMsgId()
      @JvmName("setServerMsgId")
      set(value) {
        _builder.setServerMsgId(value)
      }
    /**
     * <code>int64 server_msg_id = 2;</code>
     */
    public fun clearServerMsgId() {
      // Int64 fields default to 0L, and clearing returns them to 0L, which cannot be told apart
      // from never setting them.
      _builder.clearServerMsgId()
    }

    /**
     * <code>int64 server_msg_seq = 3;</code>
     */
    public var serverMsgSeq: kotlin.Long
      @JvmName("getServerMsgSeq")
      get() = _builder.getServerMsgSeq()
      @JvmName("setServerMsgSeq")
      set(value) {
        _builder.setServerMsgSeq(value)
      }
    /**
     * <code>int64 server_msg_seq = 3;</code>
     */
    public fun clearServerMsgSeq() {
      _builder.clearServerMsgSeq()
    }

    /**
     * <code>.im.v2.ConvType conv_type = 4;</code>
     */
    public var convType: com.evtefen.im.v2.ConvType
      /**
       * Reads UNRECOGNIZED when the stored number has no constant in ConvType. Passing
       * UNRECOGNIZED to this setter makes the builder throw IllegalArgumentException, so use
       * convTypeValue for such numbers.
       */
      @JvmName("getConvType")
      get() = _builder.getConvType()
      @JvmName("setConvType")
      set(value) {
        _builder.setConvType(value)
      }
    /**
     * <code>.im.v2.ConvType conv_type = 4;</code>
     */
    public var convTypeValue: kotlin.Int
      /**
       * Shares one stored number with convType: setting convTypeValue to a number that ConvType
       * lacks keeps that number for serialization, while convType then reads UNRECOGNIZED.
       */
      @JvmName("getConvTypeValue")
      get() = _builder.getConvTypeValue()
      @JvmName("setConvTypeValue")
      set(value) {
        _builder.setConvTypeValue(value)
      }
    /**
     * <code>.im.v2.ConvType conv_type = 4;</code>
     */
    public fun clearConvType() {
      // Clearing resets both convType and convTypeValue to 0, since they are two views of one
      // number.
      _builder.clearConvType()
    }

    /**
     * <code>string conv_id = 5;</code>
     */
    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        _builder.setConvId(value)
      }
    /**
     * <code>string conv_id = 5;</code>
     */
    public fun clearConvId() {
      _builder.clearConvId()
    }

    /**
     * <code>string from_uid = 6;</code>
     */
    public var fromUid: kotlin.String
      @JvmName("getFromUid")
      get() = _builder.getFromUid()
      @JvmName("setFromUid")
      set(value) {
        _builder.setFromUid(value)
      }
    /**
     * <code>string from_uid = 6;</code>
     */
    public fun clearFromUid() {
      _builder.clearFromUid()
    }

    /**
     * <code>.im.v2.MsgType msg_type = 7;</code>
     */
    public var msgType: com.evtefen.im.v2.MsgType
      /**
       * Follows the same two-view pattern as convType: msgType and msgTypeValue read and write one
       * stored number.
       */
      @JvmName("getMsgType")
      get() = _builder.getMsgType()
      @JvmName("setMsgType")
      set(value) {
        _builder.setMsgType(value)
      }
    /**
     * <code>.im.v2.MsgType msg_type = 7;</code>
     */
    public var msgTypeValue: kotlin.Int
      @JvmName("getMsgTypeValue")
      get() = _builder.getMsgTypeValue()
      @JvmName("setMsgTypeValue")
      set(value) {
        _builder.setMsgTypeValue(value)
      }
    /**
     * <code>.im.v2.MsgType msg_type = 7;</code>
     */
    public fun clearMsgType() {
      _builder.clearMsgType()
    }

    /**
     * <code>bytes content = 8;</code>
     */
    public var content: com.google.protobuf.ByteString
      /**
       * ByteString is immutable, so the stored bytes cannot change after being set, even if the
       * array they were copied from later does.
       */
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <code>bytes content = 8;</code>
     */
    public fun clearContent() {
      // Clearing leaves an empty ByteString, not null.
      _builder.clearContent()
    }

    /**
     * <code>int64 client_timestamp = 9;</code>
     */
    public var clientTimestamp: kotlin.Long
      @JvmName("getClientTimestamp")
      get() = _builder.getClientTimestamp()
      @JvmName("setClientTimestamp")
      set(value) {
        _builder.setClientTimestamp(value)
      }
    /**
     * <code>int64 client_timestamp = 9;</code>
     */
    public fun clearClientTimestamp() {
      _builder.clearClientTimestamp()
    }

    /**
     * <code>int64 server_timestamp = 10;</code>
     */
    public var serverTimestamp: kotlin.Long
      @JvmName("getServerTimestamp")
      get() = _builder.getServerTimestamp()
      @JvmName("setServerTimestamp")
      set(value) {
        _builder.setServerTimestamp(value)
      }
    /**
     * <code>int64 server_timestamp = 10;</code>
     */
    public fun clearServerTimestamp() {
      _builder.clearServerTimestamp()
    }

    /**
     * <code>string from_device_id = 11;</code>
     */
    public var fromDeviceId: kotlin.String
      @JvmName("getFromDeviceId")
      get() = _builder.getFromDeviceId()
      @JvmName("setFromDeviceId")
      set(value) {
        _builder.setFromDeviceId(value)
      }
    /**
     * <code>string from_device_id = 11;</code>
     */
    public fun clearFromDeviceId() {
      _builder.clearFromDeviceId()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ExtProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>map&lt;string, string&gt; ext = 12;</code>
     */
     public val ext: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>
      /**
       * Each read wraps the builder's map at that moment. The wrapper is read-only, and entries
       * change only through put, set, remove, putAll and clear below.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getExtMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getExtMap()
      )
    /**
     * <code>map&lt;string, string&gt; ext = 12;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>
      .put(key: kotlin.String, value: kotlin.String) {
         /**
          * Putting a key that already exists overwrites its value.
          */
         _builder.putExt(key, value)
       }
    /**
     * <code>map&lt;string, string&gt; ext = 12;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setExt")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>
      .set(key: kotlin.String, value: kotlin.String) {
        // Enables ext[key] = value as shorthand for put.
        put(key, value)
      }
    /**
     * <code>map&lt;string, string&gt; ext = 12;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>
      .remove(key: kotlin.String) {
         // Removing a key that is absent leaves the map unchanged.
         _builder.removeExt(key)
       }
    /**
     * <code>map&lt;string, string&gt; ext = 12;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>.putAll(
      map: kotlin.collections.Map<kotlin.String, kotlin.String>
    ) {
       // Adds each entry of map, and for a key already in ext the value from map wins. Example:
       // ext holding a=1, after putAll(mapOf("a" to "2", "b" to "3")), holds a=2 and b=3.
       _builder.putAllExt(map)
     }
    /**
     * <code>map&lt;string, string&gt; ext = 12;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>.clear(
    ) {
       // Removes all entries, leaving an empty map.
       _builder.clearExt()
     }

    /**
     * <code>.im.v2.ReplyTo reply_to = 13;</code>
     */
    public var replyTo: com.evtefen.im.v2.ReplyTo
      /**
       * Returns the ReplyTo default instance, never null, when replyTo is unset; check hasReplyTo
       * or use replyToOrNull to see whether a reply target was given.
       */
      @JvmName("getReplyTo")
      get() = _builder.getReplyTo()
      @JvmName("setReplyTo")
      set(value) {
        _builder.setReplyTo(value)
      }
    /**
     * <code>.im.v2.ReplyTo reply_to = 13;</code>
     */
    public fun clearReplyTo() {
      // Afterwards hasReplyTo is false and replyToOrNull is null.
      _builder.clearReplyTo()
    }
    /**
     * <code>.im.v2.ReplyTo reply_to = 13;</code>
     * @return Whether the replyTo field is set.
     */
    public fun hasReplyTo(): kotlin.Boolean {
      return _builder.hasReplyTo()
    }
    /**
     * Delegates to the top-level ChatMsgOrBuilder extension on the wrapped builder, so it is null
     * exactly when hasReplyTo is false.
     */
    public val ChatMsgKt.Dsl.replyToOrNull: com.evtefen.im.v2.ReplyTo?
      get() = _builder.replyToOrNull
  }
}

/**
 * Turns the has-check and getter pair into one nullable value, so callers can write
 * msg.replyToOrNull?.let { } instead of comparing against a default instance.
 */
public val com.evtefen.im.v2.ChatMsgOrBuilder.replyToOrNull: com.evtefen.im.v2.ReplyTo?
  get() = if (hasReplyTo()) getReplyTo() else null
