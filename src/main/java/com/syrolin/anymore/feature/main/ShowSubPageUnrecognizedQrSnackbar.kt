/*
 * Suspends while the given snackbar host shows the message as a snackbar.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.ui.component.AppSnackbarHostState

private suspend fun showSubPageUnrecognizedQrSnackbar(
    snackbarHostState: AppSnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(message)
}
