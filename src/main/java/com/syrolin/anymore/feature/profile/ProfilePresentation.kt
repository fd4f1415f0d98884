/*
 * Enumerates the two profile presentation values, Mobile and DesktopWindow.
 */
package com.syrolin.anymore.feature.profile

enum class ProfilePresentation {
    Mobile,
    DesktopWindow,
}
