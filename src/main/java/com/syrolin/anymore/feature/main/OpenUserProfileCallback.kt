/*
 * Adapts MainSubPageNavigation into a (String) -> Unit, so invoking it with a user ID opens that
 * user's profile sub-page.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation

internal class OpenUserProfileCallback(
    private val subPageNavigation: MainSubPageNavigation,
) : (String) -> Unit {
    override fun invoke(userId: String) {
        subPageNavigation.openUserProfile(userId)
    }
}
