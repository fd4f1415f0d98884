/*
 * Kotlin DSL for building FileMsg protobuf messages. fileMsg creates a fresh builder, wraps it in
 * a Dsl and runs the caller's block against it. It then builds the message. Properties forward
 * straight to the builder, so fields the block leaves alone keep protobuf defaults.
 */
package com.evtefen.im.v2

/**
 * Each call starts from a new builder, so nothing carries over between calls.
 */
@kotlin.jvm.JvmName("-initializefileMsg")
public inline fun fileMsg(block: com.evtefen.im.v2.FileMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.FileMsg =
  com.evtefen.im.v2.FileMsgKt.Dsl._create(com.evtefen.im.v2.FileMsg.newBuilder()).apply { block() }._build()

public object FileMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.FileMsg.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.FileMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.FileMsg = _builder.build()

    public var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.url
      @JvmName("setUrl")
      set(value) {
        _builder.url = value
      }
    public fun clearUrl() {
      _builder.clearUrl()
    }

    public var filename: kotlin.String
      @JvmName("getFilename")
      get() = _builder.filename
      @JvmName("setFilename")
      set(value) {
        _builder.filename = value
      }
    public fun clearFilename() {
      _builder.clearFilename()
    }

    /**
     * Sizes above Long.MAX_VALUE are stored as negative Longs and read back intact as ULong.
     */
    public var size: kotlin.ULong
      @JvmName("getSize")
      get() = _builder.size.toULong()
      @JvmName("setSize")
      set(value) {
        _builder.size = value.toLong()
      }
    public fun clearSize() {
      _builder.clearSize()
    }

    public var mime: kotlin.String
      @JvmName("getMime")
      get() = _builder.mime
      @JvmName("setMime")
      set(value) {
        _builder.mime = value
      }
    public fun clearMime() {
      _builder.clearMime()
    }
  }
}
