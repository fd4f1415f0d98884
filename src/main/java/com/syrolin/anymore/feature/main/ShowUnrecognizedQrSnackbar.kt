/*
 * Shows the message through the snackbar host, suspending until showSnackbar returns.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.ui.component.AppSnackbarHostState

private suspend fun showUnrecognizedQrSnackbar(
    snackbarHostState: AppSnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(message)
}
