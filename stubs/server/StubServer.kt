// Stand-in for the app's business API (https://api-gateway.example) and certificate API
// (https://cert-ship-api.example), which can't be had here: a small HTTPS server on 127.0.0.1,
// own code written from the app's callers, with real in-memory state. Each area of endpoints is
// a file of its own (see Areas.kt); this file holds the routing, request parsing and replies.
package com.syrolin.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsExchange
import com.sun.net.httpserver.HttpsParameters
import com.sun.net.httpserver.HttpsServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** A part of a multipart/form-data body that carries a file. */
class FilePart(val fileName: String, val contentType: String, val bytes: ByteArray)

/** One parsed request: query, JSON body or form fields and files, and the logged-in user. */
class Call(
    val method: String,
    val path: String,
    val headers: Map<String, String>,
    val query: Map<String, String>,
    val json: JsonElement?,
    val fields: Map<String, String>,
    val files: Map<String, FilePart>,
    val token: String?,
    val user: User?,
    /** The raw request body (e.g. the bytes of a presigned PUT). */
    val bytes: ByteArray = ByteArray(0),
) {
    val body: JsonObject get() = json as? JsonObject ?: JsonObject(emptyMap())

    /** A value from the query, the form fields or the top level of the JSON body, in that order. */
    fun param(name: String): String? =
        query[name] ?: fields[name] ?: (body[name] as? JsonPrimitive)?.contentOrNull

    /** The logged-in user of a route registered with login = true. */
    val me: User get() = user ?: error("route needs login")
}

/** An answer: status, content type and bytes. */
class Reply(val status: Int, val contentType: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

/** The envelope the app's data layers parse (BusinessSession.ResponseDto): status 1 is success. */
fun envelope(status: Int, info: String, data: Any? = null): Reply {
    val text = JsonObject(mapOf("status" to JsonPrimitive(status), "info" to JsonPrimitive(info), "data" to toJson(data))).toString()
    return Reply(200, "application/json; charset=utf-8", text.encodeToByteArray())
}

fun ok(data: Any? = null, info: String = "success") = envelope(1, info, data)

/** A business failure: HTTP 200 with the envelope's status (403 token expired, 10700 captcha ...). */
fun fail(status: Int, info: String, data: Any? = null) = envelope(status, info, data)

/** A non-2xx HTTP answer. */
fun httpError(code: Int, info: String) = envelope(code, info).let { Reply(code, it.contentType, it.bytes) }

/** Kotlin values (null, String, Number, Boolean, Map, Iterable, JsonElement) as JSON. */
fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJson(v) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> error("no JSON form for ${value::class}")
}

/** A group of endpoints: a class taking the server that registers its routes when made. */
abstract class Area(val server: StubServer)

class StubServer private constructor(val ca: CertificateAuthority) {
    private class Route(val login: Boolean, val clientCert: Boolean, val handler: (Call) -> Reply)

    private val routes = ConcurrentHashMap<String, Route>()
    @PublishedApi internal val areas = mutableListOf<Area>()
    private lateinit var http: HttpsServer

    /** Users, sessions (Bearer tokens) and verification codes, shared by every area. */
    val accounts = Accounts(this)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "https://127.0.0.1:$port"

    /**
     * Registers [handler] for [path] ([method] null: any method; a path ending in a star matches every
     * path that starts with the part before it). login: a valid Bearer token is needed, else the
     * envelope answers 403. clientCert: the mutual-TLS client certificate the CA issued is needed
     * (the business API); the certificate API itself is called without one.
     */
    fun route(path: String, method: String? = null, login: Boolean = true, clientCert: Boolean = true, handler: (Call) -> Reply) {
        routes["${method ?: "*"} $path"] = Route(login, clientCert, handler)
    }

    fun get(path: String, login: Boolean = true, handler: (Call) -> Reply) = route(path, "GET", login, handler = handler)
    fun post(path: String, login: Boolean = true, handler: (Call) -> Reply) = route(path, "POST", login, handler = handler)

    /** The area of type [A] this server runs, e.g. to read its state in a test. */
    inline fun <reified A : Area> area(): A = areas.filterIsInstance<A>().single()

    fun log(message: String) = println("[stub-server] $message")

    fun stop() = http.stop(0)

    private fun findRoute(method: String, path: String): Route? =
        routes["$method $path"] ?: routes["* $path"]
            ?: routes.entries.filter { (key, _) -> key.endsWith("/*") && (key.startsWith("$method ") || key.startsWith("* ")) }
                .firstOrNull { (key, _) -> path.startsWith(key.substringAfter(' ').removeSuffix("*")) }?.value

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val method = exchange.requestMethod
            val path = exchange.requestURI.path
            val route = findRoute(method, path)
            when {
                route == null -> httpError(404, "no endpoint $method $path")
                route.clientCert && !hasClientCertificate(exchange) -> httpError(403, "client certificate required")
                else -> {
                    val call = readCall(exchange)
                    if (route.login && call.user == null) fail(403, "登录已过期，请重新登录") else route.handler(call)
                }
            }
        } catch (e: Exception) {
            log("error ${exchange.requestMethod} ${exchange.requestURI}: $e")
            httpError(500, e.toString())
        }
        log("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    private fun hasClientCertificate(exchange: HttpExchange): Boolean =
        runCatching { (exchange as HttpsExchange).sslSession.peerCertificates.isNotEmpty() }.getOrDefault(false)

    private fun readCall(exchange: HttpExchange): Call {
        val raw = exchange.requestBody.use { it.readBytes() }
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
        var json: JsonElement? = null
        var fields = emptyMap<String, String>()
        var files = emptyMap<String, FilePart>()
        when {
            contentType.startsWith("multipart/form-data") -> {
                val parts = parseMultipart(raw, contentType.substringAfter("boundary=").trim('"'))
                fields = parts.filter { it.second == null }.associate { it.first to it.third.decodeToString() }
                files = parts.filter { it.second != null }.associate { (name, file, bytes) -> name to FilePart(file!!.first, file.second, bytes) }
            }
            contentType.startsWith("application/x-www-form-urlencoded") -> fields = parseQuery(raw.decodeToString())
            raw.isNotEmpty() -> json = runCatching { Json.parseToJsonElement(raw.decodeToString()) }.getOrNull()
        }
        val token = headers["authorization"]?.removePrefix("Bearer ")?.trim()
        return Call(
            method = exchange.requestMethod,
            path = exchange.requestURI.path,
            headers = headers,
            query = parseQuery(exchange.requestURI.rawQuery.orEmpty()),
            json = json,
            fields = fields,
            files = files,
            token = token,
            user = token?.let { accounts.userOf(it) },
            bytes = raw,
        )
    }

    private fun parseQuery(raw: String): Map<String, String> =
        raw.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

    /** (name, (file name, content type) for a file part, bytes) for each part. */
    private fun parseMultipart(raw: ByteArray, boundary: String): List<Triple<String, Pair<String, String>?, ByteArray>> {
        val text = String(raw, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).takeWhile { !it.startsWith("--") }.map { part ->
            val headEnd = part.indexOf("\r\n\r\n")
            val head = part.substring(0, headEnd)
            val content = part.substring(headEnd + 4).removeSuffix("\r\n")
            val name = Regex("""(?<![a-z])name="?([^";\r\n]+)""").find(head)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1)
            val type = Regex("""(?i)content-type:\s*([^\r\n]+)""").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            Triple(name, fileName?.let { String(it.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) to type }, content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    companion object {
        /** Starts a server on 127.0.0.1 ([port] 0: a free one) running [areas] (all of them by default). */
        fun start(port: Int = 0, areas: List<(StubServer) -> Area> = ALL_AREAS): StubServer {
            val server = StubServer(CertificateAuthority.load())
            val http = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val context = server.ca.serverContext()
            http.httpsConfigurator = object : HttpsConfigurator(context) {
                override fun configure(params: HttpsParameters) {
                    params.setSSLParameters(context.defaultSSLParameters.apply { wantClientAuth = true })
                }
            }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.createContext("/") { server.handle(it) }
            server.http = http
            areas.forEach { server.areas += it(server) }
            http.start()
            server.log("listening on ${server.baseUrl}")
            return server
        }
    }
}

/** Start command: runs the replacement servers until stopped (first argument: the port, default 8443). */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 8443)
    println("business and certificate API stand-in at ${server.baseUrl}; point the app at it with " +
        "-Danymore.api.baseUrl=${server.baseUrl} -Danymore.certApi.baseUrl=${server.baseUrl}")
    Thread.currentThread().join()
}
