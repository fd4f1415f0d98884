/*
 * Picks a locale after login and sends its API value through UpdateLocaleUseCase; failure and
 * exception results are only logged, so the caller sees no outcome.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.i18n.AppLocale

/** 登录成功后将本地语言绑定到用户账号。 */
class SyncUserLocaleAfterLoginUseCase(
    private val updateLocaleUseCase: UpdateLocaleUseCase,
) {
    suspend operator fun invoke() {
        // A blank stored value falls back to system detection, while a non-blank one goes through
        // fromApiValueOrDefault.
        val locale = AppPreferences.appLocale
            .takeIf { it.isNotBlank() }
            ?.let(AppLocale::fromApiValueOrDefault)
            ?: AppLocale.detectFromSystem()
        when (val result = updateLocaleUseCase(locale.apiValue)) {
            is AppResult.Success -> Unit
            is AppResult.Failure -> AppLog.d(TAG, "登录后同步语言失败: ${result.error.orEmpty()}")
            is AppResult.Exception -> AppLog.e(TAG, "登录后同步语言异常", result.throwable)
        }
    }

    private companion object {
        const val TAG = "SyncUserLocaleAfterLogin"
    }
}
