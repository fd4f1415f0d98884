/*
 * Loads account info through the use case held by AccountWiring and returns its AppResult
 * unchanged.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.AccountInfo
import com.syrolin.lib.foundation.AppResult

internal suspend fun loadAccountInfo(): AppResult<AccountInfo, String> {
    return AccountWiring.getAccountInfoUseCase.invoke()
}
