/*
 * WebBridge takes JSON request strings from a web page, decodes them and runs each one as a
 * coroutine on Dispatchers.Default under a timeout. Each call passes through the interceptor chain
 * to a registered handler, and the result goes back to the page as a callback script evaluated
 * through JsRuntime. handleIncoming does nothing until attach has supplied a runtime. detach
 * cancels tracked calls and answers each with CANCELLED, while destroy also drops all handlers and
 * interceptors. Only inFlightJobs is guarded by a lock; handlers and interceptors are read from
 * the coroutines without one.
 */
package com.syrolin.lib.web.bridge

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * 框架级 Bridge 核心。
 *
 * 职责：
 * - 管理 handler 注册 / 拦截器链
 * - 解析 JS 消息 → 分发 → 组装响应 → 通过 JsRuntime 回传
 * - 超时控制、async 生命周期管理
 *
 * 设计要点：
 * - handler 在 Dispatchers.Default 上执行
 * - emit 支持，网页可监听事件
 * - 生命周期：attach/detach 与 destroy 解耦，支持页面销毁/恢复
 */
class WebBridge(
    private val logger: WebLogger = NoOpWebLogger,
    private val callTimeoutMs: Long = DEFAULT_CALL_TIMEOUT_MS,
) {

    /**
     * ignoreUnknownKeys lets extra fields from the page pass decoding, and encodeDefaults writes
     * default-valued fields into every response.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * SupervisorJob keeps one failing call from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val handlers = mutableMapOf<String, BridgeHandler>()
    private val interceptors = mutableListOf<BridgeInterceptor>()
    private var jsRuntime: JsRuntime? = null
    private var attached = false

    /**
     * Keyed by call id, so a repeated id replaces the earlier entry.
     */
    private val inFlightJobs = mutableMapOf<String, Job>()

    // ---- 外部 API ----

    fun register(name: String, handler: BridgeHandler) {
        handlers[name] = handler
    }

    fun unregister(name: String) {
        handlers.remove(name)
    }

    /** 添加拦截器。 */
    fun addInterceptor(interceptor: BridgeInterceptor) {
        interceptors.add(interceptor)
    }

    /** 清空拦截器。 */
    fun clearInterceptors() {
        interceptors.clear()
    }

    /** 检查某个 handler 是否已注册。 */
    fun hasHandler(name: String): Boolean = name in handlers

    /**
     * 绑定 JsRuntime。
     *
     * 通常在 WebView 创建后调用。
     * attach 后才会处理 JS 消息。
     */
    internal fun attach(runtime: JsRuntime) {
        this.jsRuntime = runtime
        this.attached = true
    }

    /**
     * 解绑 JsRuntime。
     *
     * 页面销毁时调用（非 destroy——页面可能恢复）。
     * 取消进行中的调用；解绑后直到下次 attach 前所有消息静默丢弃。
     */
    fun detach() {
        this.attached = false
        // This runs before jsRuntime is cleared so that cancelInFlight can still send the
        // CANCELLED responses to the page.
        cancelInFlight(BridgeError.CANCELLED, "Bridge detached")
        this.jsRuntime = null
    }

    /**
     * 销毁整个 Bridge。
     *
     * detach + 取消 scope 中的子协程 + 清空 handlers / interceptors。
     */
    fun destroy() {
        detach()
        // cancelChildren leaves the parent job active, so calls can launch again after a later
        // attach.
        scope.coroutineContext.cancelChildren()
        handlers.clear()
        interceptors.clear()
    }

    /**
     * 向 JS 发射事件。
     *
     * event 必须注册 JS listener 才有效。
     */
    fun emitEvent(event: String, data: JsonElement = JsonNull) {
        val runtime = jsRuntime ?: return
        // Events go through the same page callback as responses, and are dropped while no runtime
        // is bound.
        runtime.evaluate(buildCallbackScript(json.encodeToString(BridgeEventMessage(event, data))))
    }

    /**
     * 处理 JS 层发来的消息。
     *
     * @param rawMessage JS 传来的 JSON 字符串
     * @param origin 发送方 URL origin（用于拦截器判断）
     * @param isMainFrame 是否为主 frame 的请求（用于拦截器判断）
     */
    fun handleIncoming(rawMessage: String, origin: String, isMainFrame: Boolean) {
        // Messages that arrive before attach or after detach get no response at all.
        if (!attached) return

        val message = try {
            json.decodeFromString<BridgeRequestMessage>(rawMessage)
        } catch (t: Throwable) {
            // No response is sent because the id cannot be read.
            logger.e(TAG, "Invalid bridge message", t)
            return
        }

        // A blank id is still echoed back, so the page sees INVALID_PARAMS for that message.
        if (message.id.isBlank() || message.name.isBlank()) {
            respond(
                BridgeResponseMessage(
                    id = message.id,
                    code = BridgeError.INVALID_PARAMS.code,
                    message = "Missing id or name",
                ),
            )
            return
        }

        val call = BridgeCall(
            id = message.id,
            name = message.name,
            params = message.params,
            origin = origin,
            isMainFrame = isMainFrame,
        )

        val job = scope.launch(start = CoroutineStart.LAZY) {
            val result: BridgeResult = try {
                val dispatchResult: BridgeResult = withTimeout(callTimeoutMs) {
                    dispatch(call)
                }
                dispatchResult
            } catch (e: TimeoutCancellationException) {
                BridgeResult.Failure(BridgeError.TIMEOUT, "Bridge call timed out")
            } catch (e: CancellationException) {
                // Other cancellations come from detach or destroy, and cancelInFlight has already
                // answered those calls.
                throw e
            } catch (t: Throwable) {
                // Any exception from a handler or interceptor becomes an INTERNAL response
                // carrying its message.
                BridgeResult.Failure(BridgeError.INTERNAL, t.message ?: "Internal error")
            }

            synchronized(inFlightJobs) { inFlightJobs.remove(call.id) }
            respond(toResponse(call.id, result))
        }
        synchronized(inFlightJobs) { inFlightJobs[call.id] = job }
        job.start()
    }

    /**
     * 分发 BridgeCall 到 handler，经过拦截器链处理。
     *
     * checkJsApi 在拦截器链**之前**短路返回——自省操作不经过鉴权。
     */
    internal suspend fun dispatch(call: BridgeCall): BridgeResult {
        // checkJsApi 短路：不走拦截器链，直接自省
        if (call.name == METHOD_CHECK_JS_API) {
            return checkJsApiResult(call.params)
        }

        // Handlers are looked up when the call runs, so a handler registered after the message
        // arrived is still found.
        val executor: suspend (BridgeCall) -> BridgeResult = { c ->
            val handler = handlers[c.name]
            if (handler != null) {
                handler.handle(c)
            } else {
                BridgeResult.Failure(BridgeError.UNKNOWN_METHOD, "Unknown method: ${c.name}")
            }
        }

        // The chain starts at index 0 and ends in the executor above.
        return RealBridgeInterceptorChain(
            index = 0,
            interceptors = interceptors,
            terminal = executor,
        ).proceed(call)
    }

    // ---- 内部 ----

    /**
     * checkJsApi 自省 —— 检查 JS 侧请求调用的某个方法是否存在。
     *
     * 规则：
     * - `"checkJsApi"` → true（bridge 自身永远可用）
     * - 注册过的 method name → true
     * - 未注册 → false
     *
     * 参数格式：`"apiName"` 或 `{ "apiName": "myMethod" }`
     */
    private fun checkJsApiResult(params: JsonElement): BridgeResult {
        // For example, params "share" or {"apiName":"share"} give "share", and the result is true
        // only if that name is registered.
        val api = params.apiName()
            ?: return BridgeResult.Failure(BridgeError.INVALID_PARAMS, "Missing api name")
        val available = api == METHOD_CHECK_JS_API || hasHandler(api)
        return BridgeResult.Success(JsonPrimitive(available))
    }

    private fun cancelInFlight(error: BridgeError, message: String) {
        // Ids are collected and jobs cancelled under the lock, but responses are sent after it is
        // released.
        val pendingIds = synchronized(inFlightJobs) {
            val ids = inFlightJobs.keys.toList()
            inFlightJobs.values.forEach { it.cancel() }
            inFlightJobs.clear()
            ids
        }
        pendingIds.forEach { id ->
            respond(BridgeResponseMessage(id = id, code = error.code, message = message))
        }
    }

    private fun respond(response: BridgeResponseMessage) {
        val runtime = jsRuntime ?: return
        runtime.evaluate(buildCallbackScript(json.encodeToString(response)))
    }

    private fun buildCallbackScript(payload: String): String {
        // Backslashes are escaped first so the backslashes added for quotes are not doubled; it's
        // becomes it\'s, keeping the payload inside the single-quoted JS string.
        val escaped = payload
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        return "window.__nativeBridgeCallback('$escaped');"
    }

    /**
     * A Failure always carries JsonNull data, and a Success carries no message.
     */
    private fun toResponse(id: String, result: BridgeResult): BridgeResponseMessage = when (result) {
        is BridgeResult.Success -> BridgeResponseMessage(
            id = id,
            code = BridgeError.OK.code,
            data = result.data,
        )
        is BridgeResult.Failure -> BridgeResponseMessage(
            id = id,
            code = result.error.code,
            data = JsonNull,
            message = result.message,
        )
    }
    private companion object {
        const val TAG = "WebBridge"
        /**
         * The default limit is 30 seconds per call.
         */
        const val DEFAULT_CALL_TIMEOUT_MS = 30_000L
        /** 框架内置的自省方法名。 */
        const val METHOD_CHECK_JS_API = "checkJsApi"
    }
}

/**
 * 从 JsonElement 提取 API 名称。
 *
 * - JsonPrimitive 字符串 → 直接作为 API name
 * - JsonObject → 查找 "apiName" 或 "name" 字段
 */
private fun JsonElement.apiName(): String? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> this.content.ifBlank { null }
    is JsonObject -> {
        (get("apiName") as? JsonPrimitive)?.content?.ifBlank { null }
            ?: (get("name") as? JsonPrimitive)?.content?.ifBlank { null }
    }
    else -> null
}
