/*
 * Lets Kotlin code build or change a LoginReq inside a receiver block. The Dsl forwards each get,
 * set and clear to the single LoginReq.Builder given to _create. loginReq starts from newBuilder()
 * and copy starts from toBuilder(), so copy keeps every field the block does not touch.
 */
package com.evtefen.im.v2

/**
 * Protobuf type `com.evtefen.im.v2.LoginReq`
 */
public object LoginReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.LoginReq.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline loginReq and copy functions call this internal
       * factory; JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.LoginReq.Builder): Dsl = Dsl(builder)
    }

    /**
     * Only here does the builder's state become a LoginReq; the returned message is immutable, so
     * later changes to the builder do not reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.LoginReq = _builder.build()

    /**
     * `string token = 1;`
     */
    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        // Kotlin's non-null String type rules out null here, and an empty token is the proto3
        // default, so it cannot be told apart from a token that was never set.
        _builder.setToken(value)
      }
    /**
     * `string token = 1;`
     */
    public fun clearToken() {
      _builder.clearToken()
    }

    /**
     * `string device_id = 2;`
     */
    public var deviceId: kotlin.String
      @JvmName("getDeviceId")
      get() = _builder.getDeviceId()
      @JvmName("setDeviceId")
      set(value) {
        _builder.setDeviceId(value)
      }
    /**
     * `string device_id = 2;`
     */
    public fun clearDeviceId() {
      _builder.clearDeviceId()
    }

    /**
     * `.com.evtefen.im.v2.DeviceType device_type = 3;`
     */
    public var deviceType: com.evtefen.im.v2.DeviceType
      @JvmName("getDeviceType")
      get() = _builder.getDeviceType()
      @JvmName("setDeviceType")
      set(value) {
        _builder.setDeviceType(value)
      }
    /**
     * `.com.evtefen.im.v2.DeviceType device_type = 3;`
     */
    public var deviceTypeValue: kotlin.Int
      @JvmName("getDeviceTypeValue")
      get() = _builder.getDeviceTypeValue()
      @JvmName("setDeviceTypeValue")
      set(value) {
        // Shares field 3 with deviceType. This form accepts numbers that DeviceType has no
        // constant for, and deviceType then reads back as UNRECOGNIZED.
        _builder.setDeviceTypeValue(value)
      }
    /**
     * `.com.evtefen.im.v2.DeviceType device_type = 3;`
     */
    public fun clearDeviceType() {
      _builder.clearDeviceType()
    }

    /**
     * `string client_ver = 4;`
     */
    public var clientVer: kotlin.String
      @JvmName("getClientVer")
      get() = _builder.getClientVer()
      @JvmName("setClientVer")
      set(value) {
        _builder.setClientVer(value)
      }
    /**
     * `string client_ver = 4;`
     */
    public fun clearClientVer() {
      _builder.clearClientVer()
    }

    /**
     * `uint32 protocol_ver = 5;`
     */
    public var protocolVer: kotlin.Int
      @JvmName("getProtocolVer")
      get() = _builder.getProtocolVer()
      @JvmName("setProtocolVer")
      set(value) {
        // uint32 sits in a signed Int, so any version above Int.MAX_VALUE reads back negative.
        _builder.setProtocolVer(value)
      }
    /**
     * `uint32 protocol_ver = 5;`
     */
    public fun clearProtocolVer() {
      _builder.clearProtocolVer()
    }

    /**
     * `int64 last_server_seq = 6;`
     */
    public var lastServerSeq: kotlin.Long
      @JvmName("getLastServerSeq")
      get() = _builder.getLastServerSeq()
      @JvmName("setLastServerSeq")
      set(value) {
        _builder.setLastServerSeq(value)
      }
    /**
     * `int64 last_server_seq = 6;`
     */
    public fun clearLastServerSeq() {
      _builder.clearLastServerSeq()
    }

    /**
     * `uint64 timestamp = 7;`
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        // uint64 sits in a signed Long, so a value of 2^63 or more reads back as a negative
        // number.
        _builder.setTimestamp(value)
      }
    /**
     * `uint64 timestamp = 7;`
     */
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    /**
     * `string nonce = 8;`
     */
    public var nonce: kotlin.String
      @JvmName("getNonce")
      get() = _builder.getNonce()
      @JvmName("setNonce")
      set(value) {
        _builder.setNonce(value)
      }
    /**
     * `string nonce = 8;`
     */
    public fun clearNonce() {
      _builder.clearNonce()
    }

    /**
     * `bytes signature = 9;`
     */
    public var signature: com.google.protobuf.ByteString
      @JvmName("getSignature")
      get() = _builder.getSignature()
      @JvmName("setSignature")
      set(value) {
        // ByteString is immutable, so the signature value held by the builder cannot change
        // afterwards through the caller's reference; ByteString.EMPTY is the default.
        _builder.setSignature(value)
      }
    /**
     * `bytes signature = 9;`
     */
    public fun clearSignature() {
      _builder.clearSignature()
    }

    /**
     * `bool is_fresh_install = 10;`
     */
    public var isFreshInstall: kotlin.Boolean
      /**
       * Kotlin would otherwise name the getter of a property starting with "is" isFreshInstall();
       * this JvmName keeps it as getIsFreshInstall to match the builder.
       */
      @JvmName("getIsFreshInstall")
      get() = _builder.getIsFreshInstall()
      @JvmName("setIsFreshInstall")
      set(value) {
        _builder.setIsFreshInstall(value)
      }
    /**
     * `bool is_fresh_install = 10;`
     */
    public fun clearIsFreshInstall() {
      // Resets the flag to false, which proto3 treats the same as never having set it.
      _builder.clearIsFreshInstall()
    }
  }
}
