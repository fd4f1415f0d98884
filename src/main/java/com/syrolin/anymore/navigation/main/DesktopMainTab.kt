/*
 * Tabs of the desktop main screen; selecting Shares also bumps a refresh counter.
 */
package com.syrolin.anymore.navigation.main

enum class DesktopMainTab {
    Home,
    Files,
    Shares,
    Messages,
    Transfer,
}
