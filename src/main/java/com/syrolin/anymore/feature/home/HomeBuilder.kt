/*
 * Builds the home screen from a ViewModel held by the current store owner and renders Screen from
 * its collected state. One effect tells the ViewModel that home is visible, and another turns its
 * navigation effects into calls on the callbacks passed in.
 */
package com.syrolin.anymore.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrolin.anymore.feature.home.ui.Contract
import com.syrolin.anymore.feature.home.ui.Screen
import com.syrolin.anymore.feature.home.ui.ViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun HomeNavigator(
    navigation: HomeNavigationCallbacks = HomeNavigationCallbacks(),
    messagesUnreadCount: Int = 0,
) {
    ClientReleaseChecker()

    // Remembered so that recompositions reuse one factory instance instead of building a new one
    // each time.
    val viewModelFactory = remember { ViewModelFactory() }
    // Fails at once when no owner is in scope, because the ViewModel has no store to live in
    // without one.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners that provide default creation extras pass them on to the factory; any other owner
    // gets empty extras.
    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel = viewModel<ViewModel>(
        viewModelStoreOwner = owner,
        factory = viewModelFactory,
        extras = extras,
    )

    val uiState by viewModel.state.collectAsState()
    // Keyed on Unit, so onHomeVisible runs once when this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onHomeVisible()
    }
    // Restarts when the effect flow or the callbacks object changes; collectLatest cancels the
    // handling of an effect if a newer one arrives.
    LaunchedEffect(viewModel.effect, navigation) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                Contract.Effect.NavigateToFiles -> navigation.onNavigateToFiles()
                Contract.Effect.NavigateToShares -> navigation.onNavigateToShares()
                Contract.Effect.NavigateToTransfer -> navigation.onNavigateToTransfer()
                Contract.Effect.NavigateToMessages -> navigation.onNavigateToMessages()
                Contract.Effect.NavigateToMeCheckIn -> navigation.onNavigateToMeCheckIn()
                Contract.Effect.NavigateToMeMembership -> navigation.onNavigateToMeMembership()
                Contract.Effect.NavigateToMeTraffic -> navigation.onNavigateToMeTraffic()
                Contract.Effect.NavigateToMeWallet -> navigation.onNavigateToMeWallet()
                is Contract.Effect.NavigateToUserProfile -> navigation.onNavigateToUserProfile(effect.username)
                is Contract.Effect.NavigateToRelations -> navigation.onNavigateToRelations(effect.initialTabIndex)
                // Both discovery effects lead to the same callback, and this collector does not
                // act on ShowToast.
                Contract.Effect.NavigateToDiscovery,
                Contract.Effect.NavigateToDiscoveryDetail -> navigation.onNavigateToDiscovery()
                Contract.Effect.OpenQrScan -> navigation.onOpenQrScan()
                Contract.Effect.OpenSearch -> navigation.onOpenSearch()
                is Contract.Effect.ShowToast -> Unit
            }
        }
    }

    // Screen also receives the same effect flow, the event handler and the unread count supplied
    // by the caller.
    Screen(
        state = uiState,
        event = viewModel::onEvent,
        effect = viewModel.effect,
        messagesUnreadCount = messagesUnreadCount
    )
}
