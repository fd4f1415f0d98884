/*
 * Lets Kotlin code fill in a LoginAck through a receiver block: a Dsl wraps one LoginAck.Builder,
 * and every property and clear call forwards straight to that builder. loginAck and copy hand
 * _create either a fresh builder or toBuilder() of an existing message, run the block, then call
 * _build once. The Dsl holds no state of its own, so each assignment lands on the builder at once,
 * and a later assignment to the same field replaces the earlier one.
 */
package com.evtefen.im.v2

/**
 * Protobuf type `com.evtefen.im.v2.LoginAck`
 */
public object LoginAckKt {
  /**
   * The DSL marker stops a nested block from silently calling setters on an outer Dsl receiver,
   * and the private constructor leaves _create as the only way to get an instance.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.LoginAck.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline loginAck and copy functions call this internal factory
       * once inlined elsewhere; JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.LoginAck.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.LoginAck = _builder.build()

    /**
     * `uint64 conn_id = 1;`
     */
    public var connId: kotlin.Long
      @JvmName("getConnId")
      get() = _builder.getConnId()
      @JvmName("setConnId")
      set(value) {
        // uint64 is carried in a signed Long, so values above Long.MAX_VALUE read back negative:
        // 2^63 shows up as Long.MIN_VALUE, and java.lang.Long.toUnsignedString recovers the
        // unsigned form.
        _builder.setConnId(value)
      }
    /**
     * `uint64 conn_id = 1;`
     */
    public fun clearConnId() {
      _builder.clearConnId()
    }

    /**
     * `uint64 server_time = 2;`
     */
    public var serverTime: kotlin.Long
      @JvmName("getServerTime")
      get() = _builder.getServerTime()
      @JvmName("setServerTime")
      set(value) {
        _builder.setServerTime(value)
      }
    /**
     * `uint64 server_time = 2;`
     */
    public fun clearServerTime() {
      _builder.clearServerTime()
    }

    /**
     * `uint32 protocol_ver = 3;`
     */
    public var protocolVer: kotlin.Int
      @JvmName("getProtocolVer")
      get() = _builder.getProtocolVer()
      /**
       * uint32 is carried in a signed Int, so 3_000_000_000 reads back as -1_294_967_296; compare
       * with Integer.compareUnsigned or toUInt() when values can exceed Int.MAX_VALUE.
       */
      @JvmName("setProtocolVer")
      set(value) {
        _builder.setProtocolVer(value)
      }
    /**
     * `uint32 protocol_ver = 3;`
     */
    public fun clearProtocolVer() {
      _builder.clearProtocolVer()
    }

    /**
     * `uint32 min_supported_ver = 4;`
     */
    public var minSupportedVer: kotlin.Int
      @JvmName("getMinSupportedVer")
      get() = _builder.getMinSupportedVer()
      @JvmName("setMinSupportedVer")
      set(value) {
        _builder.setMinSupportedVer(value)
      }
    /**
     * `uint32 min_supported_ver = 4;`
     */
    public fun clearMinSupportedVer() {
      _builder.clearMinSupportedVer()
    }

    /**
     * `uint32 max_supported_ver = 5;`
     */
    public var maxSupportedVer: kotlin.Int
      @JvmName("getMaxSupportedVer")
      get() = _builder.getMaxSupportedVer()
      @JvmName("setMaxSupportedVer")
      set(value) {
        _builder.setMaxSupportedVer(value)
      }
    /**
     * `uint32 max_supported_ver = 5;`
     */
    public fun clearMaxSupportedVer() {
      _builder.clearMaxSupportedVer()
    }

    /**
     * `.com.evtefen.im.v2.GapStatus gap_status = 6;`
     */
    public var gapStatus: com.evtefen.im.v2.GapStatus
      /**
       * Returns the GapStatus constant for the stored number, or UNRECOGNIZED when GapStatus
       * declares no constant for it; gapStatusValue still exposes that raw number.
       */
      @JvmName("getGapStatus")
      get() = _builder.getGapStatus()
      @JvmName("setGapStatus")
      set(value) {
        _builder.setGapStatus(value)
      }
    /**
     * `.com.evtefen.im.v2.GapStatus gap_status = 6;`
     */
    public var gapStatusValue: kotlin.Int
      /**
       * Reads and writes the same field as gapStatus, so setting a number here changes what
       * gapStatus returns, including numbers GapStatus does not declare.
       */
      @JvmName("getGapStatusValue")
      get() = _builder.getGapStatusValue()
      @JvmName("setGapStatusValue")
      set(value) {
        _builder.setGapStatusValue(value)
      }
    /**
     * `.com.evtefen.im.v2.GapStatus gap_status = 6;`
     */
    public fun clearGapStatus() {
      _builder.clearGapStatus()
    }

    /**
     * `int64 final_server_seq = 7;`
     */
    public var finalServerSeq: kotlin.Long
      /**
       * Unlike the uint64 fields above, int64 is signed on the wire as well, so a negative value
       * is stored and read back unchanged.
       */
      @JvmName("getFinalServerSeq")
      get() = _builder.getFinalServerSeq()
      @JvmName("setFinalServerSeq")
      set(value) {
        _builder.setFinalServerSeq(value)
      }
    /**
     * `int64 final_server_seq = 7;`
     */
    public fun clearFinalServerSeq() {
      _builder.clearFinalServerSeq()
    }

    /**
     * `uint32 heartbeat_interval_ms = 8;`
     */
    public var heartbeatIntervalMs: kotlin.Int
      @JvmName("getHeartbeatIntervalMs")
      get() = _builder.getHeartbeatIntervalMs()
      @JvmName("setHeartbeatIntervalMs")
      set(value) {
        _builder.setHeartbeatIntervalMs(value)
      }
    /**
     * `uint32 heartbeat_interval_ms = 8;`
     */
    public fun clearHeartbeatIntervalMs() {
      _builder.clearHeartbeatIntervalMs()
    }

    /**
     * `string nearest_endpoint = 9;`
     */
    public var nearestEndpoint: kotlin.String
      @JvmName("getNearestEndpoint")
      get() = _builder.getNearestEndpoint()
      @JvmName("setNearestEndpoint")
      set(value) {
        _builder.setNearestEndpoint(value)
      }
    /**
     * `string nearest_endpoint = 9;`
     */
    public fun clearNearestEndpoint() {
      _builder.clearNearestEndpoint()
    }

    /**
     * `uint32 endpoint_advice_ttl_s = 10;`
     */
    public var endpointAdviceTtlS: kotlin.Int
      @JvmName("getEndpointAdviceTtlS")
      get() = _builder.getEndpointAdviceTtlS()
      @JvmName("setEndpointAdviceTtlS")
      set(value) {
        _builder.setEndpointAdviceTtlS(value)
      }
    /**
     * `uint32 endpoint_advice_ttl_s = 10;`
     */
    public fun clearEndpointAdviceTtlS() {
      // Like every clear call in this Dsl, this has the same effect as assigning the default (0
      // here), because proto3 scalar fields keep no separate presence flag.
      _builder.clearEndpointAdviceTtlS()
    }
  }
}
