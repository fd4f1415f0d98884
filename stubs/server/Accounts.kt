// Shared state of the replacement business server (stand-in): users, sessions with their Bearer
// tokens and verification codes, kept in memory. Codes are printed to the server's log.
package com.syrolin.stubs.server

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class User(val uid: Int, var username: String, var password: String) {
    var nickname: String = username
    var phone: String = ""
    var email: String = ""
    var avatar: String = ""
}

class Session(val token: String, val uid: Int, val device: String, val expiresAt: Long)

class Accounts(private val server: StubServer) {
    private val random = SecureRandom()
    private val nextUid = AtomicInteger(10001)
    private val codes = ConcurrentHashMap<String, String>()
    val users = ConcurrentHashMap<Int, User>()
    val sessions = ConcurrentHashMap<String, Session>()

    /** A new user, or null when the name is taken. */
    fun register(username: String, password: String): User? = synchronized(this) {
        if (find(username) != null) return null
        User(nextUid.getAndIncrement(), username, password).also { users[it.uid] = it }
    }

    /** The user whose user name, phone or email is [account]. */
    fun find(account: String): User? =
        users.values.firstOrNull { account.isNotEmpty() && (it.username == account || it.phone == account || it.email == account) }

    fun login(user: User, device: String = "", ttlMillis: Long = SESSION_TTL): Session =
        Session(newToken(), user.uid, device, System.currentTimeMillis() + ttlMillis).also { sessions[it.token] = it }

    /** The user of a live session; an expired session is dropped. */
    fun userOf(token: String): User? {
        val session = sessions[token] ?: return null
        if (session.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(token)
            return null
        }
        return users[session.uid]
    }

    fun logout(token: String) {
        sessions.remove(token)
    }

    /** Issues a 6-digit code for [target] (a phone number or email) and prints it to the log. */
    fun sendCode(target: String): String {
        val code = (random.nextInt(900_000) + 100_000).toString()
        codes[target] = code
        server.log("verification code for $target: $code")
        return code
    }

    /** The code last sent to [target] and not used yet. */
    fun lastCode(target: String): String? = codes[target]

    /** True when [code] is the one sent to [target]; a code works once. */
    fun useCode(target: String, code: String): Boolean = codes.remove(target, code)

    fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        const val SESSION_TTL = 7 * 24 * 3600_000L
    }
}
