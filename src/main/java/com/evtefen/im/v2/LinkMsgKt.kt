/*
 * Builds LinkMsg messages through a Kotlin DSL. linkMsg creates an empty builder, wraps it in Dsl
 * via _create, runs the caller's block to set url, and returns the result of _build. No JvmName or
 * JvmMultifileClass annotation is set here, so the top-level function lands in the default facade
 * class LinkMsgKtKt.
 */
package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializelinkMsg")
inline fun linkMsg(block: LinkMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.LinkMsg =
  LinkMsgKt.Dsl._create(com.evtefen.im.v2.LinkMsg.newBuilder()).apply { block() }._build()
public object LinkMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.LinkMsg.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.LinkMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.LinkMsg = _builder.build()

    public var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.getUrl()
      @JvmName("setUrl")
      set(value) {
        _builder.setUrl(value)
      }
    public fun clearUrl() {
      _builder.clearUrl()
    }
  }
}
