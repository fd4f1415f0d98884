/*
 * Holds every size, rate, timeout and default value as a compile-time constant in one object. The
 * constants are grouped by area: payload sizes, cards, stickers, business notifications, login,
 * heartbeat, ACK and resume tuning, offline pull, presence, rate limits, tokens and the 4xxx
 * circuit breaker. The name suffix carries the unit: _BYTES, _MS or _S, or a count per second or
 * per minute. Because each value is a const val, Kotlin inlines it into callers at compile time,
 * so any dependent code has to be recompiled after a change.
 */
package com.evtefen.im.v2

/**
 * 全サイズ/レート/タイムアウトの上限定数。
 */
object Limits {

    // サイズ上限(byte)
    const val URL_MAX_BYTES = 1024
    const val GROUP_ID_MAX_BYTES = 32
    const val UID_MAX_BYTES = 32
    const val DEVICE_ID_MAX_BYTES = 64
    const val TLV_VALUE_MAX_BYTES = 4093
    /**
     * 1048576 bytes is 1 MiB (2^20).
     */
    const val BODY_MAX_BYTES = 1048576
    const val TEXT_MSG_MAX_BYTES = 8192
    const val LINK_URL_MAX_BYTES = 1024
    const val REPLY_TO_PREVIEW_TEXT_MAX_BYTES = 128

    const val EXT_MAX_BYTES = 4096
    const val EXT_ENTRIES_MAX = 16
    const val EXT_KEY_MAX_BYTES = 64
    const val EXT_VALUE_MAX_BYTES = 512

    // プロキシ型カードの上限
    const val CARD_KIND_MAX_BYTES = 64
    const val CARD_PAYLOAD_MAX_BYTES = 4096
    const val CARD_TITLE_MAX_BYTES = 64
    const val CARD_SUBTITLE_MAX_BYTES = 128
    const val CARD_DESCRIPTION_MAX_BYTES = 256
    const val CARD_THUMB_URL_MAX_BYTES = 1024
    const val CARD_BUTTONS_MAX = 4
    const val CARD_ACTION_LABEL_MAX_BYTES = 32
    const val CARD_ACTION_SCHEME_MAX_BYTES = 1024
    const val CARD_ACTION_FALLBACK_URL_MAX_BYTES = 1024

    // スタンプの上限
    const val STICKER_ID_MAX_BYTES = 64
    const val STICKER_PACK_ID_MAX_BYTES = 64
    const val STICKER_ALT_TEXT_MAX_BYTES = 64
    const val STICKER_STATIC_URL_MAX_BYTES = 1024
    const val STICKER_ANIMATED_URL_MAX_BYTES = 1024
    const val STICKER_PAYLOAD_MAX_BYTES = 1024

    // 業務通知の上限
    const val BIZ_KINDS_PER_UID_PER_SEC = 50
    /**
     * At 50 per second a full minute would allow 50 × 60 = 3000, so for sustained traffic the
     * per-minute figure of 500 is the tighter of the two.
     */
    const val BIZ_KINDS_PER_UID_PER_MIN = 500
    const val BIZ_KIND_MAX_BYTES = 64
    const val BIZ_PAYLOAD_MAX_BYTES = 4096
    const val BIZ_REQUEST_ID_MAX_BYTES = 64
    const val BIZ_RESULT_DETAIL_MAX_BYTES = 256
    const val BIZ_RESULT_PAYLOAD_MAX_BYTES = 4096
    const val BIZ_SOURCE_MAX_BYTES = 64
    const val BIZ_TARGET_DEVICE_ID_MAX_BYTES = 64
    const val BIZ_TTL_MS_DEFAULT = 0
    /**
     * 86400000 ms is 24 hours.
     */
    const val BIZ_TTL_MS_MAX = 86400000
    const val BIZ_GROUP_BROADCAST_MEMBER_MAX = 200

    // 単位:ms
    const val LOGIN_TIMESTAMP_SKEW_MS = 60_000

    // 単位:ms
    const val LOGIN_TIMEOUT_MS = 10_000

    // login nonce の上限(byte)
    const val LOGIN_NONCE_MAX_BYTES = 32

    // 既定値
    const val TYPING_THROTTLE_MS = 3000
    const val TYPING_AUTO_STOP_MS = 5000
    const val READ_SYNC_THROTTLE_MS = 500
    const val ACK_TIMEOUT_MS_INIT = 3000
    const val ACK_BACKOFF_JITTER_PCT = 20
    const val PUSH_UNACKED_TIMEOUT_MS = 60000
    const val GZIP_DECOMPRESS_TIMEOUT_MS = 100
    /**
     * 60000 ms lies within the range of 10000 to 600000 set by HEARTBEAT_NEXT_INTERVAL_MS_MIN and
     * HEARTBEAT_NEXT_INTERVAL_MS_MAX.
     */
    const val HEARTBEAT_NEXT_INTERVAL_MS_DEFAULT = 60000

    // ACK 同期
    const val ACK_SYNC_THRESHOLD = 10
    const val ACK_SYNC_TIMEOUT_MS = 200
    const val ACK_SYNC_GAP_RESEND_MAX = 5
    const val ACK_SYNC_GAP_RESEND_MIN_INTERVAL_MS = 1000

    const val HEARTBEAT_CLIENT_FAIL_MAX = 2
    const val HEARTBEAT_CLIENT_TIMEOUT_MS = 10000

    const val HEARTBEAT_WEAK_MS = 30000
    const val HEARTBEAT_STRONG_MS = 60000
    const val HEARTBEAT_4G_MS = 45000
    /**
     * 270000 ms is 4.5 minutes, which is longer than HEARTBEAT_STRONG_MS and still below
     * HEARTBEAT_NEXT_INTERVAL_MS_MAX.
     */
    const val HEARTBEAT_BACKGROUND_MIN_MS = 270000

    const val RESUME_WINDOW_MSGS = 5000
    const val RESUME_WINDOW_DAYS = 7
    const val RESUME_THROTTLE_WEAK = 50
    const val RESUME_THROTTLE_STRONG = 200
    const val RESUME_THROTTLE_4G = 100
    const val REALTIME_THROTTLE = 50
    const val PENDING_PUSHES_MAX = 256
    const val RECALL_WINDOW_MS = 120000
    const val BUSINESS_RETRY_MAX = 10
    const val TRANSPORT_RETRY_MAX = 5
    /**
     * This is ten times ACK_TIMEOUT_MS_INIT (3000 × 10 = 30000).
     */
    const val ACK_TIMEOUT_MS_MAX = 30000
    const val USER_MSG_PER_DAY_HARD_CAP = 5000
    const val MENTION_PER_MSG_MAX = 20
    const val GROUP_MEMBER_SOFT_MAX = 500

    // オフライン取得
    const val PULL_OFFLINE_LIMIT_MIN = 1
    const val PULL_OFFLINE_LIMIT_DEFAULT = 100
    const val PULL_OFFLINE_LIMIT_MAX = 200
    /**
     * 1800 seconds is 30 minutes.
     */
    const val PULL_OFFLINE_CURSOR_TTL_S = 1800

    // プレゼンス購読
    const val PRESENCE_THROTTLE_MS = 10000
    const val PRESENCE_SUB_PER_CONN_MAX = 200
    const val PRESENCE_SUB_UIDS_PER_CALL_MAX = 50
    const val PRESENCE_SUB_CALL_INTERVAL_MS = 1000
    const val PRESENCE_SUB_TTL_DEFAULT_S = 600
    /**
     * 3600 seconds is one hour, six times the 600-second default.
     */
    const val PRESENCE_SUB_TTL_MAX_S = 3600

    // Heartbeat 間隔の許容レンジ
    const val HEARTBEAT_NEXT_INTERVAL_MS_MIN = 10000
    const val HEARTBEAT_NEXT_INTERVAL_MS_MAX = 600_000

    const val HEARTBEAT_DEAD_PENDING_PUSHES_GRACE_MS = 0

    const val RATE_LIMIT_CONN_PER_UID_MAX = 10
    const val RATE_LIMIT_CONN_PER_IP_PER_SEC = 10
    const val RATE_LIMIT_MSGS_PER_SEC = 10
    /**
     * At 10 messages per second, the per-minute figure of 100 is reached after 10 seconds.
     */
    const val RATE_LIMIT_MSGS_PER_MIN = 100
    const val RATE_LIMIT_FRAMES_PER_SEC = 50
    const val RATE_LIMIT_BANDWIDTH_BPS = 1048576

    // login nonce キャッシュの TTL
    const val LOGIN_NONCE_CACHE_TTL_MS = 120000

    // トークン
    const val TOKEN_DEFAULT_TTL_MS = 7200000
    /**
     * 300000 ms is 5 minutes, measured against the default token lifetime of 7200000 ms, which is
     * 2 hours.
     */
    const val TOKEN_REFRESH_LEAD_MS = 300000

    /**
     * 4294967296 is 2^32, which is above Int.MAX_VALUE, so the L suffix is needed to make it a
     * Long.
     */
    const val GATEWAY_PENDING_PUSHES_TOTAL_BYTES_MAX = 4_294_967_296L

    // 4xxx 系クローズのサーキットブレーカ(閾値/窓/クールダウン)
    const val CLIENT_4XXX_CIRCUIT_BREAKER_THRESHOLD = 3

    const val CLIENT_4XXX_CIRCUIT_BREAKER_WINDOW_S = 60

    /**
     * 600 seconds is a 10-minute cooldown, ten times the 60-second window.
     */
    const val CLIENT_4XXX_CIRCUIT_BREAKER_COOLDOWN_S = 600
}
