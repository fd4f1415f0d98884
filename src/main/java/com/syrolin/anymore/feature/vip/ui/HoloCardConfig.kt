/*
 * Describes how a holographic membership card is drawn and supplies one preset per membership
 * level. HoloCardConfig is an immutable data class: a multi-stop body gradient at a given angle,
 * plus overlay settings for iridescence, slanted stripes, a grid, sparkles and a sheen. The
 * strength of the iridescence, stripe and grid overlays is carried in the alpha of their colors,
 * while the sheen has its own opacity value. Callers get an instance by passing a plan code string
 * to the companion's forPlan.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.ui.graphics.Color

/**
 * 全息卡的视觉配置。
 *
 * 卡身底图为 [colors] 按 [gradientAngle] 的渐变；虹彩 / 条纹 / 网格 / 闪光 / sheen 为叠层，强度（透明度）由配置控制。
 */
data class HoloCardConfig(
    /** 卡身渐变的色标。 */
    val colors: List<Color>,
    /** 渐变角度（度）。 */
    val gradientAngle: Float,
    /** 虹彩色标；透明度即强度。 */
    val iridescenceColors: List<Color>,
    /** 条纹闪烁色；透明度即强度。 */
    val stripeColor: Color,
    /** 条纹间距。 */
    val stripeSpacing: Float,
    /** 条纹倾斜角（度）。 */
    val stripeAngle: Float,
    /** 网格线色；透明度即强度。 */
    val gridColor: Color,
    /** 闪光数量。 */
    val sparkleCount: Int,
    val sparkleColor: Color,
    /** sheen 叠层透明度。 */
    val sheenOpacity: Float,
) {
    /**
     * forPlan matches planCode by exact, case-sensitive string equality against diamond, gold and
     * silver. Any other value, including platinum, free, different casing or an empty string,
     * falls through to the else preset. Each call builds a new instance with four body color stops
     * and three iridescence stops. Every preset uses a stripe angle of -28 degrees, and only the
     * default uses a gradient angle of 135 instead of 145. Overlay colors are given as opaque ARGB
     * values and then reduced with copy(alpha), so gold stripes at alpha 0.22 draw at 22 percent
     * strength. Sparkle counts are 14 for diamond, 12 for the default, 10 for gold and 6 for
     * silver.
     */
    companion object {
        /** 按会员等级代码取配置；其余等级使用默认样式。 */
        fun forPlan(planCode: String): HoloCardConfig =
            when (planCode) {
                "diamond" ->
                    HoloCardConfig(
                        colors =
                            listOf(
                                Color(0xFF0F0A1E),
                                Color(0xFF312E81),
                                Color(0xFF6D28D9),
                                Color(0xFF1E1B4B),
                            ),
                        gradientAngle = 145f,
                        iridescenceColors =
                            listOf(
                                Color(0xFFB464FF).copy(alpha = 0.45f),
                                Color(0xFF6496FF).copy(alpha = 0.30f),
                                Color.White.copy(alpha = 0.10f),
                            ),
                        stripeColor = Color(0xFFB496FF).copy(alpha = 0.18f),
                        stripeSpacing = 24f,
                        stripeAngle = -28f,
                        gridColor = Color(0xFFB496FF).copy(alpha = 0.05f),
                        sparkleCount = 14,
                        sparkleColor = Color(0xFFD8C8FF),
                        sheenOpacity = 0.3f,
                    )

                "gold" ->
                    HoloCardConfig(
                        colors =
                            listOf(
                                Color(0xFF92400E),
                                Color(0xFFD97706),
                                Color(0xFFFBBF24),
                                Color(0xFFF59E0B),
                            ),
                        gradientAngle = 145f,
                        iridescenceColors =
                            listOf(
                                Color(0xFFFFE6A0).copy(alpha = 0.5f),
                                Color(0xFFFFB464).copy(alpha = 0.3f),
                                Color.White.copy(alpha = 0.18f),
                            ),
                        stripeColor = Color(0xFFFFF0C8).copy(alpha = 0.22f),
                        stripeSpacing = 22f,
                        stripeAngle = -28f,
                        gridColor = Color(0xFFFFF0C8).copy(alpha = 0.07f),
                        sparkleCount = 10,
                        sparkleColor = Color(0xFFFFF8D6),
                        sheenOpacity = 0.4f,
                    )

                "silver" ->
                    HoloCardConfig(
                        colors =
                            listOf(
                                Color(0xFF7D8CA0),
                                Color(0xFFA8B5C5),
                                Color(0xFFDDE4EC),
                                Color(0xFF94A3B8),
                            ),
                        gradientAngle = 145f,
                        iridescenceColors =
                            listOf(
                                Color.White.copy(alpha = 0.45f),
                                Color(0xFFB4C8DC).copy(alpha = 0.35f),
                                Color.White.copy(alpha = 0.18f),
                            ),
                        stripeColor = Color.White.copy(alpha = 0.18f),
                        stripeSpacing = 24f,
                        stripeAngle = -28f,
                        gridColor = Color.White.copy(alpha = 0.06f),
                        sparkleCount = 6,
                        sparkleColor = Color.White,
                        sheenOpacity = 0.35f,
                    )

                else ->
                    HoloCardConfig(
                        colors =
                            listOf(
                                Color(0xFFC8B6E6),
                                Color(0xFFE0B6E0),
                                Color(0xFFF0C0D8),
                                Color(0xFFB8C5E8),
                            ),
                        gradientAngle = 135f,
                        iridescenceColors =
                            listOf(
                                Color(0xFFFFD7EB).copy(alpha = 0.55f),
                                Color(0xFFB4C8FF).copy(alpha = 0.4f),
                                Color.White.copy(alpha = 0.2f),
                            ),
                        stripeColor = Color.White.copy(alpha = 0.22f),
                        stripeSpacing = 22f,
                        stripeAngle = -28f,
                        gridColor = Color.White.copy(alpha = 0.07f),
                        sparkleCount = 12,
                        sparkleColor = Color.White,
                        sheenOpacity = 0.4f,
                    )
            }
    }
}
