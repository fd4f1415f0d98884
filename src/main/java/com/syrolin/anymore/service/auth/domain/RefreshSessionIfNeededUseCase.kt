/*
 * Renews the session credential when SessionCredentialPolicy says it is due, one run at a time
 * under a mutex. Each run reads the current token and skips tokens the server recently declined.
 * It then calls the repository. A renewed token is stored with markRecord. A declined token is
 * suppressed for 3600 seconds. Failures and exceptions are only logged, so the next call retries.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlin.time.Clock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RefreshSessionIfNeededUseCase(
    private val repository: Repository
) {
    private var suppressToken: String? = null
    private var suppressUntilEpochSeconds: Long = 0L
    /**
     * Guards the suppression fields and keeps concurrent callers from sending overlapping refresh
     * requests.
     */
    private val mutex = Mutex()

    suspend operator fun invoke() {
        mutex.withLock {
            val credential = currentToken() ?: return
            val now = Clock.System.now().epochSeconds
            // A token the server declined to renew is not retried until the suppression window ends.
            if (credential == suppressToken && now < suppressUntilEpochSeconds) return

            if (!SessionCredentialPolicy.shouldRefresh(credential, now)) return

            when (val result = repository.refreshSession()) {
                is AppResult.Success -> {
                    val refresh = result.data
                    if (refresh?.refreshed == true && refresh.sessionToken.isNotBlank()) {
                        repository.markRecord(refresh.sessionToken)
                        suppressToken = null
                        AppLog.d(TAG, "登录凭证已续期")
                    } else {
                        // Example: a decline at now=1000 suppresses this token until 4600, but a
                        // different token is still checked.
                        suppressToken = credential
                        suppressUntilEpochSeconds = now + SUPPRESS_SECONDS
                        AppLog.d(TAG, "服务端未换发登录凭证")
                    }
                }

                is AppResult.Failure -> AppLog.d(TAG, "登录凭证续期失败: ${result.error ?: ""}")
                is AppResult.Exception -> AppLog.e(TAG, "登录凭证续期异常", result.throwable)
            }
        }
    }

    private fun currentToken(): String? {
        // A non-blank business session token wins; otherwise the database token is used, and null
        // is returned when both are blank.
        return BusinessSession.sessionToken?.takeIf(String::isNotBlank)
            ?: LightDatabase.sessionToken.takeIf(String::isNotBlank)
    }

    private companion object {
        const val TAG = "service-auth/RefreshSession"
        const val SUPPRESS_SECONDS = 60L * 60L
    }
}
