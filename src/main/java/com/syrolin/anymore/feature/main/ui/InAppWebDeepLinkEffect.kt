/*
 * Opens the pending in-app web URL held in the navigation state each time its generation changes.
 * The request is dropped when no valid login session exists.
 */
package com.syrolin.anymore.feature.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.navigation.main.MainNavigationState

@Composable
internal fun InAppWebDeepLinkEffect(
    navigationState: MainNavigationState,
    onOpen: (String) -> Unit,
) {
    LaunchedEffect(navigationState.inAppWebGeneration) {
        val url = navigationState.inAppWebUrl ?: return@LaunchedEffect
        if (!LightDatabase.hasValidLoginSession()) {
            navigationState.clearInAppWeb()
            return@LaunchedEffect
        }
        val generation = navigationState.inAppWebGeneration
        onOpen(url)
        // Clears only if the generation is unchanged after onOpen, so a newer request posted
        // during onOpen is not wiped.
        if (navigationState.inAppWebGeneration == generation) {
            navigationState.clearInAppWeb()
        }
    }
}
