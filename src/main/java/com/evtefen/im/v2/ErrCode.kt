/*
 * Defines the business error codes, grouped by thousands: auth, rate limiting, business, protocol,
 * network, message, biz, kickout, disconnect and server errors. Each constant carries a numeric
 * code and a client retry hint. Kickout and disconnect constants also carry a kind string. The
 * companion builds a lookup map once, so a received numeric code can be resolved back to its
 * constant.
 */
package com.evtefen.im.v2

/**
 * 业务错误码.
 *
 * `retryable`: 客户端是否可重试
 * `kind`: 踢下线 ("kickout") 或断开 ("disconnect") 类错误的类别, 其余为 null
 */
enum class ErrCode(val code: UInt, val retryable: Boolean, val kind: String? = null) {
    // ===== 1xxx 鉴权类 =====
    AUTH_INVALID(1001u, false),
    AUTH_EXPIRED(1002u, false),
    AUTH_REPLAY(1003u, false),
    TOKEN_MISMATCH(1004u, false),
    DEVICE_BLOCKED(1005u, false),
    USER_BLOCKED(1006u, false),
    SIGNATURE_INVALID(1007u, false),

    // ===== 2xxx 限流类 =====
    RATE_LIMIT_FRAME(2001u, true),
    RATE_LIMIT_MSG(2002u, true),
    RATE_LIMIT_BANDWIDTH(2003u, true),
    QUOTA_EXCEEDED(2004u, false),
    BIZ_KIND_RATE_LIMITED(2005u, true),

    // ===== 3xxx 业务类 =====
    BAD_REQUEST(3001u, false),
    SPAM_DETECTED(3002u, false),
    CONTENT_TOO_LARGE(3003u, false),
    INVALID_CONV(3004u, false),
    INVALID_RECEIVER(3005u, false),
    BLOCKED_BY_RECEIVER(3006u, false),
    NOT_GROUP_MEMBER(3007u, false),
    INVALID_MSG_TYPE(3008u, false),
    MENTION_ALL_FORBIDDEN(3009u, false),

    // ===== 4xxx 协议类 =====
    FRAME_SEQ_GAP(4001u, false),
    UNKNOWN_CMD(4002u, false),
    BAD_FLAG(4003u, false),
    BAD_BODY(4004u, false),
    BAD_TLV(4005u, false),
    BAD_VERSION(4006u, false),
    CRC_MISMATCH(4007u, false),

    // ===== 5xxx 网络类 =====
    ROUTE_LOST(5001u, true),
    GATEWAY_NOT_READY(5002u, true),
    BACKEND_TIMEOUT(5003u, true),

    // ===== 6xxx 消息类 =====
    MSG_NOT_FOUND(6001u, false),
    RECALL_TIMEOUT(6002u, false),
    RECALL_FORBIDDEN(6003u, false),
    READ_REGRESS(6004u, false),
    SEQ_TOO_OLD(6005u, false),
    SEQ_AHEAD_OF_SERVER(6006u, false),
    NEED_PULL_OFFLINE(6007u, false),

    // ===== 61xx Biz 类 =====
    BIZ_TTL_EXPIRED(6101u, false),
    BIZ_PAYLOAD_TOO_LARGE(6102u, false),
    BIZ_KIND_INVALID(6103u, false),
    BIZ_DEVICE_TARGET_NOT_FOUND(6104u, false),

    // ===== 7xxx Kickout 类 =====
    LOGGED_IN_ELSEWHERE(7001u, false, "kickout"),
    TOKEN_INVALID_KICK(7002u, false, "kickout"),
    VERSION_TOO_OLD(7003u, false, "kickout"),
    BANNED(7004u, false, "kickout"),
    TOO_MANY_CONN(7005u, false, "kickout"),

    // ===== 8xxx Disconnect 类 =====
    MAINTENANCE(8001u, true, "disconnect"),
    REBALANCE(8002u, true, "disconnect"),
    IDLE_TIMEOUT(8003u, true, "disconnect"),
    INTERNAL_DISCONNECT(8004u, true, "disconnect"),

    // ===== 9xxx 服务端类 =====
    INTERNAL_ERROR(9001u, true),
    STORAGE_ERROR(9002u, true),
    DEPENDENCY_TIMEOUT(9003u, true),
    UNKNOWN(9999u, true);

    companion object {
        /**
         * associateBy keeps the last entry when codes repeat, so each code must stay unique across
         * all constants.
         */
        private val byCode: Map<UInt, ErrCode> = entries.associateBy { it.code }
        /**
         * An unlisted code yields null rather than UNKNOWN: of(1234u) is null, while of(9999u) is
         * UNKNOWN.
         */
        fun of(code: UInt): ErrCode? = byCode[code]
    }
}
