/*
 * Picks one of two full-screen backdrops from the theme's dark flag and composes only that branch.
 * Both branches wrap their content in a Box that takes the caller's modifier, so sizing and
 * placement work the same in either theme.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.syrolin.anymore.ui.theme.AppAuroraBackground
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * 按主题切换的全屏背景。
 *
 * - 浅色主题：渲染 [meshGradient] 图片（裁剪铺满）
 * - 深色主题：底色 screen.page 加极光渐变（[AppAuroraBackground]）
 */
@Composable
fun AppAdaptiveMeshBackground(
    meshGradient: DrawableResource,
    modifier: Modifier = Modifier,
) {
    if (AppTheme.isDark) {
        // The caller's modifier comes before fillMaxSize and background, so its constraints apply
        // first, and the page colour gives an opaque base under the aurora.
        Box(
            modifier = modifier.fillMaxSize().background(AppTheme.colors.screen.page),
        ) {
            // The aurora gets a fresh Modifier, so caller modifiers reach only the outer Box.
            AppAuroraBackground(Modifier.fillMaxSize())
        }
    } else {
        Box(modifier = modifier.fillMaxSize()) {
            // A null contentDescription marks the image as decorative. Crop scales it to cover the
            // whole box at its own aspect ratio and trims whatever overflows.
            Image(
                painter = painterResource(meshGradient),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
