/*
 * Builds Heartbeat messages through a Kotlin DSL. heartbeat creates a new builder and Dsl._create
 * wraps it. The caller's block then sets clientTime through the wrapper, and _build returns the
 * finished message. The JvmName and JvmMultifileClass pair joins this file and HeartbeatKtKt.kt
 * into one JVM facade.
 */
@file:kotlin.jvm.JvmName("HeartbeatKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

@kotlin.jvm.JvmName("-initializeheartbeat")
inline fun heartbeat(block: HeartbeatKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Heartbeat =
  HeartbeatKt.Dsl._create(com.evtefen.im.v2.Heartbeat.newBuilder()).apply { block() }._build()
public object HeartbeatKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.Heartbeat.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.Heartbeat.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.Heartbeat = _builder.build()

    /**
     * Both get and set go straight to the wrapped builder, and the Dsl keeps no copy of the value.
     */
    public var clientTime: kotlin.Long
      @JvmName("getClientTime")
      get() = _builder.getClientTime()
      @JvmName("setClientTime")
      set(value) {
        _builder.setClientTime(value)
      }
    public fun clearClientTime() {
      _builder.clearClientTime()
    }
  }
}
