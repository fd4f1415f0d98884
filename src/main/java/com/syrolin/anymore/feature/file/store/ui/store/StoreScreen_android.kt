/*
 * Android entry for the store screen, forwarding state, events and the search and shares callbacks
 * to StoreMobileScreen.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun StoreScreen(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    effect: SharedFlow<StoreContract.Effect>,
    onOpenSearch: () -> Unit = {},
    onOpenMyShares: () -> Unit = {},
) {
    StoreMobileScreen(
        state = state,
        event = event,
        onOpenSearch = onOpenSearch,
        onOpenMyShares = onOpenMyShares,
    )
}
