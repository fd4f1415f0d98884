/*
 * Exposes a fixed set of host features to web content through a WebBridge by registering one
 * handler per name in BridgeMethod.ALL. Each handler routes its call by method name to a function
 * that reads parameters from the call's JSON with the string and bool helpers, validates them,
 * checks login where needed, calls BridgeHost and wraps the outcome as a BridgeResult. Host return
 * values are JSON-encoded through bridgeJson, and JSON built here is passed on unchanged.
 * BridgeHostException codes become BridgeError entries, cancellation is rethrown and any other
 * throwable becomes an INTERNAL failure.
 */
package com.syrolin.lib.web.bridge.api

import com.syrolin.lib.web.bridge.BridgeCall
import com.syrolin.lib.web.bridge.BridgeError
import com.syrolin.lib.web.bridge.BridgeHandler
import com.syrolin.lib.web.bridge.BridgeResult
import com.syrolin.lib.web.bridge.WebBridge
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * Used only to encode host return values in success; encodeDefaults keeps properties that hold
 * their default value in the output.
 */
private val bridgeJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/**
 * Allowed values for the ui.showToast type parameter, matched exactly and case-sensitively.
 */
private val toastTypes = setOf("success", "error", "info", "warning")

/**
 * Each handler captures its own method name, so a name in BridgeMethod.ALL that the dispatch below
 * lacks still registers, and its calls then fail with UNKNOWN_METHOD.
 */
fun WebBridge.installStandardApis(host: BridgeHost) {
    for (method in BridgeMethod.ALL) {
        register(method, standardHandler(method, host))
    }
}

/**
 * Every handler turns thrown errors into Failure results, so WebBridge receives a BridgeResult
 * unless the coroutine is cancelled.
 */
private fun standardHandler(method: String, host: BridgeHost): BridgeHandler {
    return object : BridgeHandler {
        override suspend fun handle(call: BridgeCall): BridgeResult {
            return try {
                when (method) {
                    "env.get" -> success(host.getEnv())
                    "nav.openExternal" -> handleOpenExternal(call, host)
                    "nav.openNative" -> handleOpenNative(call, host)
                    "ui.setHeaderVisible" -> handleSetHeaderVisible(call, host)
                    "ui.setTitle" -> handleSetTitle(call, host)
                    "ui.showToast" -> handleShowToast(call, host)
                    "ui.setCloseConfirm" -> handleSetCloseConfirm(call, host)
                    "ui.close" -> handleClose(call, host)
                    "auth.getAccount" -> handleGetAccount(host)
                    "auth.ensureLogin" -> handleEnsureLogin(host)
                    "auth.getEmbedTicket" -> handleGetEmbedTicket(host)
                    "membership.getStatus" -> handleMembershipStatus(host)
                    "im.openChat" -> handleOpenChat(call, host)
                    "file.transfer" -> handleFileTransfer(call, host)
                    "clipboard.write" -> handleClipboardWrite(call, host)
                    "share.system" -> handleShareSystem(call, host)
                    "media.previewImage" -> handlePreviewImage(call, host)
                    "media.saveImage" -> handleSaveImage(call, host)
                    "relation.isFollowing" -> handleIsFollowing(call, host)
                    "relation.follow" -> handleFollow(call, host)
                    "media.play" -> handleMediaPlay(call, host)
                    "media.pause" -> success(host.mediaPause())
                    "media.resume" -> success(host.mediaResume())
                    "media.stop" -> success(host.mediaStop())
                    else -> failure(BridgeError.UNKNOWN_METHOD, "Unknown method: $method")
                }
            } catch (error: BridgeHostException) {
                // The host supplies a numeric code; asBridgeError maps a code with no matching
                // entry to INTERNAL.
                failure(error.code.asBridgeError(), error.message)
            } catch (error: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of becoming a failure
                // reply; this catch must stay above the Throwable catch.
                throw error
            } catch (error: Throwable) {
                // Covers parameter-shape errors from the helpers below and serialization errors,
                // falling back to a fixed text when the throwable has no message.
                failure(BridgeError.INTERNAL, error.message ?: "Internal error")
            }
        }
    }
}

/**
 * A logged-out caller gets only {"loggedIn": false}, so no other field of the account info reaches
 * the page.
 */
private suspend fun handleGetAccount(host: BridgeHost): BridgeResult {
    val info = host.getAccount()
    return if (!info.loggedIn) {
        success(buildJsonObject { put("loggedIn", JsonPrimitive(false)) })
    } else {
        success(info)
    }
}

/**
 * Login is checked before the host is asked for a ticket, so a logged-out caller gets an
 * ORIGIN_DENIED failure.
 */
private suspend fun handleGetEmbedTicket(host: BridgeHost): BridgeResult {
    if (!host.isLoggedIn()) return forbidden("Login required")
    val ticket = host.getEmbedTicket()
    return success(ticket)
}

/**
 * The reply is JSON null in both cases; a failed login attempt reaches the page only if
 * ensureLogin throws.
 */
private suspend fun handleEnsureLogin(host: BridgeHost): BridgeResult {
    if (host.isLoggedIn()) return success(JsonNull)
    host.ensureLogin()
    return success(JsonNull)
}

/**
 * Params that are missing or not an object become an empty object, so host.close then receives
 * null for data.
 */
private suspend fun handleClose(call: BridgeCall, host: BridgeHost): BridgeResult {
    val payload = asObject(call.params)
    host.close(payload["data"])
    return success(JsonNull)
}

/**
 * bool accepts JSON booleans or the strings "true"/"false" in any letter case, so "TRUE" gives
 * true while "yes" counts as missing.
 */
private suspend fun handleSetHeaderVisible(call: BridgeCall, host: BridgeHost): BridgeResult {
    val visible = bool(call.params, "visible") ?: return invalidParams("Missing visible")
    host.setHeaderVisible(visible)
    return success(JsonNull)
}

private suspend fun handleSetTitle(call: BridgeCall, host: BridgeHost): BridgeResult {
    val title = string(call.params, "title") ?: return invalidParams("Missing title")
    host.setTitle(title)
    return success(JsonNull)
}

/**
 * The type is checked before the message, so {"type":"bad"} reports the invalid type rather than
 * the missing message.
 */
private suspend fun handleShowToast(call: BridgeCall, host: BridgeHost): BridgeResult {
    val type = string(call.params, "type") ?: return invalidParams("Missing type")
    if (type !in toastTypes) return invalidParams("Invalid toast type: $type")
    val message = string(call.params, "message") ?: return invalidParams("Missing message")
    host.showToast(type, message)
    return success(JsonNull)
}

/**
 * message is optional: a missing or blank one is passed on as an empty text.
 */
private suspend fun handleSetCloseConfirm(call: BridgeCall, host: BridgeHost): BridgeResult {
    val enabled = bool(call.params, "enabled") ?: return invalidParams("Missing enabled")
    val message = string(call.params, "message")
    host.setCloseConfirm(enabled, message.orEmpty())
    return success(JsonNull)
}

/**
 * Unlike media.play and media.saveImage, no https check is applied to this url.
 */
private suspend fun handleOpenExternal(call: BridgeCall, host: BridgeHost): BridgeResult {
    val url = string(call.params, "url") ?: return invalidParams("Missing url")
    host.openExternal(url)
    return success(JsonNull)
}

/**
 * The path is read from the url parameter.
 */
private suspend fun handleOpenNative(call: BridgeCall, host: BridgeHost): BridgeResult {
    val path = string(call.params, "url") ?: return invalidParams("Missing url")
    val result = host.openNative(path)
    return success(result)
}

/**
 * Checks run in order: type, url, https. A missing or unparseable loop becomes false, so
 * "loop":"1" plays once.
 */
private suspend fun handleMediaPlay(call: BridgeCall, host: BridgeHost): BridgeResult {
    val type = string(call.params, "type") ?: return invalidParams("Missing type")
    if (type != "audio" && type != "video") return invalidParams("Invalid media type: $type")
    val url = string(call.params, "url") ?: return invalidParams("Missing url")
    if (!isHttps(url)) return invalidParams("URL must be https")
    val loop = bool(call.params, "loop") ?: false
    val result = host.mediaPlay(type, url, loop)
    return success(result)
}

private suspend fun handlePreviewImage(call: BridgeCall, host: BridgeHost): BridgeResult {
    val url = string(call.params, "url") ?: return invalidParams("Missing url")
    host.previewImage(url)
    return success(JsonNull)
}

private suspend fun handleSaveImage(call: BridgeCall, host: BridgeHost): BridgeResult {
    val url = string(call.params, "url") ?: return invalidParams("Missing url")
    if (!isHttps(url)) return invalidParams("URL must be https")
    val result = host.saveImage(url)
    return success(result)
}

/**
 * The username is validated before login, so a logged-out call without one gets INVALID_PARAMS.
 * With a username it gets a success reply with both flags false, not a failure.
 */
private suspend fun handleIsFollowing(call: BridgeCall, host: BridgeHost): BridgeResult {
    val username = string(call.params, "username") ?: return invalidParams("Missing username")
    if (!host.isLoggedIn()) {
        return success(buildJsonObject {
            put("loggedIn", JsonPrimitive(false))
            put("following", JsonPrimitive(false))
        })
    }
    val result = host.isFollowing(username)
    return success(result)
}

/**
 * Login is checked first, so a logged-out caller gets ORIGIN_DENIED even when the username is
 * missing.
 */
private suspend fun handleFollow(call: BridgeCall, host: BridgeHost): BridgeResult {
    if (!host.isLoggedIn()) return forbidden("Login required")
    val username = string(call.params, "username") ?: return invalidParams("Missing username")
    val result = host.follow(username)
    return success(result)
}

/**
 * As in handleGetAccount, a logged-out status is reduced to two false flags.
 */
private suspend fun handleMembershipStatus(host: BridgeHost): BridgeResult {
    val status = host.membershipStatus()
    return if (!status.loggedIn) {
        success(buildJsonObject {
            put("loggedIn", JsonPrimitive(false))
            put("isMember", JsonPrimitive(false))
        })
    } else {
        success(status)
    }
}

private suspend fun handleOpenChat(call: BridgeCall, host: BridgeHost): BridgeResult {
    if (!host.isLoggedIn()) return forbidden("Login required")
    val username = string(call.params, "username") ?: return invalidParams("Missing username")
    val result = host.openChat(username)
    return success(result)
}

/**
 * Login, source and fileId are checked first; the three ids are optional here and required by
 * source below.
 */
private suspend fun handleFileTransfer(call: BridgeCall, host: BridgeHost): BridgeResult {
    if (!host.isLoggedIn()) return forbidden("Login required")
    val source = string(call.params, "source") ?: return invalidParams("Missing source")
    val fileId = string(call.params, "fileId") ?: return invalidParams("Missing fileId")
    val username = string(call.params, "username")
    val collectionId = string(call.params, "collectionId")
    val shareUuid = string(call.params, "shareUuid")

    // Because string already maps blank values to null, isNullOrBlank only rejects absent values.
    // For example, source "share" without shareUuid fails with "Missing shareUuid".
    when (source) {
        "profile" -> if (username.isNullOrBlank()) return invalidParams("Missing username")
        "discovery" -> if (collectionId.isNullOrBlank()) return invalidParams("Missing collectionId")
        "share" -> if (shareUuid.isNullOrBlank()) return invalidParams("Missing shareUuid")
        else -> return invalidParams("Invalid source: $source")
    }

    // All three ids are passed on, including those the chosen source does not need, each possibly
    // null.
    val result = host.transferFile(
        source = source,
        fileId = fileId,
        username = username,
        collectionId = collectionId,
        shareUuid = shareUuid,
    )
    return success(result)
}

private suspend fun handleClipboardWrite(call: BridgeCall, host: BridgeHost): BridgeResult {
    // Blank text counts as missing, so whitespace-only text cannot be copied.
    val text = string(call.params, "text") ?: return invalidParams("Missing text")
    host.clipboardWrite(text)
    return success(JsonNull)
}

/**
 * All fields are optional and default to empty text, so a call with no params shares three empty
 * strings.
 */
private suspend fun handleShareSystem(call: BridgeCall, host: BridgeHost): BridgeResult {
    val title = string(call.params, "title") ?: ""
    val text = string(call.params, "text") ?: ""
    val url = string(call.params, "url") ?: ""
    host.shareSystem(title, text, url)
    return success(JsonNull)
}

/**
 * The serializer comes from the static type T, so a host return type without a serializer throws
 * here, and the handler turns that into INTERNAL.
 */
private inline fun <reified T> success(value: T): BridgeResult {
    return BridgeResult.Success(
        bridgeJson.encodeToJsonElement(serializer<T>(), value),
    )
}

/**
 * Kotlin prefers this non-generic overload for JsonElement arguments such as JsonNull and
 * buildJsonObject results, so those are wrapped without re-encoding.
 */
private fun success(value: JsonElement): BridgeResult = BridgeResult.Success(value)

private fun invalidParams(message: String): BridgeResult = failure(BridgeError.INVALID_PARAMS, message)

/**
 * Login-required refusals are reported with the ORIGIN_DENIED code.
 */
private fun forbidden(message: String): BridgeResult = failure(BridgeError.ORIGIN_DENIED, message)

private fun failure(error: BridgeError, message: String): BridgeResult = BridgeResult.Failure(error, message)

/**
 * Params that are null, an array or a primitive act as an empty object, so every lookup finds
 * nothing.
 */
private fun asObject(element: JsonElement): JsonObject {
    return element as? JsonObject ?: JsonObject(emptyMap())
}

/**
 * jsonPrimitive throws when the value is an object or array, which ends as INTERNAL. JSON null
 * gives null, numbers come back as text ({"title": 5} gives "5"), and blank text gives null.
 */
private fun string(element: JsonElement, key: String): String? {
    val primitive = asObject(element)[key]?.jsonPrimitive ?: return null
    val value = primitive.contentOrNull ?: return null
    return value.takeIf { it.isNotBlank() }
}

/**
 * A JSON boolean's content is "true" or "false", so real booleans and quoted strings parse alike,
 * and anything else gives null.
 */
private fun bool(element: JsonElement, key: String): Boolean? {
    val primitive = asObject(element)[key]?.jsonPrimitive ?: return null
    val raw = primitive.contentOrNull ?: return null
    return when (raw.lowercase()) {
        "true" -> true
        "false" -> false
        else -> null
    }
}

private fun isHttps(url: String): Boolean {
    return url.startsWith("https://", ignoreCase = true)
}

/**
 * Searches the entries linearly for a matching code and falls back to INTERNAL.
 */
private fun Int.asBridgeError(): BridgeError {
    return BridgeError.entries.firstOrNull { it.code == this } ?: BridgeError.INTERNAL
}
