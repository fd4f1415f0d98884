/*
 * Suspending function value that calls popBackStack once on the held controller per call,
 * discarding whether anything was popped.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class PopBackStackAction(
  private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    this.navController.popBackStack()
  }
}
