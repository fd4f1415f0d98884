package com.syrolin.anymore.navigation.main

/**
 * Overlays shown over the main screen through MainNavigationState.showOverlay.
 */
sealed interface MainOverlayRoute {
    data object CheckIn : MainOverlayRoute
    data object Profile : MainOverlayRoute
}
