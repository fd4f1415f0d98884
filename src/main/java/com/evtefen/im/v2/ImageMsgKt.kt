/*
 * Builds ImageMsg messages through a Kotlin DSL that wraps one ImageMsg.Builder. imageMsg starts
 * from an empty builder, the caller's block assigns url, thumbUrl, width, height, size and mime,
 * and _build turns the builder into the message. Every getter and setter delegates to the builder,
 * so a value read inside the block reflects any earlier assignment in that block. The copy
 * extension in ImageMsgKtKt.kt reuses the same Dsl but seeds it with toBuilder() of an existing
 * message.
 */
@file:kotlin.jvm.JvmName("ImageMsgKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializeimageMsg")
inline fun imageMsg(block: ImageMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.ImageMsg =
  ImageMsgKt.Dsl._create(com.evtefen.im.v2.ImageMsg.newBuilder()).apply { block() }._build()
public object ImageMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.ImageMsg.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.ImageMsg.Builder): Dsl = Dsl(builder)
    }

    /**
     * imageMsg and copy call this only after the caller's block returns, so the message carries
     * every assignment made in the block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.ImageMsg = _builder.build()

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

    public var thumbUrl: kotlin.String
      @JvmName("getThumbUrl")
      get() = _builder.getThumbUrl()
      @JvmName("setThumbUrl")
      set(value) {
        _builder.setThumbUrl(value)
      }
    public fun clearThumbUrl() {
      _builder.clearThumbUrl()
    }

    /**
     * This wrapper applies no range check to width, height or size, and it passes any Int or Long
     * on to the builder as given.
     */
    public var width: kotlin.Int
      @JvmName("getWidth")
      get() = _builder.getWidth()
      @JvmName("setWidth")
      set(value) {
        _builder.setWidth(value)
      }
    public fun clearWidth() {
      _builder.clearWidth()
    }

    public var height: kotlin.Int
      @JvmName("getHeight")
      get() = _builder.getHeight()
      @JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }
    public fun clearHeight() {
      _builder.clearHeight()
    }

    public var size: kotlin.Long
      @JvmName("getSize")
      get() = _builder.getSize()
      @JvmName("setSize")
      set(value) {
        _builder.setSize(value)
      }
    public fun clearSize() {
      _builder.clearSize()
    }

    public var mime: kotlin.String
      @JvmName("getMime")
      get() = _builder.getMime()
      @JvmName("setMime")
      set(value) {
        _builder.setMime(value)
      }
    public fun clearMime() {
      _builder.clearMime()
    }
  }
}
