/*
 * Shows the given intranet-awakened text as a snackbar message through the supplied host state.
 */
package com.syrolin.anymore.feature.settings.ui.preferences

import com.syrolin.anymore.ui.component.AppSnackbarHostState

internal suspend fun showIntranetAwakenedMessage(
    snackbarHostState: AppSnackbarHostState,
    intranetAwakenedMsg: String,
) {
    snackbarHostState.showSnackbar(message = intranetAwakenedMsg)
}
