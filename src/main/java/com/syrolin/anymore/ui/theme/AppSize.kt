/*
 * Groups fixed dp sizes for icons, touch targets, buttons, inputs, navigation, desktop chrome and
 * app bars into nested objects. Most values are literals, but a few reuse others: the input
 * padding comes from AppSpacing.space4, and railWidth comes from mainSidebarWidth. MacChrome owns
 * no numbers and reads each value from DesktopChrome through getters. Changing DesktopChrome
 * therefore changes both objects.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppSize {
    // Icon
    object Icon {
        val xs = 16.dp
        val sm = 20.dp
        val md = 24.dp
        val lg = 32.dp
        val xl = 40.dp
    }

    /** 触控热区下限 [Dp] */
    object Touch {
        /**
         * Icons from 16 to 40dp and Button heights of 32 and 40dp all sit below this 48dp floor.
         */
        val targetMin = 48.dp
    }

    // Button
    object Button {
        val heightSm = 32.dp
        val heightMd = 40.dp
        val heightLg = 48.dp
        val minWidth = 64.dp
    }

    // Input
    object Input {
        val height = 44.dp
        val paddingHorizontal = AppSpacing.space4
    }

    // Nav
    object Nav {
        /** 移动端 bottombar 高度 */
        val bottomBarHeight = 56.dp
        /** 悬浮底导高度 */
        val glassBottomBarHeight = 58.dp
        /** 悬浮底导水平边距 */
        val glassBottomBarHorizontalInset = 16.dp
        /**
         * Gap between the floating bar and the bottom edge, alongside its 16dp horizontal inset.
         */
        val glassBottomBarBottomInset = 10.dp
        /** 左侧竖排导航栏宽度 */
        val sideBarWidth = 220.dp
        /** 侧边导航宽度 */
        val profileSidebarWidth = 220.dp
        /** 最左主入口竖栏宽度 */
        val mainSidebarWidth = 76.dp
        /** 与 [mainSidebarWidth] 相同 */
        val railWidth = mainSidebarWidth
        val itemHeight = 48.dp
        val mainSidebarItemHeight = 56.dp
    }

    /**
     * 桌面壳尺寸（60dp 顶栏）。
     *
     * [MacChrome] 的取值均来自此处。
     */
    object DesktopChrome {
        val topHeaderHeight = 60.dp
        val macTrafficLightZoneHeight = 38.dp
        val searchFieldHeight = 36.dp
        val searchFieldMaxWidth = 420.dp
        val searchFieldCompactMaxWidth = 240.dp
        val brandLogoSize = 40.dp
        val sidebarAvatarSize = 44.dp
        val headerIconButtonSize = 32.dp
        val topHeaderCompactBreakpoint = 960.dp
    }

    object MacChrome {
        val topHeaderHeight: Dp get() = DesktopChrome.topHeaderHeight
        val trafficLightZoneHeight: Dp get() = DesktopChrome.macTrafficLightZoneHeight
        val searchFieldHeight: Dp get() = DesktopChrome.searchFieldHeight
        val searchFieldMaxWidth: Dp get() = DesktopChrome.searchFieldMaxWidth
        val searchFieldCompactMaxWidth: Dp get() = DesktopChrome.searchFieldCompactMaxWidth
        val brandLogoSize: Dp get() = DesktopChrome.brandLogoSize
        val sidebarAvatarSize: Dp get() = DesktopChrome.sidebarAvatarSize
        val headerIconButtonSize: Dp get() = DesktopChrome.headerIconButtonSize
    }

    object AppBar {
        /**
         * This is the same 56dp as Nav.bottomBarHeight, but it is its own literal, so the two can
         * diverge.
         */
        val height: Dp = 56.dp
    }
}
