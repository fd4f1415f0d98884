/*
 * Wraps a TokenRefreshReq builder so the oldToken and newToken strings can be set as properties
 * inside a builder block; writes and clears go straight to the builder, and _build turns its state
 * into the message.
 */
package com.evtefen.im.v2

public object TokenRefreshReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.TokenRefreshReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.TokenRefreshReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.TokenRefreshReq = _builder.build()

    public var oldToken: kotlin.String
      @JvmName("getOldToken")
      get() = _builder.getOldToken()
      @JvmName("setOldToken")
      set(value) {
        _builder.setOldToken(value)
      }
    /**
     * Resets oldToken to the empty string; newToken keeps its value.
     */
    public fun clearOldToken() {
      _builder.clearOldToken()
    }

    public var newToken: kotlin.String
      @JvmName("getNewToken")
      get() = _builder.getNewToken()
      @JvmName("setNewToken")
      set(value) {
        _builder.setNewToken(value)
      }
    /**
     * Resets newToken to the empty string; oldToken keeps its value.
     */
    public fun clearNewToken() {
      _builder.clearNewToken()
    }
  }
}
