/*
 * Builds and edits Presence messages through a Kotlin DSL. The presence function creates a fresh
 * Presence.Builder, wraps it in Dsl through _create, runs the caller's block on it and then calls
 * _build. Every property reads and writes straight through the single wrapped builder, so all
 * assignments in one block add up on the same state. status and statusValue both write field 2, so
 * whichever is assigned last wins.
 */
package com.evtefen.im.v2

/**
 * ```
 * 在线状态变化事件, 服务端主动推给相关客户端
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.Presence`
 */
@kotlin.jvm.JvmName("-initializepresence")
public inline fun presence(block: com.evtefen.im.v2.PresenceKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.Presence =
  com.evtefen.im.v2.PresenceKt.Dsl._create(com.evtefen.im.v2.Presence.newBuilder()).apply { block() }._build()
public object PresenceKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.Presence.Builder
  ) {
    /**
     * _create is PublishedApi so that the inline presence and copy functions can reach it from
     * callers' code while the constructor stays private.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.Presence.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs only after the block has returned, so the built message holds every field set inside
     * that block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.Presence = _builder.build()

    /**
     * `string uid = 1;`
     */
    public var uid: kotlin.String
      @JvmName("getUid")
      get() = _builder.getUid()
      @JvmName("setUid")
      set(value) {
        _builder.setUid(value)
      }
    /**
     * `string uid = 1;`
     */
    public fun clearUid() {
      _builder.clearUid()
    }

    /**
     * `.im.v2.PresenceStatus status = 2;`
     */
    public var status: com.evtefen.im.v2.PresenceStatus
      /**
       * If the stored number has no matching PresenceStatus constant, the getter returns
       * UNRECOGNIZED; statusValue still gives the raw number.
       */
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    /**
     * `.im.v2.PresenceStatus status = 2;`
     */
    public var statusValue: kotlin.Int
      @JvmName("getStatusValue")
      get() = _builder.getStatusValue()
      @JvmName("setStatusValue")
      set(value) {
        _builder.setStatusValue(value)
      }
    /**
     * `.im.v2.PresenceStatus status = 2;`
     */
    public fun clearStatus() {
      _builder.clearStatus()
    }

    /**
     * ```
     * unix 时间戳
     * ```
     *
     * `int64 timestamp = 3;`
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * ```
     * unix 时间戳
     * ```
     *
     * `int64 timestamp = 3;`
     */
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

  }
}
