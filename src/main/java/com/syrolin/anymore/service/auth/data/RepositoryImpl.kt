/*
 * Implements the auth repository by sending requests to fixed server paths through the injected
 * ApiClient and turning each unwrapped response into a domain value or Unit with AppResult.map, so
 * a failure stays on the String error side. Most calls POST a body built from domain input;
 * refreshSession and logout use GET. Local session state lives in the shared singletons
 * LightDatabase and BusinessSession. markRecord writes a token to both, and clearRecord and
 * clearAuthSession reset them. None of the network methods stores a token, so a token reaches
 * local state only through markRecord.
 */
package com.syrolin.anymore.service.auth.data

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.auth.domain.EmbedTicket
import com.syrolin.anymore.service.auth.domain.LoginCredentials
import com.syrolin.anymore.service.auth.domain.PasskeyLoginChallenge
import com.syrolin.anymore.service.auth.domain.PasskeyLoginInput
import com.syrolin.anymore.service.auth.domain.PasskeyLoginResult
import com.syrolin.anymore.service.auth.domain.QrLoginCreateResult
import com.syrolin.anymore.service.auth.domain.QrLoginPollResult
import com.syrolin.anymore.service.auth.domain.QrScanResult
import com.syrolin.anymore.service.auth.domain.QrWebDevice
import com.syrolin.anymore.service.auth.domain.RegisterCredentials
import com.syrolin.anymore.service.auth.domain.Repository
import com.syrolin.anymore.service.auth.domain.ResetPasswordCredentials
import com.syrolin.anymore.service.auth.domain.ResetVerifyCodeRequest
import com.syrolin.anymore.service.auth.domain.SessionRefreshResult
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/**
 * Keeps no state of its own beyond apiClient; all mutable session state sits in the singletons
 * written by markRecord and reset by clearRecord and clearAuthSession.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {

    /**
     * Success carries only session_token from the payload, and nothing is stored here.
     */
    override suspend fun login(credentials: LoginCredentials): AppResult<String, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<LoginApi.Response>, Unit>("/api/auth/passwordLogin", body = credentials.toLoginApiRequest())
        ).map { result ->
            result.session_token
        }

    /**
     * Yields the server's message string rather than a token, so registering does not sign the
     * user in through this method.
     */
    override suspend fun register(credentials: RegisterCredentials): AppResult<String, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<RegisterApi.Response>, Unit>("/api/auth/register", body = credentials.toRegisterApiRequest())
        ).map { result ->
            result.message
        }

    /**
     * map {} drops the List<String> payload, so callers see only success or the error string;
     * resetPassword, confirmQrLogin and cancelQrLogin use the same pattern.
     */
    override suspend fun sendResetVerifyCode(request: ResetVerifyCodeRequest): AppResult<Unit, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<List<String>>, Unit>("/api/auth/sendVerifyCode", body = request.toSendVerifyCodeApiRequest())
        ).map {}

    override suspend fun resetPassword(credentials: ResetPasswordCredentials): AppResult<Unit, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<List<String>>, Unit>("/api/auth/resetPassword", body = credentials.toResetApiRequest())
        ).map {}

    /**
     * Each nullable field falls back to an empty string through orEmpty, so a response without
     * qr_id still succeeds, with qrId as an empty string. expires_in is copied unchanged.
     */
    override suspend fun createQrLogin(deviceName: String, deviceType: String): AppResult<QrLoginCreateResult, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<QrLoginApi.CreateResponse>, Unit>(
                "/api/qr_login/create",
                body = QrLoginApi.CreateRequest(deviceName, deviceType),
            )
        ).map { result ->
            QrLoginCreateResult(
                qrId = result.qr_id.orEmpty(),
                qrContent = result.qr_content.orEmpty(),
                webTicket = result.web_ticket.orEmpty(),
                expiresIn = result.expires_in,
                status = result.status.orEmpty(),
            )
        }

    /**
     * status defaults to an empty string, but session_token is copied without orEmpty, unlike in
     * passkeyLogin.
     */
    override suspend fun pollQrLogin(qrId: String, webTicket: String): AppResult<QrLoginPollResult, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<QrLoginApi.PollResponse>, Unit>("/api/qr_login/poll", body = QrLoginApi.PollRequest(qrId, webTicket))
        ).map { result ->
            QrLoginPollResult(
                status = result.status.orEmpty(),
                sessionToken = result.session_token,
            )
        }

    /**
     * web_device may be absent. Each of its fields then falls back to an empty string, so a
     * QrWebDevice is built even when the server sends no device.
     */
    override suspend fun scanQrLogin(qrId: String): AppResult<QrScanResult, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<QrAuthApi.ScanResponse>, Unit>("/api/qr_auth/scan", body = QrAuthApi.QrIdRequest(qrId))
        ).map { result ->
            QrScanResult(
                status = result.status.orEmpty(),
                webDevice = QrWebDevice(
                    deviceName = result.web_device?.device_name.orEmpty(),
                    deviceType = result.web_device?.device_type.orEmpty(),
                    ip = result.web_device?.ip.orEmpty(),
                    location = result.web_device?.location.orEmpty(),
                ),
            )
        }

    /**
     * deviceName may be null and is forwarded as it is in the request body together with qrId.
     */
    override suspend fun confirmQrLogin(qrId: String, deviceName: String?): AppResult<Unit, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<QrAuthApi.StatusResponse>, Unit>(
                "/api/qr_auth/confirm",
                body = QrAuthApi.QrIdRequest(qrId, deviceName),
            )
        ).map {}

    /**
     * Uses the one-argument QrIdRequest, so no device name is sent.
     */
    override suspend fun cancelQrLogin(qrId: String): AppResult<Unit, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<QrAuthApi.StatusResponse>, Unit>("/api/qr_auth/cancel", body = QrAuthApi.QrIdRequest(qrId))
        ).map {}

    /**
     * POST without a body; a missing challenge becomes an empty string.
     */
    override suspend fun getPasskeyLoginChallenge(): AppResult<PasskeyLoginChallenge, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<PasskeyLoginApi.ChallengeResponse>, Unit>("/api/account_login/getChallengeCode")
        ).map { result ->
            PasskeyLoginChallenge(result.challenge.orEmpty())
        }

    /**
     * Uses GET, and copies both the token and the refreshed flag. Neither BusinessSession nor
     * LightDatabase is updated, so a new token reaches local state only through markRecord.
     */
    override suspend fun refreshSession(): AppResult<SessionRefreshResult, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<RefreshSessionApi.Response>, Unit>("/api/user/refresh")
        ).map { result ->
            SessionRefreshResult(
                sessionToken = result.session_token,
                refreshed = result.refreshed,
            )
        }

    /**
     * A missing ticket becomes an empty string; expires_in is copied unchanged.
     */
    override suspend fun issueEmbedTicket(): AppResult<EmbedTicket, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<EmbedAuthApi.IssueTicketResponse>, Unit>("/api/embed_auth/issueTicket")
        ).map { result ->
            EmbedTicket(result.ticket.orEmpty(), result.expires_in)
        }

    /**
     * sessionToken defaults to an empty string when absent, while userId is copied as it is.
     */
    override suspend fun passkeyLogin(input: PasskeyLoginInput): AppResult<PasskeyLoginResult, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<PasskeyLoginApi.LoginResponse>, Unit>(
                "/api/account_login/passkeyLogin",
                body = PasskeyLoginApi.LoginRequest(input.data, input.deviceName),
            )
        ).map { result ->
            PasskeyLoginResult(
                userId = result.user_id,
                sessionToken = result.session_token.orEmpty(),
            )
        }

    /**
     * Writes the token to LightDatabase and marks the login record valid, then sets the same token
     * on BusinessSession.
     */
    override suspend fun markRecord(token: String) {
        LightDatabase.sessionToken = token
        LightDatabase.loginRecordValid = true
        BusinessSession.sessionToken = token
    }

    override suspend fun logout() {
        // Uses toSimpleUnwrapResult and ignores its result, so a failed logout is not reported.
        // Local state is left untouched; clearing it is done by clearRecord or clearAuthSession.
        BusinessSession.toSimpleUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<List<String>>, Unit>("/api/user/logout")
        )
    }

    override suspend fun clearRecord() {
        // Clears only LightDatabase. Unlike clearAuthSession, it leaves BusinessSession's
        // sessionToken, captchaToken and profile cache in place.
        LightDatabase.clear()
    }

    override suspend fun clearAuthSession() {
        // Resets stored auth data, then drops the in-memory token, captcha token and cached user
        // profile.
        LightDatabase.clearAuthSession()
        BusinessSession.sessionToken = null
        BusinessSession.captchaToken = null
        BusinessSession.clearUserProfileCache()
    }
}
