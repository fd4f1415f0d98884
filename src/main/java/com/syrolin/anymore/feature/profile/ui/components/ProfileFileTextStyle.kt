/*
 * Maps file-row text onto the theme's typography, with names using bodyMedium and meta using
 * bodySmall. The getters are @Composable, so they can only be read during composition.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.syrolin.anymore.ui.theme.AppTheme

/** 文件名称与辅助信息的文字样式。 */
internal object ProfileFileTextStyle {
    val fileName: TextStyle
        @Composable
        get() = AppTheme.typography.bodyMedium

    val meta: TextStyle
        @Composable
        get() = AppTheme.typography.bodySmall
}
