/*
 * Keeps one IM link to the SDK bridge: it resolves a session token, fetches login info from the
 * repository, parses the TCP endpoint and calls sdk.connect. Connection state lives in
 * _displayState, which is written both by SDK events and by connect results. A collector mirrors
 * it into the legacy state flow. Every outbound SDK call holds sdkOutboundMutex, and connect
 * attempts take connectMutex inside it. Sends first wait for Online with polling and a settle
 * delay, then retry a Failed result up to three times.
 */
package com.syrolin.anymore.service.im

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState
import com.syrolin.anymore.service.im.domain.ImConnectionState
import com.syrolin.anymore.service.im.domain.ImLoginInfo
import com.syrolin.anymore.service.im.domain.ImSdkSendResult
import com.syrolin.anymore.service.im.domain.Repository
import com.syrolin.anymore.service.im.sdk.ImPullOfflineBatch
import com.syrolin.anymore.service.im.sdk.ImSdkBridge
import com.syrolin.anymore.service.im.sdk.ImSdkEvent
import com.syrolin.anymore.service.im.sdk.createImSdkBridge
import com.syrolin.anymore.service.im.sdk.currentImDeviceTypeCode
import com.syrolin.anymore.service.im.util.ImTcpEndpointParser
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * IM 连接生命周期：连接、断开、发送前确保在线，并暴露连接状态。
 */
class ImConnectionManager(
    private val repository: Repository,
    private val clientVer: String,
    private val inboxMaxSeqProvider: () -> ULong = { 0u },
) {

    private companion object {
        const val TAG = "service-im/ImConnectionManager"
        /** 判定 Online 后的稳定等待时间。 */
        const val SDK_SETTLE_MS = 80L
        /** 等待 Online 的默认超时。 */
        const val SEND_ONLINE_TIMEOUT_MS = 5_000L
        /**
         * Poll interval shared by waitUntilOnline and awaitOnlineLocked. The default 5000 ms
         * timeout gives about 25 checks.
         */
        const val SEND_ONLINE_POLL_MS = 200L
        /** 发送失败时本端的最大尝试次数。 */
        const val SEND_PROTOCOL_RETRY_MAX = 3
        /**
         * Wait allowed between send retries. It is longer than the default online timeout.
         */
        const val SEND_RETRY_TIMEOUT_MS = 8_000L
    }

    // SupervisorJob keeps a failure in one launched child from cancelling the other collectors.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // In every path here that takes both locks, connectMutex is acquired after sdkOutboundMutex.
    // Keeping this single order stops two callers from each holding the lock the other needs.
    private val connectMutex = Mutex()
    /** SDK 出站调用串行化。 */
    private val sdkOutboundMutex = Mutex()

    private val sdk = createImSdkBridge()

    // Local view of the link. isOnline also requires the SDK's own displayState, so a stale Online
    // here alone is not enough.
    private val _displayState = MutableStateFlow(ImConnectionDisplayState.Idle)
    val displayState: StateFlow<ImConnectionDisplayState> = _displayState.asStateFlow()

    // Derived only by the mapping in init. Reconnecting maps to Connecting, and both Idle and
    // Closed map to Disconnected.
    private val _legacyState = MutableStateFlow(ImConnectionState.Disconnected)
    val state: StateFlow<ImConnectionState> = _legacyState.asStateFlow()

    private val _loginInfo = MutableStateFlow<ImLoginInfo?>(null)
    val loginInfo: StateFlow<ImLoginInfo?> = _loginInfo.asStateFlow()

    private val _lastError = MutableStateFlow<String?>(null)
    val lastError: StateFlow<String?> = _lastError.asStateFlow()

    internal val sdkEvents: SharedFlow<ImSdkEvent> get() = sdk.events

    // Called right after loginInfo is set: with the new info in performConnectInternal and with
    // null in disconnect. In both cases the caller still holds both locks.
    internal var onLoginInfoChanged: ((ImLoginInfo?) -> Unit)? = null

    init {
        scope.launch {
            // Only Connected, Reconnecting and Error events change state. An Error also records
            // its message.
            sdk.events.collect { event ->
                when (event) {
                    ImSdkEvent.Connected -> _displayState.value = ImConnectionDisplayState.Online
                    ImSdkEvent.Reconnecting -> _displayState.value = ImConnectionDisplayState.Reconnecting
                    is ImSdkEvent.Error -> {
                        _displayState.value = ImConnectionDisplayState.Error
                        _lastError.value = event.message
                    }
                    else -> Unit
                }
            }
        }
        scope.launch {
            displayState.collect { ds ->
                _legacyState.value = when (ds) {
                    ImConnectionDisplayState.Idle -> ImConnectionState.Disconnected
                    ImConnectionDisplayState.Connecting -> ImConnectionState.Connecting
                    ImConnectionDisplayState.Online -> ImConnectionState.Connected
                    ImConnectionDisplayState.Reconnecting -> ImConnectionState.Connecting
                    ImConnectionDisplayState.Closed -> ImConnectionState.Disconnected
                    ImConnectionDisplayState.Error -> ImConnectionState.Failed
                }
            }
        }
    }

    // Both views must agree. For example, a local Online left over from a Connected event is false
    // once the SDK reports Reconnecting.
    internal fun isOnline(): Boolean =
        _displayState.value == ImConnectionDisplayState.Online &&
            sdk.displayState == ImConnectionDisplayState.Online

    // True if either view reports Reconnecting.
    internal fun isReconnecting(): Boolean =
        sdk.displayState == ImConnectionDisplayState.Reconnecting ||
            _displayState.value == ImConnectionDisplayState.Reconnecting

    /** 异步连接（不阻塞调用方）。 */
    fun connect() {
        scope.launch { connectIfNeeded() }
    }

    /** 已连接时跳过；断线/掉线时立即重连。 */
    suspend fun connectIfNeeded() {
        ensureConnected(force = false)
    }

    /**
     * @param force 为 true 时（未在线）先断开再重建连接，不等待正在进行的重连。
     */
    suspend fun ensureConnected(force: Boolean = false) {
        // Lock-free fast path. The check is repeated under the locks because another caller may
        // have finished connecting while this one waited.
        if (isOnline()) return
        sdkOutboundMutex.withLock {
            connectMutex.withLock {
                if (isOnline()) return
                // Forcing drops the current link and resets to Idle even during an SDK reconnect.
                // Without force, a reconnect in progress is left to finish on its own.
                if (force) {
                    AppLog.d(TAG, "ensureConnected force display=${_displayState.value} sdk=${sdk.displayState}")
                    sdk.disconnect()
                    _displayState.value = ImConnectionDisplayState.Idle
                } else if (isReconnecting()) {
                    return
                }
                performConnectInternal()
            }
        }
    }

    /** 等待 IM 就绪，期间在空闲/错误/关闭时重新发起连接。 */
    suspend fun waitUntilOnline(timeoutMs: Long = SEND_ONLINE_TIMEOUT_MS): Boolean {
        // Holds no lock while waiting. Each connectIfNeeded call takes both locks briefly and
        // returns immediately if the SDK is already reconnecting.
        if (isOnline()) return true
        if (!isReconnecting()) connectIfNeeded()
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            if (isOnline()) return true
            // A new attempt starts only when the SDK is Idle, Error or Closed. Connecting and
            // Reconnecting are left alone.
            when (sdk.displayState) {
                ImConnectionDisplayState.Idle,
                ImConnectionDisplayState.Error,
                ImConnectionDisplayState.Closed,
                -> connectIfNeeded()
                else -> Unit
            }
            delay(SEND_ONLINE_POLL_MS)
        }
        // One last check after the deadline, so an Online reached during the final delay still
        // counts.
        return isOnline()
    }

    // Clears login info and notifies listeners with null. _lastError is left as it was.
    suspend fun disconnect() {
        sdkOutboundMutex.withLock {
            connectMutex.withLock {
                sdk.disconnect()
                _displayState.value = ImConnectionDisplayState.Idle
                _loginInfo.value = null
                onLoginInfoChanged?.invoke(null)
            }
        }
    }

    suspend fun sendText(peerUid: String, text: String): ImSdkSendResult =
        runSdkSend {
            sdk.sendText(peerUid, text)
        }

    suspend fun sendChat(
        peerUid: String,
        msgTypeCode: Int,
        content: ByteArray,
    ): ImSdkSendResult =
        runSdkSend {
            sdk.sendChat(peerUid, msgTypeCode, content)
        }

    // Does not start a connection or wait. Online is checked again under the lock because the
    // state can change while queued behind other calls.
    suspend fun syncRead(peerUid: String, lastReadMsgId: ULong, lastReadServerSeq: ULong): Boolean {
        if (!isOnline()) return false
        return sdkOutboundMutex.withLock {
            if (!isOnline()) return false
            sdk.syncRead(peerUid, lastReadMsgId, lastReadServerSeq)
        }
    }

    // Waits up to the default timeout for Online but never starts a connection. It returns null on
    // timeout.
    internal suspend fun pullOfflineBatch(
        fromServerSeq: ULong,
        cursor: ByteArray,
        limit: Int,
    ): ImPullOfflineBatch? =
        sdkOutboundMutex.withLock {
            if (!awaitOnlineLocked()) return null
            sdk.pullOfflineBatch(fromServerSeq, cursor, limit)
        }

    // Reads the SDK value directly without taking the outbound lock.
    fun lastServerSeq(): ULong = sdk.lastServerSeq()

    /**
     * 串行化 SDK 出站，并在发送前确保链路 Online。
     * - 即时判定含 [SDK_SETTLE_MS] 稳定窗口。
     * - 发送 Failed 时有限重试（[SEND_PROTOCOL_RETRY_MAX]），重试前等到 Online。
     */
    private suspend fun runSdkSend(block: suspend () -> ImSdkSendResult): ImSdkSendResult =
        sdkOutboundMutex.withLock {
            // Trace: attempt 0 Failed leads to an 80 ms delay, then up to 8000 ms waiting for
            // Online. Attempt 1 follows the same path. Attempt 2 Failed returns Failed. Ok and
            // Rejected return at once, so a rejection is never retried.
            if (!ensureConnectedForSend()) {
                return ImSdkSendResult.Failed
            }
            repeat(SEND_PROTOCOL_RETRY_MAX) { attempt ->
                val result = block()
                when (result) {
                    is ImSdkSendResult.Ok -> return result
                    is ImSdkSendResult.Rejected -> return result
                    ImSdkSendResult.Failed -> {
                        if (attempt == SEND_PROTOCOL_RETRY_MAX - 1) {
                            return ImSdkSendResult.Failed
                        }
                        delay(SDK_SETTLE_MS)
                        if (!awaitOnlineLocked(SEND_RETRY_TIMEOUT_MS)) {
                            return ImSdkSendResult.Failed
                        }
                    }
                }
            }
            // Only reached if SEND_PROTOCOL_RETRY_MAX were zero or less. It gives the block a
            // value.
            ImSdkSendResult.Failed
        }

    /** 须在 sdkOutboundMutex 内调用：确保连接并等待 Online。 */
    private suspend fun ensureConnectedForSend(): Boolean {
        // Already online, so it only waits the settle window before sending.
        if (isOnline()) {
            delay(SDK_SETTLE_MS)
            return true
        }
        // During a reconnect it skips starting a new connection and just waits. The inner re-check
        // avoids a second connect if one completed while waiting for connectMutex.
        if (!isReconnecting()) {
            connectMutex.withLock {
                if (!isOnline() && !isReconnecting()) {
                    performConnectInternal()
                }
            }
        }
        return awaitOnlineLocked()
    }

    /** 在 sdkOutboundMutex 内等待 Online（不抢占 connectMutex，避免与 ensureConnected 互等）。 */
    private suspend fun awaitOnlineLocked(timeoutMs: Long = SEND_ONLINE_TIMEOUT_MS): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            if (isOnline()) {
                delay(SDK_SETTLE_MS)
                return true
            }
            delay(SEND_ONLINE_POLL_MS)
        }
        // Final check after the loop, matching waitUntilOnline.
        if (!isOnline()) return false
        delay(SDK_SETTLE_MS)
        return true
    }

    private suspend fun performConnectInternal() {
        // The session token takes precedence and the stored token is the fallback. If both are
        // null or blank the result is "", which leaves the state Idle with no error and no login
        // fetch.
        val token = BusinessSession.sessionToken?.takeIf { it.isNotBlank() }
            ?: LightDatabase.sessionToken?.takeIf { it.isNotBlank() }
            ?: ""
        if (token.isBlank()) {
            _displayState.value = ImConnectionDisplayState.Idle
            return
        }
        // Clears the previous error at the start of every attempt.
        _displayState.value = ImConnectionDisplayState.Connecting
        _lastError.value = null
        when (val login = repository.fetchLoginInfo()) {
            is AppResult.Success -> {
                // A Success carrying null data is treated as a failed fetch.
                val info = login.data ?: run {
                    _displayState.value = ImConnectionDisplayState.Error
                    _lastError.value = "获取 IM 接入信息失败"
                    return
                }
                _loginInfo.value = info
                // Listeners get the info even when IM is disabled for it.
                onLoginInfoChanged?.invoke(info)
                // A disabled IM ends in Idle rather than Error.
                if (!info.imEnabled) {
                    _displayState.value = ImConnectionDisplayState.Idle
                    return
                }
                val endpoint = ImTcpEndpointParser.parse(info.imEndpointTcp)
                if (endpoint == null) {
                    _displayState.value = ImConnectionDisplayState.Error
                    _lastError.value = "IM endpoint 无效"
                    return
                }
                val (host, port) = endpoint
                // The default provider returns 0u. The value is passed to the SDK as
                // lastServerSeq.
                val inboxMaxSeq = inboxMaxSeqProvider()
                val connected = sdk.connect(
                    host = host,
                    port = port,
                    token = token,
                    deviceId = LightDatabase.deviceId,
                    deviceTypeCode = currentImDeviceTypeCode(),
                    clientVer = clientVer,
                    tokenProvider = { refreshToken().orEmpty() },
                    lastServerSeq = inboxMaxSeq,
                )
                // When connect returns false during an SDK reconnect, the state is left alone so
                // that the Reconnecting event stands.
                if (connected) {
                    _displayState.value = ImConnectionDisplayState.Online
                } else if (!isReconnecting()) {
                    _displayState.value = ImConnectionDisplayState.Error
                    _lastError.value = "IM 连接失败"
                }
            }
            is AppResult.Failure -> {
                _displayState.value = ImConnectionDisplayState.Error
                // Uses the repository's error text when present and falls back to the generic
                // message otherwise.
                _lastError.value = login.error ?: "获取 IM 接入信息失败"
            }
            is AppResult.Exception -> {
                _displayState.value = ImConnectionDisplayState.Error
                _lastError.value = "获取 IM 接入信息失败"
            }
        }
    }

    // A successful refresh with non-blank data returns that token. Blank or null data, or any
    // non-success result, falls back to the session token, then the stored token. The result can
    // still be null.
    private suspend fun refreshToken(): String? =
        when (val refreshed = repository.refreshSessionToken()) {
            is AppResult.Success -> refreshed.data.orEmpty().ifBlank {
                BusinessSession.sessionToken ?: LightDatabase.sessionToken
            }
            else -> BusinessSession.sessionToken ?: LightDatabase.sessionToken
        }
}
