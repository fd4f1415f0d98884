/*
 * Supplies the Android sub-page navigation, kept across recompositions and rebuilt when any of the
 * three keys changes.
 */
package com.syrolin.anymore.feature.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.syrolin.anymore.navigation.main.MainNavigationState

@Composable
internal actual fun rememberMainSubPageNavigation(
    navigationState: MainNavigationState,
    navController: NavHostController?,
    onUnrecognizedQr: (() -> Unit)?,
): MainSubPageNavigation = remember(navigationState, navController, onUnrecognizedQr) {
    // With a controller, AndroidMainSubPageNavigation is used and receives onUnrecognizedQr.
    // Without one, ModalMainSubPageNavigation works on the state directly and the callback is not
    // used.
    if (navController != null) {
        AndroidMainSubPageNavigation(navController, navigationState, onUnrecognizedQr)
    } else {
        ModalMainSubPageNavigation(navigationState)
    }
}
