/*
 * Same behaviour as OpenUserProfileFromSectionReference: each string goes unchanged to
 * openUserProfile.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation

internal class OpenUserProfileReference(
  private val navigation: MainSubPageNavigation,
) : (String) -> Unit {
  public override fun invoke(p0: String) {
    this.navigation.openUserProfile(p0)
  }
}
