/*
 * Function value that passes each string it receives straight to openUserProfile on the held
 * navigation.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation

internal class OpenUserProfileFromSectionReference(
  private val navigation: MainSubPageNavigation,
) : (String) -> Unit {
  public override fun invoke(p0: String) {
    this.navigation.openUserProfile(p0)
  }
}
