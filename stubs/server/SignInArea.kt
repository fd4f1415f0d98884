// Stand-in of the business API's sign-in endpoints beside password login: QR login (/api/qr_login/*
// for the device showing the code, /api/qr_auth/* for the logged-in phone that scans it) and passkeys
// (/api/account_passkey/* to add and list them, /api/account_login/* to log in with one). Passkeys
// are checked as WebAuthn asks: the challenge this server issued, the relying party's hash, and an
// ES256 signature over authenticatorData || SHA-256(clientDataJSON) by the key given when it was added.
package com.syrolin.stubs.server

import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SignInArea(server: StubServer) : Area(server) {
    class QrLogin(val id: String, val webTicket: String, val device: String, val expiresAt: Long) {
        @Volatile var status = "pending"
        @Volatile var sessionToken: String? = null
    }

    class Passkey(val id: String, val uid: Int, val publicKey: ByteArray, val deviceName: String, val createdAt: String) {
        @Volatile var lastUsedAt: String? = null
    }

    val qrLogins = ConcurrentHashMap<String, QrLogin>()
    val passkeys = ConcurrentHashMap<String, Passkey>()
    private val addChallenges = ConcurrentHashMap<Int, String>()
    private val loginChallenges = ConcurrentHashMap<String, Long>()

    init {
        server.post("/api/qr_login/create", login = false) { call ->
            val qr = QrLogin(UUID.randomUUID().toString(), server.accounts.newToken(), call.param("device_name").orEmpty(), System.currentTimeMillis() + QR_TTL)
            qrLogins[qr.id] = qr
            ok(mapOf("qr_id" to qr.id, "qr_content" to "anymore://qr-login?id=${qr.id}", "web_ticket" to qr.webTicket, "expires_in" to QR_TTL / 1000, "status" to qr.status))
        }
        server.post("/api/qr_login/poll", login = false) { call ->
            val qr = qrLogins[call.param("qr_id").orEmpty()]?.takeIf { it.webTicket == call.param("web_ticket") }
            when {
                qr == null -> fail(0, "二维码不存在")
                else -> ok(mapOf("status" to qr.current(), "session_token" to qr.sessionToken))
            }
        }
        server.post("/api/qr_auth/scan") { call ->
            withPendingQr(call) { qr ->
                qr.status = "scanned"
                ok(mapOf("status" to qr.status, "web_device" to mapOf("device_name" to qr.device, "device_type" to "web", "ip" to "127.0.0.1", "location" to "")))
            }
        }
        server.post("/api/qr_auth/confirm") { call ->
            withPendingQr(call) { qr ->
                qr.sessionToken = server.accounts.login(call.me, qr.device).token
                qr.status = "confirmed"
                ok(mapOf("status" to qr.status))
            }
        }
        server.post("/api/qr_auth/cancel") { call ->
            withPendingQr(call) { qr ->
                qr.status = "canceled"
                ok(mapOf("status" to qr.status))
            }
        }

        server.post("/api/account_passkey/getChallengeCode") { call ->
            ok(mapOf("challenge" to newChallenge().also { addChallenges[call.me.uid] = it }))
        }
        server.post("/api/account_passkey/addCredential") { call ->
            val credential = parse(call.param("data"))
            val response = credential?.get("response")?.jsonObject
            val publicKey = response?.get("publicKey")?.jsonPrimitive?.content?.let(::unb64)
            when {
                response == null || publicKey == null -> fail(0, "凭据格式错误")
                !clientDataMatches(response, "webauthn.create") { it == addChallenges.remove(call.me.uid) } -> fail(0, "挑战码无效")
                !rpIdMatches(response) -> fail(0, "依赖方不匹配")
                else -> {
                    val id = credential["id"]!!.jsonPrimitive.content
                    passkeys[id] = Passkey(id, call.me.uid, publicKey, call.param("device_name").orEmpty(), Instant.now().toString())
                    ok(mapOf("credential_id" to id))
                }
            }
        }
        server.post("/api/account_passkey/listCredentials") { call ->
            val mine = passkeys.values.filter { it.uid == call.me.uid }.sortedBy { it.createdAt }
            ok(mapOf("credentials" to mine.map { mapOf("credential_id" to it.id, "device_name" to it.deviceName, "created_at" to it.createdAt, "last_used_at" to it.lastUsedAt) }))
        }
        server.post("/api/account_passkey/deleteCredential") { call ->
            val removed = passkeys[call.param("credential_id").orEmpty()]?.takeIf { it.uid == call.me.uid }?.let { passkeys.remove(it.id) }
            if (removed == null) fail(0, "凭据不存在") else ok()
        }

        server.post("/api/account_login/getChallengeCode", login = false) {
            ok(mapOf("challenge" to newChallenge().also { loginChallenges[it] = System.currentTimeMillis() + CHALLENGE_TTL }))
        }
        server.post("/api/account_login/passkeyLogin", login = false) { call ->
            val credential = parse(call.param("data"))
            val response = credential?.get("response")?.jsonObject
            val passkey = credential?.get("id")?.jsonPrimitive?.content?.let { passkeys[it] }
            val user = passkey?.let { server.accounts.users[it.uid] }
            when {
                response == null || passkey == null || user == null -> fail(0, "凭据不存在")
                !clientDataMatches(response, "webauthn.get") { (loginChallenges.remove(it) ?: 0L) > System.currentTimeMillis() } -> fail(0, "挑战码无效")
                !rpIdMatches(response) || !signatureValid(response, passkey.publicKey) -> fail(0, "签名校验失败")
                else -> {
                    passkey.lastUsedAt = Instant.now().toString()
                    ok(mapOf("user_id" to user.uid, "session_token" to server.accounts.login(user, call.param("device_name").orEmpty()).token))
                }
            }
        }
    }

    private fun QrLogin.current(): String {
        if (status in setOf("pending", "scanned") && expiresAt < System.currentTimeMillis()) status = "expired"
        return status
    }

    private fun withPendingQr(call: Call, action: (QrLogin) -> Reply): Reply {
        val qr = qrLogins[call.param("qr_id").orEmpty()]
        return if (qr == null || qr.current() !in setOf("pending", "scanned")) fail(0, "二维码已失效") else action(qr)
    }

    private fun newChallenge() = b64(server.accounts.newToken().toByteArray())

    private fun parse(text: String?): JsonObject? = text?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }

    private fun field(response: JsonObject, name: String): ByteArray? = response[name]?.jsonPrimitive?.content?.let(::unb64)

    private fun clientDataMatches(response: JsonObject, type: String, challengeOk: (String) -> Boolean): Boolean {
        val clientData = parse(field(response, "clientDataJSON")?.decodeToString()) ?: return false
        return clientData["type"]?.jsonPrimitive?.content == type &&
            challengeOk(clientData["challenge"]?.jsonPrimitive?.content.orEmpty())
    }

    private fun rpIdMatches(response: JsonObject): Boolean {
        val authData = field(response, "authenticatorData") ?: return false
        return authData.size >= 37 && authData.copyOf(32).contentEquals(sha256(RP_ID.toByteArray()))
    }

    private fun signatureValid(response: JsonObject, publicKey: ByteArray): Boolean = runCatching {
        Signature.getInstance("SHA256withECDSA").run {
            initVerify(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(publicKey)))
            update(field(response, "authenticatorData")!! + sha256(field(response, "clientDataJSON")!!))
            verify(field(response, "signature")!!)
        }
    }.getOrDefault(false)

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun unb64(text: String) = runCatching { Base64.getUrlDecoder().decode(text) }.getOrNull()

    companion object {
        /** The relying party id the app's passkey requests name (PasskeyConfig.RELYING_PARTY_ID). */
        const val RP_ID = "passkey.example"
        const val QR_TTL = 120_000L
        const val CHALLENGE_TTL = 300_000L
    }
}
