@file:kotlin.jvm.JvmName("KickoutKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * Builds a fresh Kickout; fields not assigned in the block keep their defaults.
 */
@kotlin.jvm.JvmName("-initializekickout")
inline fun kickout(block: KickoutKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Kickout =
  KickoutKt.Dsl._create(com.evtefen.im.v2.Kickout.newBuilder()).apply { block() }._build()
public object KickoutKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.Kickout.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.Kickout.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.Kickout = _builder.build()

    /**
     * Gateway-side close reason code of the closed business WebSocket.
     */
    public var reasonCode: kotlin.Int
      /**
       * The DSL offers no presence check, so an unset code reads as 0, the same as an explicit 0.
       */
      @JvmName("getReasonCode")
      get() = _builder.getReasonCode()
      @JvmName("setReasonCode")
      set(value) {
        _builder.setReasonCode(value)
      }
    /**
     * Gateway-side close reason code of the closed business WebSocket.
     */
    public fun clearReasonCode() {
      _builder.clearReasonCode()
    }

    /**
     * Gateway-side close reason string of the closed business WebSocket.
     */
    public var reasonMsg: kotlin.String
      /**
       * Unset or cleared, this reads as an empty string.
       */
      @JvmName("getReasonMsg")
      get() = _builder.getReasonMsg()
      @JvmName("setReasonMsg")
      set(value) {
        _builder.setReasonMsg(value)
      }
    /**
     * Gateway-side close reason string of the closed business WebSocket.
     */
    public fun clearReasonMsg() {
      _builder.clearReasonMsg()
    }

    /**
     * Whether the Gateway advises the SDK that it may reconnect over the business WebSocket after this close.
     */
    public var reconnectAdvised: kotlin.Boolean
      /**
       * Unset or cleared, this reads false, matching an explicit "do not reconnect".
       */
      @JvmName("getReconnectAdvised")
      get() = _builder.getReconnectAdvised()
      @JvmName("setReconnectAdvised")
      set(value) {
        _builder.setReconnectAdvised(value)
      }
    /**
     * Whether the Gateway advises the SDK that it may reconnect over the business WebSocket after this close.
     */
    public fun clearReconnectAdvised() {
      _builder.clearReconnectAdvised()
    }
  }
}
