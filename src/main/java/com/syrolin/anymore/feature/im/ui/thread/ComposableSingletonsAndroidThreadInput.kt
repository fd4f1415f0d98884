/*
 * Holds composable lambdas for the thread input: a plus-circle button glyph and album and camera
 * entries. All three use the theme's secondary icon colour, and the two action icons share
 * MoreActionIconSize.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.runtime.Composable
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppTheme

object ComposableSingletonsAndroidThreadInput {
    /**
     * Dividing by 0.84 makes the plus glyph larger than IconVisualSize, e.g. 21 becomes 25.
     */
    private val plusGlyphSize = IconVisualSize / 0.84f

    /** 加号圆圈图标，内容色见 [AppTheme.colors.icon.secondary]。 */
    val plusCircleIcon: @Composable () -> Unit = {
        AppUiGlyphIcon(
            glyph = AppUiGlyph.PlusCircle,
            tint = AppTheme.colors.icon.secondary,
            size = plusGlyphSize,
        )
    }

    /** 相册入口。 */
    val albumGlyph: @Composable () -> Unit = {
        AlbumGlyph(
            tint = AppTheme.colors.icon.secondary,
            size = MoreActionIconSize,
        )
    }

    /** 拍照入口。 */
    val cameraIcon: @Composable () -> Unit = {
        AppUiGlyphIcon(
            glyph = AppUiGlyph.Camera,
            tint = AppTheme.colors.icon.secondary,
            size = MoreActionIconSize,
        )
    }
}
