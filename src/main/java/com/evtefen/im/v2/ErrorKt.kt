/*
 * Kotlin DSL wrapper around the Error protobuf builder. Each property getter or setter reads or
 * writes the wrapped builder directly, and _build produces the immutable message from whatever was
 * set. The 64-bit unsigned fields are exposed as ULong but stored in the builder's signed Long,
 * converted bit for bit in both directions. The ext map is a live view over the builder's string
 * map. The put, set, remove, putAll and clear extensions mutate the builder through that view.
 */
package com.evtefen.im.v2

import com.google.protobuf.kotlin.DslProxy

public object ErrorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.Error.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so this is the only way to obtain a Dsl. The caller supplies,
       * and keeps sharing, the builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.Error.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the current builder state, so setters called after one _build show up in the
     * next.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.Error = _builder.build()

    /**
     * ErrCode.code is UInt, so it goes through toInt() to be stored here, and back through
     * toUInt() before ErrCode.of.
     */
    public var code: kotlin.Int
      @JvmName("getCode")
      get() = _builder.code
      @JvmName("setCode")
      set(value) {
        _builder.code = value
      }
    public fun clearCode() {
      _builder.clearCode()
    }

    public var reason: kotlin.String
      @JvmName("getReason")
      get() = _builder.reason
      @JvmName("setReason")
      set(value) {
        _builder.reason = value
      }
    public fun clearReason() {
      _builder.clearReason()
    }

    /**
     * ULong is mapped to Long without changing bits. ULong.MAX_VALUE is stored as -1L and read
     * back as ULong.MAX_VALUE.
     */
    public var refFrameSeq: kotlin.ULong
      @JvmName("getRefFrameSeq")
      get() = _builder.refFrameSeq.toULong()
      @JvmName("setRefFrameSeq")
      set(value) {
        _builder.refFrameSeq = value.toLong()
      }
    public fun clearRefFrameSeq() {
      _builder.clearRefFrameSeq()
    }

    public var refClientMsgId: kotlin.String
      @JvmName("getRefClientMsgId")
      get() = _builder.refClientMsgId
      @JvmName("setRefClientMsgId")
      set(value) {
        _builder.refClientMsgId = value
      }
    public fun clearRefClientMsgId() {
      _builder.clearRefClientMsgId()
    }

    /**
     * Set independently here; nothing in this wrapper copies ErrCode.retryable into it.
     */
    public var retryable: kotlin.Boolean
      @JvmName("getRetryable")
      get() = _builder.retryable
      @JvmName("setRetryable")
      set(value) {
        _builder.retryable = value
      }
    public fun clearRetryable() {
      _builder.clearRetryable()
    }

    /**
     * 退避建议 ms (可重试时)
     */
    public var retryAfterMs: kotlin.ULong
      @JvmName("getRetryAfterMs")
      get() = _builder.retryAfterMs.toULong()
      @JvmName("setRetryAfterMs")
      set(value) {
        _builder.retryAfterMs = value.toLong()
      }
    /**
     * 退避建议 ms (可重试时)
     */
    public fun clearRetryAfterMs() {
      _builder.clearRetryAfterMs()
    }

    /**
     * 附加上下文
     */
     public val extMap: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getExtMap()
      )
    /**
     * 附加上下文
     */
    @JvmName("putExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>.put(key: kotlin.String, value: kotlin.String) {
       _builder.putExt(key, value)
    }
    /**
     * 附加上下文
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setExt")
    public operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>.set(key: kotlin.String, value: kotlin.String) {
       // Lets callers write extMap["k"] = "v" by routing the operator to put.
       put(key, value)
    }
    /**
     * 附加上下文
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>.remove(key: kotlin.String) {
       _builder.removeExt(key)
    }

    /**
     * 附加上下文
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
      _builder.putAllExt(map)
    }
    /**
     * 附加上下文
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearExt")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtProxy>.clear() {
      _builder.clearExt()
    }

    // 仅用作 ext 映射 DslMap 的类型标记
    public class ExtProxy private constructor() : DslProxy()
  }
}
