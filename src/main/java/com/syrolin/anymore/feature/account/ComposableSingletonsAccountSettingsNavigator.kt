/*
 * Holds one reusable composable lambda for a navigation destination; it ignores its
 * AnimatedContentScope and NavBackStackEntry and only shows AccountDeletionNavigator.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

// Keyed composable lambda for the account deletion destination.
internal object `ComposableSingletons$AccountSettingsNavigatorKt` {

/**
 * The lambda is created with tracked = false and cast to Function4, which carries Composer and Int
 * after its two parameters.
 */
internal val `lambda$_824680701` = composableLambdaInstance(
	key = -824680701,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	AccountDeletionNavigator()
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

}
