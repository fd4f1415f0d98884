/*
 * Enumerates the two relation lists of a profile: Following and Followers.
 */
package com.syrolin.anymore.feature.profile

enum class ProfileRelationsTab {
    Following,
    Followers,
}
