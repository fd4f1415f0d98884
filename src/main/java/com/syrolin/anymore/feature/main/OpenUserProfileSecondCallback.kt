/*
 * Adapts MainSubPageNavigation into a (String) -> Unit that opens the given user ID's profile,
 * doing exactly what OpenUserProfileCallback does.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation

internal class OpenUserProfileSecondCallback(
    private val subPageNavigation: MainSubPageNavigation,
) : (String) -> Unit {
    override fun invoke(userId: String) {
        subPageNavigation.openUserProfile(userId)
    }
}
