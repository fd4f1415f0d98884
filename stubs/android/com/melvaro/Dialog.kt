// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the modal window that dialogs
// and bottom sheets open in, the dialog and the scrim.
package com.melvaro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider

/** Whether back and a press outside the content dismiss a dialog. */
class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)

/** Fills its place with [color]: the layer that dims what lies behind a modal. */
@Composable
fun Scrim(modifier: Modifier = Modifier, color: Color = Color.Black.copy(alpha = 0.5f)) {
    Box(modifier.fillMaxSize().background(color))
}

/**
 * A window over the whole screen that draws nothing of its own (no platform dim); back runs
 * [onBackPress] when given.
 */
@Composable
internal fun ModalWindow(onBackPress: (() -> Unit)?, content: @Composable BoxScope.() -> Unit) {
    Dialog(
        onDismissRequest = { onBackPress?.invoke() },
        properties = androidx.compose.ui.window.DialogProperties(
            dismissOnBackPress = onBackPress != null,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        val window = (LocalView.current.parent as? DialogWindowProvider)?.window
        SideEffect { window?.setDimAmount(0f) }
        Box(Modifier.fillMaxSize(), content = content)
    }
}

/** A layer that runs [onPress] when pressed where nothing above it takes the press. */
internal fun Modifier.pressOutside(onPress: (() -> Unit)?): Modifier =
    if (onPress == null) this else clickable(interactionSource = null, indication = null, onClick = onPress)

/**
 * A modal dialog: [scrim] fills the window behind [content], which lies over the whole window and
 * takes presses where it handles them; a press anywhere else or back asks [onDismissRequest] as
 * [properties] allow.
 */
@Composable
fun UnstyledDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    scrim: @Composable () -> Unit = { Scrim() },
    content: @Composable BoxScope.() -> Unit,
) {
    ModalWindow(onDismissRequest.takeIf { properties.dismissOnBackPress }) {
        Box(Modifier.matchParentSize().pressOutside(onDismissRequest.takeIf { properties.dismissOnClickOutside })) {
            scrim()
        }
        content()
    }
}
