package com.syrolin.anymore.navigation.main

/**
 * Tabs of the mobile main screen; Home is both the starting and the reset value.
 */
enum class MobileMainTab {
    Home,
    Files,
    Messages,
    Transfer,
    Me,

}
