// Stand-in of the business API's /api/auth/* basics: register, password login, verification codes
// (printed to the log) and password reset. Three failed logins in a row ask for the captcha.
package com.syrolin.stubs.server

import java.util.concurrent.ConcurrentHashMap

class AuthArea(server: StubServer) : Area(server) {
    private val failedLogins = ConcurrentHashMap<Int, Int>()

    init {
        server.post("/api/auth/register", login = false) { call ->
            val username = call.param("username").orEmpty().trim()
            val password = call.param("password").orEmpty()
            when {
                // Failures carry the codes the app maps to its own messages.
                username.isEmpty() || password.isEmpty() -> fail(0, "invalid_request")
                server.accounts.register(username, password) == null -> fail(0, "username_exists")
                else -> ok(mapOf("success" to true, "message" to "注册成功"))
            }
        }
        server.post("/api/auth/passwordLogin", login = false) { call ->
            val user = server.accounts.find(call.param("username").orEmpty().trim())
            val failures = user?.let { failedLogins[it.uid] } ?: 0
            when {
                failures >= 3 && !server.area<CaptchaArea>().passed(call) -> fail(10700, "请先完成人机验证")
                user == null -> fail(0, "invalid_username")
                user.password != call.param("password") -> {
                    failedLogins[user.uid] = failures + 1
                    fail(0, "invalid_password")
                }
                else -> {
                    failedLogins.remove(user.uid)
                    val session = server.accounts.login(user, call.param("device_name").orEmpty())
                    ok(mapOf("user_id" to user.uid, "session_token" to session.token, "expires_at" to session.expiresAt / 1000))
                }
            }
        }
        server.post("/api/auth/sendVerifyCode", login = false) { call ->
            val user = server.accounts.find(call.param("username").orEmpty().trim())
            val mobile = call.param("mobile").orEmpty()
            if (user == null || mobile.isEmpty() || user.phone != mobile) {
                fail(0, "用户名与手机号不匹配")
            } else {
                server.accounts.sendCode(mobile)
                ok(emptyList<Any>(), "验证码已发送")
            }
        }
        server.post("/api/auth/resetPassword", login = false) { call ->
            val user = server.accounts.find(call.param("username").orEmpty().trim())
            val mobile = call.param("mobile").orEmpty()
            val password = call.param("newPassword").orEmpty()
            when {
                user == null || user.phone != mobile -> fail(0, "用户名与手机号不匹配")
                password.isEmpty() || password != call.param("confirmPassword") -> fail(0, "两次输入的密码不一致")
                !server.accounts.useCode(mobile, call.param("code").orEmpty()) -> fail(0, "验证码错误")
                else -> {
                    user.password = password
                    // Sessions of the old password end.
                    server.accounts.sessions.values.removeIf { it.uid == user.uid }
                    ok(emptyList<Any>(), "密码已重置")
                }
            }
        }
    }
}
