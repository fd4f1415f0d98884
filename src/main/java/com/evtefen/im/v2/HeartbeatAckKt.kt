/*
 * Builds HeartbeatAck messages through a Kotlin DSL. heartbeatAck starts from a new builder, wraps
 * it in Dsl via _create, runs the caller's block against it, then calls _build. Each property
 * reads and writes straight through to the wrapped builder, so that builder holds all the state
 * for one build. The JvmName and JvmMultifileClass annotations merge this file with
 * HeartbeatAckKtKt.kt, which holds the copy extension, into one JVM facade class.
 */
@file:kotlin.jvm.JvmName("HeartbeatAckKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * The JVM name begins with a hyphen, which Java source cannot spell, so in practice only Kotlin
 * code calls this inline entry point.
 */
@kotlin.jvm.JvmName("-initializeheartbeatAck")
inline fun heartbeatAck(block: HeartbeatAckKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.HeartbeatAck =
  HeartbeatAckKt.Dsl._create(com.evtefen.im.v2.HeartbeatAck.newBuilder()).apply { block() }._build()
public object HeartbeatAckKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.HeartbeatAck.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.HeartbeatAck.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.HeartbeatAck = _builder.build()

    public var serverTime: kotlin.Long
      @JvmName("getServerTime")
      get() = _builder.getServerTime()
      @JvmName("setServerTime")
      set(value) {
        _builder.setServerTime(value)
      }
    public fun clearServerTime() {
      _builder.clearServerTime()
    }

    public var nextIntervalMs: kotlin.Int
      @JvmName("getNextIntervalMs")
      get() = _builder.getNextIntervalMs()
      @JvmName("setNextIntervalMs")
      set(value) {
        _builder.setNextIntervalMs(value)
      }
    public fun clearNextIntervalMs() {
      _builder.clearNextIntervalMs()
    }
  }
}
