/*
 * Holds the process-wide session state: the session and captcha tokens and a cached phone number.
 * It turns wrapped API responses into AppResult values and broadcasts side events as it does so.
 * All three unwrap methods share one status dispatch. Status 1 succeeds; 403 emits token-expired
 * and then clears the token and the cached phone; 10700 emits captcha; 10701 to 10703 record a
 * gate code and emit the body's info on the matching flow. They differ in what a success returns
 * and in whether a failure carries a message.
 */
package com.syrolin.anymore.service.api.provider

import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.Serializable

object BusinessSession {
    var sessionToken: String? = null
        set(value) {
            // A blank value is stored as null, so setting "" or "  " logs the user out as far as
            // isLogin is concerned.
            field = value?.takeIf { it.isNotBlank() }
        }

    var captchaToken: String? = null
        set(value) {
            field = value?.takeIf { it.isNotBlank() }
        }

    /**
     * Has three states: null means unknown (never loaded, or cleared), an empty string means
     * loaded with no phone, and any other text means a phone is bound.
     */
    var cachedPhone: String? = null
        private set

    val isLogin: Boolean get() = sessionToken != null

    /**
     * These flows have no replay, so an event emitted while nobody collects is lost. Under the
     * default overflow policy, the one extra buffer slot lets a single event wait for a slow
     * collector; a further tryEmit fails and that event is dropped.
     */
    private val _tokenExpiredEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val tokenExpiredEvent: SharedFlow<Unit> = _tokenExpiredEvent.asSharedFlow()
    private val _captchaEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val captchaEvent: SharedFlow<Unit> = _captchaEvent.asSharedFlow()
    private val _insufficientTrafficEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val insufficientTrafficEvent: SharedFlow<String> = _insufficientTrafficEvent.asSharedFlow()
    private val _phoneBindRequiredEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val phoneBindRequiredEvent: SharedFlow<String> = _phoneBindRequiredEvent.asSharedFlow()
    private val _phoneBindAndIdentityRequiredEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val phoneBindAndIdentityRequiredEvent: SharedFlow<String> = _phoneBindAndIdentityRequiredEvent.asSharedFlow()
    private val _membershipRequiredEvent = MutableSharedFlow<MembershipUpgradeRequest>(extraBufferCapacity = 1)
    val membershipRequiredEvent: SharedFlow<MembershipUpgradeRequest> = _membershipRequiredEvent.asSharedFlow()
    /**
     * Volatile makes a gate code written by the response-handling thread visible to whichever
     * thread later consumes it.
     */
    @Volatile
    private var recentBusinessGateCode: Int? = null

    /**
     * Response envelope that every unwrap method reads; data defaults to null so a body without
     * that field still deserializes.
     */
    @Serializable
    data class ResponseDto<T>(
        val status: Int,
        val info: String,
        val data: T? = null
    )

    fun requestMembershipUpgrade(
        reason: MembershipUpgradeReason = MembershipUpgradeReason.FilePreview,
        message: String = "",
        prompt: Boolean = true,
        isVideo: Boolean = false
    ) {
        /**
         * tryEmit never suspends, so this can be called outside a coroutine; the request reaches
         * only collectors that are active at that moment.
         */
        _membershipRequiredEvent.tryEmit(MembershipUpgradeRequest(reason, message, prompt, isVideo))
    }

    fun updateCachedPhone(phone: String?) {
        // A null phone becomes "", marking the profile as loaded with no phone bound, so
        // hasBoundPhoneCached then returns false rather than null.
        cachedPhone = phone.orEmpty()
    }

    fun clearUserProfileCache() {
        cachedPhone = null
    }

    /**
     * Returns null when the phone is unknown, false when it is known to be absent, and true when
     * it is bound.
     */
    fun hasBoundPhoneCached(): Boolean? = cachedPhone?.isNotBlank()

    fun isBusinessGateCode(code: Int): Boolean = code in BUSINESS_GATE_CODES

    /**
     * One-shot read: the first call after a gated response returns its code (for example 10702),
     * and every later call returns null until another gate is marked.
     */
    fun consumeRecentBusinessGateCode(): Int? {
        val code = recentBusinessGateCode
        recentBusinessGateCode = null
        return code
    }

    private fun markBusinessGate(code: Int) {
        recentBusinessGateCode = code
    }

    private fun handleInsufficientTrafficStatus(info: String) {
        // Recorded before the emit, so a collector reacting to the event can already consume the
        // code.
        markBusinessGate(10701)
        _insufficientTrafficEvent.tryEmit(info)
    }

    // Status codes: 1 success, 403 token expired, 10700 captcha, 10701 insufficient traffic,
    // 10702 phone binding required, 10703 phone binding and identity required.
    fun <T, E> toSimpleUnwrapResult(response: AppResult<ApiResponse<ResponseDto<T>>, ApiResponse<E>>): AppResult<T, Unit> {
        return when (response) {
            is AppResult.Success -> {
                // A missing payload or body becomes a Failure without a message, the same result
                // as a non-success status here.
                val body = response.data?.body ?: return AppResult.Failure()
                when (body.status) {
                    1 -> AppResult.Success(body.data as T)
                    // After this branch isLogin is false and hasBoundPhoneCached returns null
                    // until the profile is loaded again.
                    403 -> {
                        _tokenExpiredEvent.tryEmit(Unit)
                        sessionToken = null
                        clearUserProfileCache()
                        AppResult.Failure()
                    }

                    10700 -> {
                        _captchaEvent.tryEmit(Unit)
                        AppResult.Failure()
                    }

                    10701 -> {
                        handleInsufficientTrafficStatus(body.info)
                        AppResult.Failure()
                    }

                    10702 -> {
                        markBusinessGate(10702)
                        _phoneBindRequiredEvent.tryEmit(body.info)
                        AppResult.Failure()
                    }

                    10703 -> {
                        markBusinessGate(10703)
                        _phoneBindAndIdentityRequiredEvent.tryEmit(body.info)
                        AppResult.Failure()
                    }

                    else -> AppResult.Failure()
                }
            }

            is AppResult.Failure -> AppResult.Failure()
            is AppResult.Exception -> AppResult.Exception(response.throwable)
        }
    }

    /**
     * Same dispatch as toSimpleUnwrapResult, but each status failure carries body.info. A
     * transport-level failure instead carries a generic message built from the error response's
     * status.
     */
    fun <T, E> toStandardUnwrapResult(response: AppResult<ApiResponse<ResponseDto<T>>, ApiResponse<E>>): AppResult<T, String> {
        return when (response) {
            is AppResult.Success -> {
                val body = response.data?.body ?: return AppResult.Failure()
                when (body.status) {
                    1 -> AppResult.Success(body.data as T)
                    403 -> {
                        _tokenExpiredEvent.tryEmit(Unit)
                        sessionToken = null
                        clearUserProfileCache()
                        AppResult.Failure(body.info)
                    }

                    10700 -> {
                        _captchaEvent.tryEmit(Unit)
                        AppResult.Failure(body.info)
                    }

                    10701 -> {
                        handleInsufficientTrafficStatus(body.info)
                        AppResult.Failure(body.info)
                    }

                    10702 -> {
                        markBusinessGate(10702)
                        _phoneBindRequiredEvent.tryEmit(body.info)
                        AppResult.Failure(body.info)
                    }

                    10703 -> {
                        markBusinessGate(10703)
                        _phoneBindAndIdentityRequiredEvent.tryEmit(body.info)
                        AppResult.Failure(body.info)
                    }

                    else -> AppResult.Failure(body.info)
                }
            }

            is AppResult.Failure -> {
                val status = response.error?.status
                // An error status of 500 gives "请求失败(500)"; when the error or its status is null,
                // the text has no parenthesised code.
                val message = status?.let { "请求失败($it)" } ?: "请求失败"
                AppResult.Failure(message)
            }

            is AppResult.Exception -> AppResult.Exception(response.throwable)
        }
    }

    /**
     * On status 1 this returns body.info and ignores data, for calls whose only useful result is
     * the server message.
     */
    fun <T, E> toStandardUnwrapInfoResult(response: AppResult<ApiResponse<ResponseDto<T>>, ApiResponse<E>>): AppResult<String, String> {
        return when (response) {
            is AppResult.Success -> {
                // Unlike the status branches below, a missing body here yields a Failure with no
                // message.
                val body = response.data?.body ?: return AppResult.Failure()
                when (body.status) {
                    1 -> AppResult.Success(body.info)
                    403 -> {
                        _tokenExpiredEvent.tryEmit(Unit)
                        sessionToken = null
                        clearUserProfileCache()
                        AppResult.Failure(body.info)
                    }

                    10700 -> {
                        _captchaEvent.tryEmit(Unit)
                        AppResult.Failure(body.info)
                    }

                    10701 -> {
                        handleInsufficientTrafficStatus(body.info)
                        AppResult.Failure(body.info)
                    }

                    10702 -> {
                        markBusinessGate(10702)
                        _phoneBindRequiredEvent.tryEmit(body.info)
                        AppResult.Failure(body.info)
                    }

                    10703 -> {
                        markBusinessGate(10703)
                        _phoneBindAndIdentityRequiredEvent.tryEmit(body.info)
                        AppResult.Failure(body.info)
                    }

                    else -> AppResult.Failure(body.info)
                }
            }

            is AppResult.Failure -> {
                val status = response.error?.status
                val message = status?.let { "请求失败($it)" } ?: "请求失败"
                AppResult.Failure(message)
            }

            is AppResult.Exception -> AppResult.Exception(response.throwable)
        }
    }
}
