/*
 * Holds the fixed sizes of the messages header and places the floating Lottie character against
 * the tab bar. The canvas feet gap is scaled by the shown height: 108dp × 21/400 ≈ 5.67dp of
 * compensation, so the bottom inset is (52 − 15) + 5.67 ≈ 42.67dp.
 */
package com.syrolin.anymore.feature.messages.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppRootTitleAreaHeight

/**
 * 标题区 + Tab 栏尺寸，以及悬浮角色动画的摆放参数。
 *
 * 该 Lottie 在 600×400 画布内脚底距画布底约 21px，需向下补偿。
 */
internal object MessagesHeaderMetrics {
    val titleAreaHeight: Dp = AppRootTitleAreaHeight.dp
    val tabBarHeight: Dp = 52.dp
    val characterHeight: Dp = 108.dp
    /** 角色脚底向 TabRow 边界（tab 分界线）内嵌入的量 */
    val characterTabOverlap: Dp = 15.dp
    val characterLottieCanvasWidth: Float = 600f
    val characterLottieCanvasHeight: Float = 400f
    /** 600×400 画布内脚底距画布底的距离 */
    val characterLottieFeetBottomGap: Float = 21f

    /**
     * Written as literals rather than the canvas fields, so it must be kept in step with them; the
     * width is 108 × 1.5 = 162dp.
     */
    val characterAspect: Float = 600f / 400f
    val characterDisplayWidth: Dp = characterHeight * characterAspect

    val characterFeetBottomCompensation: Dp =
        characterHeight * (
            characterLottieFeetBottomGap / characterLottieCanvasHeight
        )

    /**
     * 容器底边距 Tab 底边：扣除脚底嵌入 Tab 区的量，
     * 再加上画布内脚底下方空白的补偿。
     */
    val characterBottomInset: Dp =
        (tabBarHeight - characterTabOverlap) + characterFeetBottomCompensation
    val tabSlant: Dp = 38.dp

    const val characterLottiePath = "files/message-character-widget.json"
}
