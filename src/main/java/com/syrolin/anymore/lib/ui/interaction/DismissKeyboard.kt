/*
 * Two ways to clear focus and hide the soft keyboard: one does it directly while composing, the
 * other attaches a tap detector that does it on every tap.
 */
package com.syrolin.anymore.lib.ui.interaction

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * 组合时清除焦点并收起软键盘。
 */
@Composable
fun dismissKeyboard() {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This runs on every composition of the caller, since it is not wrapped in an effect; force =
    // true clears focus even if a focused element would hold on to it.
    focusManager.clearFocus(force = true)
    // The controller can be null, in which case only focus is cleared.
    keyboardController?.hide()
}

/**
 * 通过 [pointerInput] 在点击时清除焦点并收起软键盘。
 */
@Composable
fun Modifier.dismissKeyboardOnTap(): Modifier {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on both locals so the handler is rebuilt only when either changes.
    val onPointerInput = remember(focusManager, keyboardController) {
        PointerInputEventHandler {
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus(force = true)
                    keyboardController?.hide()
                },
            )
        }
    }
    // The same keys restart the gesture detection whenever the focus manager or keyboard
    // controller changes.
    return this.pointerInput(focusManager, keyboardController, onPointerInput)
}
