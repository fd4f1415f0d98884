/*
 * Builds AudioMsg messages from a Kotlin lambda. audioMsg hands a fresh AudioMsg.Builder to Dsl,
 * runs the block and builds the result once it returns. Each Dsl property passes straight through
 * to that builder's getter and setter, and each clear function restores its field's default. This
 * file shares the AudioMsgKtKt JVM class with the copy helper.
 */
@file:kotlin.jvm.JvmName("AudioMsgKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

@kotlin.jvm.JvmName("_initializeaudioMsg")
inline fun audioMsg(block: com.evtefen.im.v2.AudioMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.AudioMsg =
  com.evtefen.im.v2.AudioMsgKt.Dsl._create(com.evtefen.im.v2.AudioMsg.newBuilder()).apply { block() }._build()
object AudioMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.AudioMsg.Builder
  ) {
    companion object {
      /**
       * Reached only from the inline entry points, which is why it is PublishedApi despite being
       * internal.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.AudioMsg.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once, after the block. The returned message is immutable, so any later write through a
     * leaked Dsl changes only the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.AudioMsg = _builder.build()

    var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.getUrl()
      @JvmName("setUrl")
      set(value) {
        _builder.setUrl(value)
      }
    fun clearUrl() {
      _builder.clearUrl()
    }

    /**
     * <pre>
     *毫秒
     * </pre>
     */
    var durationMs: kotlin.Int
      @JvmName("getDurationMs")
      get() = _builder.getDurationMs()
      @JvmName("setDurationMs")
      set(value) {
        _builder.setDurationMs(value)
      }
    /**
     * <pre>
     *毫秒
     * </pre>
     */
    fun clearDurationMs() {
      _builder.clearDurationMs()
    }

    /**
     * size and durationMs are plain numbers passed through unchanged; no range or sign is checked
     * here.
     */
    var size: kotlin.Long
      @JvmName("getSize")
      get() = _builder.getSize()
      @JvmName("setSize")
      set(value) {
        _builder.setSize(value)
      }
    fun clearSize() {
      _builder.clearSize()
    }

    var mime: kotlin.String
      @JvmName("getMime")
      get() = _builder.getMime()
      @JvmName("setMime")
      set(value) {
        _builder.setMime(value)
      }
    fun clearMime() {
      _builder.clearMime()
    }

    /**
     * The bytes are stored as given. clearWaveform sets the field back to an empty ByteString.
     */
    var waveform: com.google.protobuf.ByteString
      @JvmName("getWaveform")
      get() = _builder.getWaveform()
      @JvmName("setWaveform")
      set(value) {
        _builder.setWaveform(value)
      }
    fun clearWaveform() {
      _builder.clearWaveform()
    }
  }
}
