/*
 * Wraps a VideoMsg builder so the video's url, thumbnail url, width, height, duration, size and
 * mime string can be set as properties; each access goes straight to the builder and _build turns
 * its current state into the message.
 */
package com.evtefen.im.v2

public object VideoMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.VideoMsg.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.VideoMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.VideoMsg = _builder.build()

    public var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.getUrl()
      @JvmName("setUrl")
      set(value) {
        _builder.setUrl(value)
      }
    /**
     * Clearing resets a string field to empty and a number field to 0; the other fields keep their
     * values.
     */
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
     * width and height are passed to the builder as given, so 0 and negative values are accepted
     * here.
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

    /**
     * An Int, so the largest duration it can hold is 2,147,483,647 ms, about 24.8 days.
     */
    public var durationMs: kotlin.Int
      @JvmName("getDurationMs")
      get() = _builder.getDurationMs()
      @JvmName("setDurationMs")
      set(value) {
        _builder.setDurationMs(value)
      }
    public fun clearDurationMs() {
      _builder.clearDurationMs()
    }

    /**
     * A Long, unlike the Int width, height and durationMs.
     */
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
