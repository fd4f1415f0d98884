package com.syrolin.anymore.ui.theme

/**
 * Three graded elevation levels plus two glow styles, cyan and focus.
 */
enum class AppShadowLevel {
    Level1,
    Level2,
    Level3,
    GlowCyan,
    GlowFocus,
}
