package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvaro.DialogProperties
import com.melvaro.Scrim
import com.melvaro.UnstyledDialog

/**
 * Unstyled 原语：[UnstyledDialog] 的本地封装。Shown only while [visible]: [content] sits centred at
 * least [outsideInset] from the window's edges and keeps presses to itself, so only a press beside
 * it counts as outside; [foreground] lies over everything.
 *
 * @see [com.melvaro.UnstyledDialog]
 */
@Composable
fun UiAlertDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    outsideInset: Dp = 0.dp,
    scrim: @Composable () -> Unit = { Scrim() },
    foreground: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    if (!visible) return
    UnstyledDialog(onDismissRequest = onDismissRequest, properties = properties, scrim = scrim) {
        Box(Modifier.align(Alignment.Center).padding(outsideInset).pointerInput(Unit) {}) {
            content()
        }
        foreground()
    }
}
