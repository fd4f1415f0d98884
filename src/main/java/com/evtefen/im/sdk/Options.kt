package com.evtefen.im.sdk

import com.evtefen.im.v2.DeviceType

/**
 * 连接配置项。可空字段为 null 时由 SDK 取默认值。
 */
data class Options(
    /** 自带 Transport 时使用。 */
    val transport: Transport? = null,
    /** 替代 transport 的工厂。 */
    val transportFactory: (() -> Transport)? = null,
    val token: String = "",
    val deviceId: String = "",
    val deviceType: DeviceType = DeviceType.DEVICE_TYPE_UNSPECIFIED,
    /** 客户端版本。 */
    val clientVer: String = "",
    /** 是否新装。 */
    val isFreshInstall: Boolean = false,
    /** 调用方传本地缓存的 last_server_seq。 */
    val lastServerSeq: ULong = 0u,
    val ackTimeoutMs: Long? = null,
    val businessRetryMax: Int? = null,
    val transportRetryMax: Int? = null,
    val heartbeatMs: Long? = null,
    val heartbeatTimeoutMs: Long? = null,
    val heartbeatFailMax: Int? = null,
    val loginTimeoutMs: Long? = null,
    /**
     * 客户端 → 服务端 ack 上报策略。
     * 默认 [AckMode.PerFrame]。
     */
    val ackMode: AckMode = AckMode.PerFrame,
    /**
     * [AckMode.Batch] 触发上报的累积序列数 N。
     */
    val ackSyncThreshold: Int? = null,
    /**
     * [AckMode.Batch] 时后台 tick 间隔（ms）。
     */
    val ackSyncTimeoutMs: Long? = null,
    /**
     * 是否自动重连。
     */
    val autoReconnect: Boolean? = null,
    val reconnect: ReconnectOptions = ReconnectOptions(),
    /**
     * Token 刷新回调；返回新 token。
     */
    val tokenProvider: (suspend () -> String)? = null,
    /** 刷新阈值：剩 N ms 时调 tokenProvider。 */
    val tokenRefreshLeadMs: Long? = null,
    /**
     * 初始 token 的有效期上限（ms）。
     */
    val tokenInitialTtlMs: Long? = null,
)
