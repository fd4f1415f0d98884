package com.syrolin.anymore.navigation.main

/**
 * Sealed, so an exhaustive when must handle both CheckIn and Profile.
 */
internal sealed interface MainOverlayRoute {
    data object CheckIn : MainOverlayRoute
    data object Profile : MainOverlayRoute
}
