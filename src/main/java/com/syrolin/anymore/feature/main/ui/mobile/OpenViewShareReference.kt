/*
 * Function value that forwards its two strings and flag, in the same order, to openViewShare on
 * the held navigation.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation

internal class OpenViewShareReference(
  private val navigation: MainSubPageNavigation,
) : (String, String, Boolean) -> Unit {
  public override fun invoke(
    p0: String,
    p1: String,
    p2: Boolean,
  ) {
    this.navigation.openViewShare(p0, p1, p2)
  }
}
