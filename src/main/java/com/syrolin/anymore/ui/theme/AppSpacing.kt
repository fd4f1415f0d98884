/*
 * Central spacing scale in dp, from a numbered ladder (space0 to space9) plus short names and
 * aliases that reuse those same values, so changing one numbered step moves every name built on
 * it.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * App 间距 token：整数档与语义短名并存，语义短名取自整数档。
 */
object AppSpacing {
    val space0: Dp = 0.dp
    val space1: Dp = 4.dp
    val space2: Dp = 8.dp
    val space3: Dp = 12.dp
    val space4: Dp = 16.dp
    val space5: Dp = 24.dp
    val space6: Dp = 32.dp
    val space7: Dp = 48.dp
    val space8: Dp = 64.dp
    val space9: Dp = 96.dp

    /**
     * xxs is the only short name outside the numbered ladder: a 2dp step below space1 (4dp).
     */
    val xxs: Dp = 2.dp
    val xs: Dp = space1
    val sm: Dp = space2
    val md: Dp = space3
    val base: Dp = space4
    val lg: Dp = space5
    val xl: Dp = space6
    val xxl: Dp = space7
    val xxxl: Dp = space8
    val huge: Dp = space9

    /** 命名别名，与 [xs]/[sm]/[base]/… 等价。 */
    val spaceXs: Dp = xs
    val spaceSm: Dp = sm
    /**
     * spaceMd follows base (space4, 16dp), not md (space3, 12dp).
     */
    val spaceMd: Dp = base
    val spaceLg: Dp = lg
    val spaceXl: Dp = xl
    val space2xl: Dp = xxl
    val space3xl: Dp = xxxl

    /**
     * Equals md, which is space3, giving 12dp.
     */
    val inset: Dp = md
}
