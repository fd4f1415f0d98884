package com.syrolin.anymore.navigation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberMainNavigationState(): MainNavigationState =
    rememberSaveable(saver = MainNavigationState.Saver) {
        MainNavigationState(
            MobileMainTab.Home,
            DesktopMainTab.Home,
        )
    }
