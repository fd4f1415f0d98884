/*
 * Adapts MainSubPageNavigation into a function value that forwards each ProfileOverlaySection it
 * receives to openProfileSection, unchanged.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation
import com.syrolin.anymore.navigation.main.ProfileOverlaySection

internal class OpenProfileSectionReference(
  private val navigation: MainSubPageNavigation,
) : (ProfileOverlaySection) -> Unit {
  public override fun invoke(p0: ProfileOverlaySection) {
    this.navigation.openProfileSection(p0)
  }
}
