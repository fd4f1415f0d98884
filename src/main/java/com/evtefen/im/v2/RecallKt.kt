/*
 * Builds and edits Recall messages, which name one message by server id within a conversation,
 * along with who acts and when. recall fills a fresh builder. Recall.copy fills toBuilder() of an
 * existing message, so only the fields the block touches change. _build() finishes both. Every Dsl
 * member delegates to the single private builder, so the Dsl holds no state of its own.
 */
package com.evtefen.im.v2

/**
 * ConvRecall 撤回消息。
 *
 */
@kotlin.jvm.JvmName("-initializerecall")
public inline fun recall(block: RecallKt.Dsl.() -> kotlin.Unit): Recall =
  RecallKt.Dsl._create(Recall.newBuilder()).apply { block() }._build()
public object RecallKt {
  // ProtoDslMarker keeps an inner DSL receiver from reaching these setters implicitly, so each
  // assignment targets the nearest block.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Recall.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Recall.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Recall = _builder.build()

    /**
     * <code>uint64 server_msg_id = 1;</code>
     */
    public var serverMsgId: kotlin.Long
      @JvmName("getServerMsgId")
      get() = _builder.getServerMsgId()
      @JvmName("setServerMsgId")
      set(value) {
        // The id is written as an unsigned 64-bit varint but held in a Long, so ids above
        // Long.MAX_VALUE appear negative here.
        _builder.setServerMsgId(value)
      }
    /**
     * <code>uint64 server_msg_id = 1;</code>
     */
    public fun clearServerMsgId() {
      _builder.clearServerMsgId()
    }

    /**
     * <code>.im.v2.ConvType conv_type = 2;</code>
     */
    public var convType: com.evtefen.im.v2.ConvType
      @JvmName("getConvType")
      get() = _builder.getConvType()
      @JvmName("setConvType")
      set(value) {
        // Setting UNRECOGNIZED throws IllegalArgumentException; convTypeValue takes the raw number
        // instead.
        _builder.setConvType(value)
      }
    /**
     * <code>.im.v2.ConvType conv_type = 2;</code>
     */
    public var convTypeValue: kotlin.Int
      @JvmName("getConvTypeValue")
      get() = _builder.getConvTypeValue()
      /**
       * This writes the same field as convType, so whichever of the two setters runs last wins.
       */
      @JvmName("setConvTypeValue")
      set(value) {
        _builder.setConvTypeValue(value)
      }
    /**
     * <code>.im.v2.ConvType conv_type = 2;</code>
     */
    public fun clearConvType() {
      _builder.clearConvType()
    }

    /**
     * <code>string conv_id = 3;</code>
     */
    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        _builder.setConvId(value)
      }
    /**
     * <code>string conv_id = 3;</code>
     */
    public fun clearConvId() {
      _builder.clearConvId()
    }

    /**
     * <code>string operator_uid = 4;</code>
     */
    public var operatorUid: kotlin.String
      @JvmName("getOperatorUid")
      get() = _builder.getOperatorUid()
      @JvmName("setOperatorUid")
      set(value) {
        // The proto3 default is the empty string, which is left off the wire, so an unset operator
        // and an empty one read the same.
        _builder.setOperatorUid(value)
      }
    /**
     * <code>string operator_uid = 4;</code>
     */
    public fun clearOperatorUid() {
      _builder.clearOperatorUid()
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
      // After clearing, timestamp reads 0, which cannot be told apart from never set.
      _builder.clearTimestamp()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun Recall.copy(block: RecallKt.Dsl.() -> kotlin.Unit): Recall =
  RecallKt.Dsl._create(this.toBuilder()).apply { block() }._build()
