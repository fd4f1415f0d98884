package com.evtefen.im.v2

/**
 * ```
 * 订阅好友状态
 * 订阅对方uid 的在线状态, 加入全局心跳去扫
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.PresenceSubReq`
 */
@kotlin.jvm.JvmName("-initializepresenceSubReq")
public inline fun presenceSubReq(block: com.evtefen.im.v2.PresenceSubReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.PresenceSubReq =
  com.evtefen.im.v2.PresenceSubReqKt.Dsl._create(com.evtefen.im.v2.PresenceSubReq.newBuilder()).apply { block() }._build()
public object PresenceSubReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.PresenceSubReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.PresenceSubReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.PresenceSubReq = _builder.build()

    /**
     * `repeated string uids = 1;`
     */
     public val uids: com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>
      /**
       * Read from the builder on each access. Duplicates are not removed, so a uid added twice is
       * sent twice.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUidsList()
      )
    /**
     * `repeated string uids = 1;`
     * @param value The uids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUids")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>.add(value: kotlin.String) {
      // Appends in order. Empty or repeated uids are not checked here.
      _builder.addUids(value)
    }
    /**
     * `repeated string uids = 1;`
     * @param value The uids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUids")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * `repeated string uids = 1;`
     * @param values The uids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUids")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllUids(values)
    }
    /**
     * `repeated string uids = 1;`
     * @param values The uids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUids")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string uids = 1;`
     * @param index The index to set the value at.
     * @param value The uids to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUids")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // index must be below the current number of uids, otherwise the list throws
      // IndexOutOfBoundsException.
      _builder.setUids(index, value)
    }
    /**
     * `repeated string uids = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUids")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>.clear() {
      // Empties only the uid list. ttlSeconds keeps its value.
      _builder.clearUids()
    }


    /**
     * ```
     * 订阅超时（秒）, 每次请求重置定时器，到期客户端須重新订阅, 0 表示永久订阅, 服务端可以限制最大的ttl
     * ```
     *
     * `int32 ttl_seconds = 2;`
     */
    public var ttlSeconds: kotlin.Int
      @JvmName("getTtlSeconds")
      get() = _builder.getTtlSeconds()
      @JvmName("setTtlSeconds")
      set(value) {
        // 0 means a permanent subscription. Any other value is a timeout in seconds that restarts
        // on each request and that the server may cap.
        _builder.setTtlSeconds(value)
      }
    /**
     * ```
     * 订阅超时（秒）, 每次请求重置定时器，到期客户端須重新订阅, 0 表示永久订阅, 服务端可以限制最大的ttl
     * ```
     *
     * `int32 ttl_seconds = 2;`
     */
    public fun clearTtlSeconds() {
      // Resets to 0. Per the field comment, that means a permanent subscription, not no
      // subscription.
      _builder.clearTtlSeconds()
    }

    /**
     * This is a marker type only and is never created. It binds the extensions above to this
     * message's uids list.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class UidsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
