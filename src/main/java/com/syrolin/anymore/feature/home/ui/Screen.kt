/*
 * Renders the home screen from the given state, sending user actions through the event callback
 * and showing toast effects as snackbars. A mobile layout wins whenever useMobileHomeLayout
 * reports it. Otherwise a centered spinner covers a first load with no data yet, and the desktop
 * layout covers every other case.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun Screen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
    messagesUnreadCount: Int = 0,
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    val colors = AppTheme.colors

    // Keyed on the flow, so collection restarts only when a different flow is passed;
    // collectLatest cancels a snackbar call still running when a newer effect arrives.
    LaunchedEffect(effect) {
        effect.collectLatest { item ->
            if (item is Contract.Effect.ShowToast) {
                snackbarHostState.showSnackbar(item.message)
            }
        }
    }

    AppScaffold(
        snackbarHostState = snackbarHostState,
        containerColor = colors.screen.page,
    ) { _ ->
        val isMobile = useMobileHomeLayout()

        // The mobile check runs first, so the mobile layout never falls back to this spinner.
        when {
            isMobile -> MobileHomeScreen(
                state = state,
                event = event,
                messagesUnreadCount = messagesUnreadCount,
            )
            // Spinner only when nothing is shown yet; a reload with a nickname already present
            // keeps the desktop screen.
            state.isLoading && state.nickname.isBlank() && state.recentUploads.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.screen.page),
                    contentAlignment = Alignment.Center,
                ) {
                    AppCircularProgress(color = colors.interactive.primary)
                }
            }

            else -> {
                DesktopHomeScreen(
                    state = state,
                    event = event,
                )
            }
        }
    }
}
