/*
 * Supplies the app's press feedback by giving each interaction source its own AppIndicationNode,
 * with timing, scale and alpha constants at file level.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.dp

/**
 * App 按压反馈。
 *
 * 要点：
 * • 按下 90ms 变形 / 弹起 220ms 回弹
 * • 按下时缩放到 [PRESSED_SCALE]，alpha 降到 [PRESSED_ALPHA]
 */
private const val PRESS_IN_MILLIS = 90
private const val PRESS_OUT_MILLIS = 220
private const val PRESSED_SCALE = 0.97f
private const val PRESSED_ALPHA = 0.72f
internal val LAYER_OVERFLOW = 48.dp

object AppIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        AppIndicationNode(interactionSource)

    /**
     * Identity equality plus a constant hash makes every use of this singleton compare as the same
     * indication.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = -1
}
