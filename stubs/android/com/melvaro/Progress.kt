// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the progress indicator, which
// reports its progress to accessibility and leaves the drawing to its content.
package com.melvaro

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics

/** What a determinate progress indicator's content can read: [progress] in 0..1. */
class ProgressScope internal constructor(val progress: Float)

/** A determinate progress indicator at [progress] (clamped to 0..1). */
@Composable
fun UnstyledProgress(progress: Float, modifier: Modifier = Modifier, content: @Composable ProgressScope.() -> Unit) {
    val value = progress.coerceIn(0f, 1f)
    Box(modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo(value, 0f..1f) }) {
        ProgressScope(value).content()
    }
}

/** An indeterminate progress indicator. */
@Composable
fun UnstyledProgress(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate }) { content() }
}
