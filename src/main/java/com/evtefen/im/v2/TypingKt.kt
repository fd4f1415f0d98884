/*
 * Wraps a Typing builder so conversation type, conversation id, sender uid and the typing flag can
 * be set as properties; each access reads or writes the builder directly and _build produces the
 * message.
 */
package com.evtefen.im.v2

public object TypingKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.Typing.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.Typing.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.Typing = _builder.build()

    public var convType: com.evtefen.im.v2.ConvType
      @JvmName("getConvType")
      get() = _builder.getConvType()
      @JvmName("setConvType")
      set(value) {
        _builder.setConvType(value)
      }
    /**
     * The raw number behind convType, stored in the same field: setting one changes what the other
     * reads, and a number with no ConvType constant reads back through convType as UNRECOGNIZED.
     */
    public var convTypeValue: kotlin.Int
      @JvmName("getConvTypeValue")
      get() = _builder.getConvTypeValue()
      @JvmName("setConvTypeValue")
      set(value) {
        _builder.setConvTypeValue(value)
      }
    /**
     * Resets the shared field, so both convType and convTypeValue return to the number 0.
     */
    public fun clearConvType() {
      _builder.clearConvType()
    }

    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        _builder.setConvId(value)
      }
    public fun clearConvId() {
      _builder.clearConvId()
    }

    public var fromUid: kotlin.String
      @JvmName("getFromUid")
      get() = _builder.getFromUid()
      @JvmName("setFromUid")
      set(value) {
        _builder.setFromUid(value)
      }
    public fun clearFromUid() {
      _builder.clearFromUid()
    }

    public var isTyping: kotlin.Boolean
      @JvmName("getIsTyping")
      get() = _builder.getIsTyping()
      @JvmName("setIsTyping")
      set(value) {
        _builder.setIsTyping(value)
      }
    /**
     * Resets isTyping to false.
     */
    public fun clearIsTyping() {
      _builder.clearIsTyping()
    }
  }
}
