/*
 * Suspending helper that passes the message to the host's showSnackbar and waits.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.ui.component.AppSnackbarHostState

private suspend fun showUnrecognizedQrSnackbarSecond(
    snackbarHostState: AppSnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(message)
}
