package com.evtefen.im.v2

/**
 * ```
 * 取消订阅
 * 取消订阅后，服务端从全局心跳集合中移除该uid
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.PresenceUnsubReq`
 */
@kotlin.jvm.JvmName("-initializepresenceUnsubReq")
public inline fun presenceUnsubReq(block: com.evtefen.im.v2.PresenceUnsubReqKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.PresenceUnsubReq =
  com.evtefen.im.v2.PresenceUnsubReqKt.Dsl._create(com.evtefen.im.v2.PresenceUnsubReq.newBuilder()).apply { block() }._build()
/**
 * This is the DSL for PresenceUnsubReq. It carries only uids and has no ttl.
 */
public object PresenceUnsubReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.PresenceUnsubReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.PresenceUnsubReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.PresenceUnsubReq = _builder.build()

    /**
     * `repeated string uids = 1;`
     */
     public val uids: com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>
      /**
       * Read from the builder on each access, so it reflects uids added earlier in the block.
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
      // An empty Iterable adds nothing, which can leave a request that names no uid.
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
      // index must be below the current size of uids. set replaces an element and never appends.
      _builder.setUids(index, value)
    }
    /**
     * `repeated string uids = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUids")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UidsProxy>.clear() {
      // Removes every uid from the request being built, not from any server-side set.
      _builder.clearUids()
    }


    /**
     * This type is distinct from PresenceSubReqKt.UidsProxy, so the uids lists of the two messages
     * take different extensions.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class UidsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
