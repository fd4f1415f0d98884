/*
 * Passes each flow-emitted text to the latest input-changed callback, which is held in State.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

private class DesktopThreadInputCollector(
    private val currentInputText: State<String>,
    private val currentOnInputChanged: State<(String) -> Unit>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Text equal to the current input is dropped, so unchanged text never triggers the
        // callback.
        if (value != currentInputText.value) {
            currentOnInputChanged.value(value)
        }
    }
}
