package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvaro.ProgressScope
import com.melvaro.UnstyledProgress

/**
 * Unstyled 原语：[UnstyledProgress] 的本地封装。
 *
 * 两个 overload 同时封装（任一类型调用都能命中对应 unstyled 原语）：
 * - 进度型：[progress] + [content] 是 [ProgressScope]
 * - spinner 型：无 [progress] + [content] 是 `@Composable () -> Unit`
 *
 * @see [com.melvaro.UnstyledProgress]
 */
@Composable
fun UiProgress(progress: Float, modifier: Modifier = Modifier, content: @Composable ProgressScope.() -> Unit = {}) =
    UnstyledProgress(progress = progress, modifier = modifier, content = content)

/** spinner 型重载（content 不接收 progress） */
@Composable
fun UiProgress(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    UnstyledProgress(modifier = modifier, content = content)
