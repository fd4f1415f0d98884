/*
 * Wraps a TokenRefreshAck builder so expireAt can be read and written as a Kotlin property; each
 * access goes straight to the builder, and _build produces the message once the block ends.
 */
package com.evtefen.im.v2

public object TokenRefreshAckKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.TokenRefreshAck.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.TokenRefreshAck.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.TokenRefreshAck = _builder.build()

    public var expireAt: kotlin.Long
      @JvmName("getExpireAt")
      get() = _builder.getExpireAt()
      @JvmName("setExpireAt")
      set(value) {
        _builder.setExpireAt(value)
      }
    /**
     * Resets expireAt to 0, the default for a Long field.
     */
    public fun clearExpireAt() {
      _builder.clearExpireAt()
    }
  }
}
