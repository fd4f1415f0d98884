/*
 * Checks a locale code with AppLocale.fromApiValue before handing it to the repository; an unknown
 * code returns a Failure naming it, without any repository call.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class UpdateLocaleUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(locale: String): AppResult<Unit, String> =
        AppLocale.fromApiValue(locale)
            ?.let { validLocale -> repository.updateLocale(validLocale) }
            ?: AppResult.Failure("无效的语言代码：$locale")
}
