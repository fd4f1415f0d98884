package com.syrolin.anymore.feature.main.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.syrolin.anymore.navigation.main.MainNavigationState

@Composable
internal expect fun rememberMainSubPageNavigation(
    navigationState: MainNavigationState,
    navController: NavHostController?,
    onUnrecognizedQr: (() -> Unit)?,
): MainSubPageNavigation
