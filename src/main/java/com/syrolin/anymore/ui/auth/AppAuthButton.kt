package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.theme.AppSize

private val AuthButtonHeight = AppSize.Button.heightLg

/**
 * 登录 / 注册统一按钮：固定高度、`Large` 尺寸。
 *
 * 内部就是一个铺满 + [AuthButtonHeight] 的 [com.syrolin.anymore.ui.component.AppButton]。
 */
@Composable
fun AppAuthButton(
    title: String,
    onClick: () -> Unit,
    style: AppButtonStyle,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // Size and full width are fixed here, so callers can set only the title, style, loading and
    // enabled state.
    AppButton(
        text = title,
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(AuthButtonHeight),
        style = style,
        size = AppButtonSize.Large,
        loading = isLoading,
        enabled = enabled,
        fullWidth = true,
    )
}
