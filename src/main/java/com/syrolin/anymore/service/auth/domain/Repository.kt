/*
 * Declares the suspend operations the auth domain needs from its data source: QR login, passkey
 * login, password login, registration, password reset, embed tickets and session upkeep. Fallible
 * calls return AppResult with a String error type. Logout and the record and session clearing
 * calls return nothing.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun createQrLogin(deviceName: String, deviceType: String): AppResult<QrLoginCreateResult, String>
    suspend fun scanQrLogin(qrId: String): AppResult<QrScanResult, String>
    suspend fun pollQrLogin(qrId: String, webTicket: String): AppResult<QrLoginPollResult, String>
    /**
     * deviceName defaults to null, so callers may omit it.
     */
    suspend fun confirmQrLogin(qrId: String, deviceName: String? = null): AppResult<Unit, String>
    suspend fun cancelQrLogin(qrId: String): AppResult<Unit, String>
    suspend fun getPasskeyLoginChallenge(): AppResult<PasskeyLoginChallenge, String>
    suspend fun passkeyLogin(input: PasskeyLoginInput): AppResult<PasskeyLoginResult, String>
    suspend fun login(credentials: LoginCredentials): AppResult<String, String>
    suspend fun register(credentials: RegisterCredentials): AppResult<String, String>
    suspend fun sendResetVerifyCode(request: ResetVerifyCodeRequest): AppResult<Unit, String>
    suspend fun resetPassword(credentials: ResetPasswordCredentials): AppResult<Unit, String>
    suspend fun issueEmbedTicket(): AppResult<EmbedTicket, String>
    suspend fun refreshSession(): AppResult<SessionRefreshResult, String>
    suspend fun logout()
    suspend fun markRecord(token: String)
    suspend fun clearRecord()
    suspend fun clearAuthSession()
}
