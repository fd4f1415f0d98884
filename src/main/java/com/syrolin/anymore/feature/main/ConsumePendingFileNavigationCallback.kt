/*
 * Wraps a MainNavigationState as a no-argument function that clears its pending file navigation
 * whenever invoked.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.navigation.main.MainNavigationState

internal class ConsumePendingFileNavigationCallback(
    private val navigation: MainNavigationState,
) : () -> Unit {
    override fun invoke() {
        navigation.consumePendingFileNavigation()
    }
}
