/*
 * Renders the launcher screen from a state snapshot. It shows a centered progress indicator while
 * loading, or an error panel with the message and a retry button when initialization failed. User
 * actions go back only through the event callback, so retry just sends RetryClick and the caller
 * decides what follows.
 */
package com.syrolin.anymore.feature.launcher.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_launcher.generated.resources.Res
import anymore.feature_launcher.generated.resources.launcher_init_failed_title
import anymore.feature_launcher.generated.resources.retry

import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
fun Screen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
) {
    // The scaffold's padding is applied before centering, so content centers within the space the
    // scaffold leaves free.
    AppScaffold(containerColor = AppTheme.colors.screen.page) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // Loading is checked first, so a loading state that still carries an old error shows
            // only the spinner. If neither branch matches, the box stays empty.
            when {
                state.isLoading -> {
                    AppCircularProgress(size = 32.dp)
                }

                // A blank message counts as no error, so "  " with isLoading false draws nothing.
                !state.errorMessage.isNullOrBlank() -> {
                    AppEmptyState(
                        title = stringResource(Res.string.launcher_init_failed_title),
                        subtitle = state.errorMessage,
                        actionTitle = stringResource(Res.string.retry),
                        onAction = { event(Contract.Event.RetryClick) },
                    )
                }
            }
        }
    }
}
