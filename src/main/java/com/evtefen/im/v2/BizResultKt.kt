/*
 * Builds BizResult messages from a Kotlin lambda. bizResult wraps a fresh BizResult.Builder in
 * Dsl, runs the block against it and builds once the block returns. Every property is a direct
 * pass-through to the builder. outcome and outcomeValue share one stored number, and each clear
 * function resets its field to the default. This file and the copy helper merge into the
 * BizResultKtKt JVM class.
 */
@file:kotlin.jvm.JvmName("BizResultKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * For example, bizResult { bizRequestId = "r1"; originMsgId = 42 } gives a message with those two
 * fields set and every other field at its default.
 */
@kotlin.jvm.JvmName("_initializebizResult")
inline fun bizResult(block: com.evtefen.im.v2.BizResultKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.BizResult =
  com.evtefen.im.v2.BizResultKt.Dsl._create(com.evtefen.im.v2.BizResult.newBuilder()).apply { block() }._build()
object BizResultKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.BizResult.Builder
  ) {
    companion object {
      /**
       * The private constructor means Dsl instances come only from this factory, which the inline
       * entry points reach through PublishedApi.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.BizResult.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.BizResult = _builder.build()

    var bizRequestId: kotlin.String
      @JvmName("getBizRequestId")
      get() = _builder.getBizRequestId()
      @JvmName("setBizRequestId")
      set(value) {
        _builder.setBizRequestId(value)
      }
    fun clearBizRequestId() {
      _builder.clearBizRequestId()
    }

    var kind: kotlin.String
      @JvmName("getKind")
      get() = _builder.getKind()
      @JvmName("setKind")
      set(value) {
        _builder.setKind(value)
      }
    fun clearKind() {
      _builder.clearKind()
    }

    var originMsgId: kotlin.Long
      @JvmName("getOriginMsgId")
      get() = _builder.getOriginMsgId()
      @JvmName("setOriginMsgId")
      set(value) {
        _builder.setOriginMsgId(value)
      }
    fun clearOriginMsgId() {
      _builder.clearOriginMsgId()
    }

    /**
     * outcome and outcomeValue write the same field. The Int form accepts numbers the enum lacks,
     * and clearOutcome resets both to zero.
     */
    var outcome: com.evtefen.im.v2.BizResult.Outcome
      @JvmName("getOutcome")
      get() = _builder.getOutcome()
      @JvmName("setOutcome")
      set(value) {
        _builder.setOutcome(value)
      }
    var outcomeValue: kotlin.Int
      @JvmName("getOutcomeValue")
      get() = _builder.getOutcomeValue()
      @JvmName("setOutcomeValue")
      set(value) {
        _builder.setOutcomeValue(value)
      }
    fun clearOutcome() {
      _builder.clearOutcome()
    }

    var detail: kotlin.String
      @JvmName("getDetail")
      get() = _builder.getDetail()
      @JvmName("setDetail")
      set(value) {
        _builder.setDetail(value)
      }
    fun clearDetail() {
      _builder.clearDetail()
    }

    /**
     * The bytes are stored as given. clearResultPayload restores an empty ByteString.
     */
    var resultPayload: com.google.protobuf.ByteString
      @JvmName("getResultPayload")
      get() = _builder.getResultPayload()
      @JvmName("setResultPayload")
      set(value) {
        _builder.setResultPayload(value)
      }
    fun clearResultPayload() {
      _builder.clearResultPayload()
    }
  }
}
