/*
 * Holds alpha constants from 0.0 to 1.0 in steps of a tenth. mask shares level6's 0.6, and
 * disabled stands apart at 0.38.
 */
package com.syrolin.anymore.ui.theme

object AppOpacity {
    const val level1 = 0.1f
    const val level2 = 0.2f
    const val level3 = 0.3f
    const val level4 = 0.4f
    const val level5 = 0.5f
    const val level6 = 0.6f
    const val mask = level6
    const val level7 = 0.7f
    const val level8 = 0.8f
    const val level9 = 0.9f
    const val opaque = 1.0f
    const val transparent = 0.0f

    /** Disabled 透明度 */
    const val disabled = 0.38f
}
