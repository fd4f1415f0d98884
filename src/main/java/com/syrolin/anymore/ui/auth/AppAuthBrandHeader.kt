/*
 * Renders the sign-in and sign-up brand header: a full-width column that centers the app title
 * above a subtitle, with both strings taken from generated resources and both styled from the
 * current theme.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.auth_app_title
import anymore.app_ui.generated.resources.auth_brand_subtitle

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/** 置顶品牌栏离屏顶部的留白。 */
private val BrandHeaderTopPadding = 40.dp

/**
 * 登录 / 注册置顶品牌栏：应用名 + 冷暖提示。
 */
@Composable
fun AppAuthBrandHeader(
    modifier: Modifier = Modifier,
) {
    // Theme colors and typography are read once and shared by both text lines below.
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // The caller's modifier comes first, so its own padding sits outside this top and bottom
    // spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = BrandHeaderTopPadding)
            .padding(bottom = AppSpacing.xs),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keeps the holoLabel style but overrides its font size to 16sp.
        AppText(
            text = stringResource(Res.string.auth_app_title),
            style = typography.holoLabel.copy(fontSize = 16.sp),
            color = colors.text.primary,
        )
        // Center alignment keeps wrapped subtitle lines centered, since the column only centers
        // the text block as a whole.
        AppText(
            text = stringResource(Res.string.auth_brand_subtitle),
            style = typography.bodyMedium,
            color = colors.text.secondary,
            textAlign = TextAlign.Center,
        )
    }
}
