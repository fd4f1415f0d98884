package com.evtefen.im.v2

/**
 * ```
 * 离线消息批次
 * ```
 *
 * Protobuf type `com.evtefen.im.v2.OfflineMsgBatch`
 */
@kotlin.jvm.JvmName("-initializeofflineMsgBatch")
public inline fun offlineMsgBatch(block: com.evtefen.im.v2.OfflineMsgBatchKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.OfflineMsgBatch =
  com.evtefen.im.v2.OfflineMsgBatchKt.Dsl._create(com.evtefen.im.v2.OfflineMsgBatch.newBuilder()).apply { block() }._build()
/**
 * Holds the Kotlin builder DSL for OfflineMsgBatch. The top-level offlineMsgBatch and copy
 * functions hand it a builder, run the block, then call _build.
 */
public object OfflineMsgBatchKt {
  // Each Dsl owns one builder for its whole life. Every property and list call below writes
  // straight through to it, so changes apply in the order they are made in the block.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.OfflineMsgBatch.Builder
  ) {
    /**
     * _create and _build are PublishedApi so the public inline functions can still reach them
     * after inlining, while they stay hidden from other callers.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.OfflineMsgBatch.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.OfflineMsgBatch = _builder.build()

    /**
     * `repeated .im.v2.ChatMsg msgs = 1;`
     */
     public val msgs: com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.ChatMsg, MsgsProxy>
      /**
       * A new DslList is read from the builder on every access, so it reflects every change made
       * earlier in the block.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMsgsList()
        )
    /**
     * `repeated .im.v2.ChatMsg msgs = 1;`
     * @param value The msgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMsgs")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.ChatMsg, MsgsProxy>.add(value: com.evtefen.im.v2.ChatMsg) {
      // Appends at the end. The built message keeps the order in which elements were added.
      _builder.addMsgs(value)
    }
    /**
     * `repeated .im.v2.ChatMsg msgs = 1;`
     * @param value The msgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMsgs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.ChatMsg, MsgsProxy>.plusAssign(value: com.evtefen.im.v2.ChatMsg) {
      // Only forwards, so `msgs += x` and `msgs.add(x)` behave the same.
      add(value)
    }
    /**
     * `repeated .im.v2.ChatMsg msgs = 1;`
     * @param values The msgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMsgs")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.ChatMsg, MsgsProxy>.addAll(values: kotlin.collections.Iterable<com.evtefen.im.v2.ChatMsg>) {
      // Appends every element in iteration order. An empty Iterable leaves msgs unchanged.
      _builder.addAllMsgs(values)
    }
    /**
     * `repeated .im.v2.ChatMsg msgs = 1;`
     * @param values The msgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMsgs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.ChatMsg, MsgsProxy>.plusAssign(values: kotlin.collections.Iterable<com.evtefen.im.v2.ChatMsg>) {
      addAll(values)
    }
    /**
     * `repeated .im.v2.ChatMsg msgs = 1;`
     * @param index The index to set the value at.
     * @param value The msgs to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMsgs")
    public operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.ChatMsg, MsgsProxy>.set(index: kotlin.Int, value: com.evtefen.im.v2.ChatMsg) {
      // index must be below the current size of msgs, otherwise the list throws
      // IndexOutOfBoundsException. set replaces an element and never appends.
      _builder.setMsgs(index, value)
    }
    /**
     * `repeated .im.v2.ChatMsg msgs = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMsgs")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.ChatMsg, MsgsProxy>.clear() {
      // Empties only msgs. bizMsgs and the scalar fields keep their values.
      _builder.clearMsgs()
    }


    /**
     * `bytes next_cursor = 2;`
     */
    public var nextCursor: com.google.protobuf.ByteString
      @JvmName("getNextCursor")
      get() = _builder.getNextCursor()
      @JvmName("setNextCursor")
      set(value) {
        // If nextCursor is never set or is cleared, it reads as an empty ByteString, never null.
        _builder.setNextCursor(value)
      }
    /**
     * `bytes next_cursor = 2;`
     */
    public fun clearNextCursor() {
      _builder.clearNextCursor()
    }

    /**
     * ```
     * 分页锚点
     * ```
     *
     * `uint64 max_server_seq = 3;`
     */
    public var maxServerSeq: kotlin.Long
      /**
       * The field is uint64 on the wire but a signed Long here. Values above Long.MAX_VALUE read
       * as negative, so compare them with unsigned operations such as toULong().
       */
      @JvmName("getMaxServerSeq")
      get() = _builder.getMaxServerSeq()
      @JvmName("setMaxServerSeq")
      set(value) {
        _builder.setMaxServerSeq(value)
      }
    /**
     * ```
     * 分页锚点
     * ```
     *
     * `uint64 max_server_seq = 3;`
     */
    public fun clearMaxServerSeq() {
      // Resets to 0. A proto3 scalar has no presence, so 0 and unset look the same after parsing.
      _builder.clearMaxServerSeq()
    }

    /**
     * ```
     * true = 后面还有数据
     * ```
     *
     * `bool has_more = 4;`
     */
    public var hasMore: kotlin.Boolean
      /**
       * Defaults to false, so a batch built without setting hasMore says no more data follows.
       */
      @JvmName("getHasMore")
      get() = _builder.getHasMore()
      @JvmName("setHasMore")
      set(value) {
        _builder.setHasMore(value)
      }
    /**
     * ```
     * true = 后面还有数据
     * ```
     *
     * `bool has_more = 4;`
     */
    public fun clearHasMore() {
      _builder.clearHasMore()
    }

    /**
     * ```
     * 业务级消息：好友申请 / 入群申请 / 各种通知
     * 不强要求可靠性，但要求持久化，用户随时可拉取
     * ```
     *
     * `repeated .im.v2.BizMsg biz_msgs = 5;`
     */
     public val bizMsgs: com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.BizMsg, BizMsgsProxy>
      /**
       * Wrapped on each access like msgs, but over the separate biz_msgs list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getBizMsgsList()
        )
    /**
     * ```
     * 业务级消息：好友申请 / 入群申请 / 各种通知
     * 不强要求可靠性，但要求持久化，用户随时可拉取
     * ```
     *
     * `repeated .im.v2.BizMsg biz_msgs = 5;`
     * @param value The bizMsgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addBizMsgs")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.BizMsg, BizMsgsProxy>.add(value: com.evtefen.im.v2.BizMsg) {
      _builder.addBizMsgs(value)
    }
    /**
     * ```
     * 业务级消息：好友申请 / 入群申请 / 各种通知
     * 不强要求可靠性，但要求持久化，用户随时可拉取
     * ```
     *
     * `repeated .im.v2.BizMsg biz_msgs = 5;`
     * @param value The bizMsgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignBizMsgs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.BizMsg, BizMsgsProxy>.plusAssign(value: com.evtefen.im.v2.BizMsg) {
      add(value)
    }
    /**
     * ```
     * 业务级消息：好友申请 / 入群申请 / 各种通知
     * 不强要求可靠性，但要求持久化，用户随时可拉取
     * ```
     *
     * `repeated .im.v2.BizMsg biz_msgs = 5;`
     * @param values The bizMsgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllBizMsgs")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.BizMsg, BizMsgsProxy>.addAll(values: kotlin.collections.Iterable<com.evtefen.im.v2.BizMsg>) {
      _builder.addAllBizMsgs(values)
    }
    /**
     * ```
     * 业务级消息：好友申请 / 入群申请 / 各种通知
     * 不强要求可靠性，但要求持久化，用户随时可拉取
     * ```
     *
     * `repeated .im.v2.BizMsg biz_msgs = 5;`
     * @param values The bizMsgs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllBizMsgs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.BizMsg, BizMsgsProxy>.plusAssign(values: kotlin.collections.Iterable<com.evtefen.im.v2.BizMsg>) {
      addAll(values)
    }
    /**
     * ```
     * 业务级消息：好友申请 / 入群申请 / 各种通知
     * 不强要求可靠性，但要求持久化，用户随时可拉取
     * ```
     *
     * `repeated .im.v2.BizMsg biz_msgs = 5;`
     * @param index The index to set the value at.
     * @param value The bizMsgs to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setBizMsgs")
    public operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.BizMsg, BizMsgsProxy>.set(index: kotlin.Int, value: com.evtefen.im.v2.BizMsg) {
      // Same index rule as for msgs: index must be below the current size of bizMsgs.
      _builder.setBizMsgs(index, value)
    }
    /**
     * ```
     * 业务级消息：好友申请 / 入群申请 / 各种通知
     * 不强要求可靠性，但要求持久化，用户随时可拉取
     * ```
     *
     * `repeated .im.v2.BizMsg biz_msgs = 5;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearBizMsgs")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.BizMsg, BizMsgsProxy>.clear() {
      // Empties only bizMsgs. msgs stays untouched.
      _builder.clearBizMsgs()
    }

    /**
     * These are marker types only and are never created, because the constructor is private. They
     * give msgs and bizMsgs distinct DslList types so each add, set or clear resolves to the right
     * field, and JvmName keeps their JVM signatures apart.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class MsgsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class BizMsgsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
