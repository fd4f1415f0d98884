/*
 * Lists the three navigation layouts: bottom bar, side bar and rail.
 */
package com.syrolin.anymore.ui.theme

enum class AppNavigationStyle {
    BottomBar,
    SideBar,
    Rail,
}
