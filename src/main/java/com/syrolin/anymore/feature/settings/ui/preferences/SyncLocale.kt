/*
 * Pushes the chosen locale's API value to the account service, raising a flag while the update
 * runs. A non-success result shows the given failure message.
 */
package com.syrolin.anymore.feature.settings.ui.preferences

import androidx.compose.runtime.MutableState

import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.i18n.AppLocale

internal suspend fun syncLocale(
    locale: AppLocale,
    snackbarHostState: AppSnackbarHostState,
    localeSyncFailedMsg: String,
    isSyncingLocale: MutableState<Boolean>,
) {
    isSyncingLocale.value = true
    val result = AccountWiring.updateLocaleUseCase.invoke(locale.apiValue)
    if (result !is AppResult.Success) {
        snackbarHostState.showSnackbar(message = localeSyncFailedMsg)
    }
    // Cleared on success and failure alike, only after the snackbar call returns.
    isSyncingLocale.value = false
}
