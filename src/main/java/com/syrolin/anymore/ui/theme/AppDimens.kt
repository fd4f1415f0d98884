/*
 * Turns a window width into a size class and a matching layout, and turns a skin's radius scale
 * into Dp tokens. appWindowSizeFor and appLayoutFor work in sequence: the width picks a class, and
 * the class picks navigation style, gutters, gaps and width caps.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each scale number is read as a count of dp and goes to the token of the same name.
 */
fun AppDesignSkin.RadiusScale.toRadiusTokens(): AppRadiusTokens =
    AppRadiusTokens(
        xs = xs.dp,
        sm = sm.dp,
        md = md.dp,
        lg = lg.dp,
        xl = xl.dp,
        xxl = xxl.dp,
    )

/**
 * Both bounds are exclusive, so exactly 600.dp is Medium and exactly 840.dp is Expanded.
 */
fun appWindowSizeFor(width: Dp): AppWindowSize =
    when {
        width < 600.dp -> AppWindowSize.Compact
        width < 840.dp -> AppWindowSize.Medium
        else -> AppWindowSize.Expanded
    }

/**
 * This uses the same 840dp cut, so Compact here covers both Compact and Medium windows; for
 * example, 700dp is a Medium window but a Compact width class.
 */
fun appLayoutWidthClassFor(width: Dp): AppLayoutWidthClass =
    if (width < 840.dp) AppLayoutWidthClass.Compact else AppLayoutWidthClass.Regular

fun appLayoutFor(windowSize: AppWindowSize): AppLayout =
    when (windowSize) {
        // Dp.Unspecified leaves content and dialogs with no width cap, and a zero sidebar matches
        // bottom-bar navigation.
        AppWindowSize.Compact -> AppLayout(
            windowSize = windowSize,
            navigationStyle = AppNavigationStyle.BottomBar,
            contentMaxWidth = Dp.Unspecified,
            contentGutter = AppSpacing.lg,
            sectionGap = AppSpacing.space6,
            sidebarWidth = 0.dp,
            dialogMaxWidth = Dp.Unspecified,
        )
        AppWindowSize.Medium -> AppLayout(
            windowSize = windowSize,
            navigationStyle = AppNavigationStyle.Rail,
            contentMaxWidth = Dp.Unspecified,
            contentGutter = AppSpacing.space6,
            sectionGap = AppSpacing.space6,
            sidebarWidth = AppSize.Nav.railWidth,
            dialogMaxWidth = 480.dp,
        )
        // Only this layout caps content width, at 1200dp, and uses the wider section gap.
        AppWindowSize.Expanded -> AppLayout(
            windowSize = windowSize,
            navigationStyle = AppNavigationStyle.SideBar,
            contentMaxWidth = 1_200.dp,
            contentGutter = AppSpacing.space6,
            sectionGap = AppSpacing.space8,
            sidebarWidth = AppSize.Nav.profileSidebarWidth,
            dialogMaxWidth = 480.dp,
        )
    }
