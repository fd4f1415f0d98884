package com.syrolin.anymore.feature.share

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * 分享着陆页的系统返回拦截。
 *
 * @param enabled 为 true 时拦截系统返回
 * @param onBack 拦截到系统返回时调用
 */
@Composable
fun ShareAccessDetailBackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    // While enabled is false, the system back goes to the next handler.
    BackHandler(enabled = enabled, onBack = onBack)
}
