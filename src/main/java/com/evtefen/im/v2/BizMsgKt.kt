/*
 * Builds BizMsg messages from a Kotlin lambda. bizMsg wraps a fresh BizMsg.Builder in Dsl, runs
 * the caller's block and builds once the block returns. Every property reads and writes the
 * builder directly, so the last assignment to a field wins. The enum fields expose two views of
 * one stored number, and each clear function resets its field to the default. This file joins the
 * copy helper in the BizMsgKtKt JVM class.
 */
@file:kotlin.jvm.JvmName("BizMsgKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * For example, bizMsg { schemaVer = 2; needResult = true } gives a message with those two fields
 * set and every other field at its default, such as empty strings and zero numbers.
 */
@kotlin.jvm.JvmName("_initializebizMsg")
inline fun bizMsg(block: com.evtefen.im.v2.BizMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.BizMsg =
  com.evtefen.im.v2.BizMsgKt.Dsl._create(com.evtefen.im.v2.BizMsg.newBuilder()).apply { block() }._build()
object BizMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.BizMsg.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.BizMsg.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs only after the block, so everything the block set is captured in the message it
     * returns.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.BizMsg = _builder.build()

    /**
     * The string setters take any non-null String, including an empty one, and clearing restores
     * the empty string.
     */
    var source: kotlin.String
      @JvmName("getSource")
      get() = _builder.getSource()
      @JvmName("setSource")
      set(value) {
        _builder.setSource(value)
      }
    fun clearSource() {
      _builder.clearSource()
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

    var schemaVer: kotlin.Int
      @JvmName("getSchemaVer")
      get() = _builder.getSchemaVer()
      @JvmName("setSchemaVer")
      set(value) {
        _builder.setSchemaVer(value)
      }
    fun clearSchemaVer() {
      _builder.clearSchemaVer()
    }

    var payload: com.google.protobuf.ByteString
      @JvmName("getPayload")
      get() = _builder.getPayload()
      @JvmName("setPayload")
      set(value) {
        _builder.setPayload(value)
      }
    fun clearPayload() {
      _builder.clearPayload()
    }

    /**
     * persistence and persistenceValue write the same field. The enum form takes known constants,
     * while the Int form also accepts numbers the enum doesn't list. clearPersistence resets both
     * views to the zero value.
     */
    var persistence: com.evtefen.im.v2.BizMsg.Persistence
      @JvmName("getPersistence")
      get() = _builder.getPersistence()
      @JvmName("setPersistence")
      set(value) {
        _builder.setPersistence(value)
      }
    var persistenceValue: kotlin.Int
      @JvmName("getPersistenceValue")
      get() = _builder.getPersistenceValue()
      @JvmName("setPersistenceValue")
      set(value) {
        _builder.setPersistenceValue(value)
      }
    fun clearPersistence() {
      _builder.clearPersistence()
    }

    /**
     * The mask is stored as a plain Int; no bits are checked or combined here.
     */
    var deviceMask: kotlin.Int
      @JvmName("getDeviceMask")
      get() = _builder.getDeviceMask()
      @JvmName("setDeviceMask")
      set(value) {
        _builder.setDeviceMask(value)
      }
    fun clearDeviceMask() {
      _builder.clearDeviceMask()
    }

    var targetDeviceId: kotlin.String
      @JvmName("getTargetDeviceId")
      get() = _builder.getTargetDeviceId()
      @JvmName("setTargetDeviceId")
      set(value) {
        _builder.setTargetDeviceId(value)
      }
    fun clearTargetDeviceId() {
      _builder.clearTargetDeviceId()
    }

    /**
     * Like persistence, priority and priorityValue are two views of one field, so setting either
     * one replaces what the other reads.
     */
    var priority: com.evtefen.im.v2.BizMsg.Priority
      @JvmName("getPriority")
      get() = _builder.getPriority()
      @JvmName("setPriority")
      set(value) {
        _builder.setPriority(value)
      }
    var priorityValue: kotlin.Int
      @JvmName("getPriorityValue")
      get() = _builder.getPriorityValue()
      @JvmName("setPriorityValue")
      set(value) {
        _builder.setPriorityValue(value)
      }
    fun clearPriority() {
      _builder.clearPriority()
    }

    var ttlMs: kotlin.Int
      @JvmName("getTtlMs")
      get() = _builder.getTtlMs()
      @JvmName("setTtlMs")
      set(value) {
        _builder.setTtlMs(value)
      }
    fun clearTtlMs() {
      _builder.clearTtlMs()
    }

    var needResult: kotlin.Boolean
      @JvmName("getNeedResult")
      get() = _builder.getNeedResult()
      @JvmName("setNeedResult")
      set(value) {
        _builder.setNeedResult(value)
      }
    fun clearNeedResult() {
      _builder.clearNeedResult()
    }

    /**
     * BizResult has fields of the same name, bizRequestId and kind, which are set independently
     * there.
     */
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

    /**
     * serverMsgId, serverTs and serverMsgSeq are separate Long fields; setting one leaves the
     * others unchanged.
     */
    var serverMsgId: kotlin.Long
      @JvmName("getServerMsgId")
      get() = _builder.getServerMsgId()
      @JvmName("setServerMsgId")
      set(value) {
        _builder.setServerMsgId(value)
      }
    fun clearServerMsgId() {
      _builder.clearServerMsgId()
    }

    var serverTs: kotlin.Long
      @JvmName("getServerTs")
      get() = _builder.getServerTs()
      @JvmName("setServerTs")
      set(value) {
        _builder.setServerTs(value)
      }
    fun clearServerTs() {
      _builder.clearServerTs()
    }

    var serverMsgSeq: kotlin.Long
      @JvmName("getServerMsgSeq")
      get() = _builder.getServerMsgSeq()
      @JvmName("setServerMsgSeq")
      set(value) {
        _builder.setServerMsgSeq(value)
      }
    fun clearServerMsgSeq() {
      _builder.clearServerMsgSeq()
    }
  }
}
