/*
 * Lets a long-press drag move an element. Each drag delta is added to a shared offset state, and
 * the start of every drag reports false through the expanded-change callback.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class StoreMobileUploadFabDragHandler(
    private val onExpandedChange: (Boolean) -> Unit,
    private val offsetState: MutableState<Offset>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Drags count only after a long press, and each change is consumed so other pointer
        // handlers see it as already used.
        detectDragGesturesAfterLongPress(
            onDragStart = { onExpandedChange(false) },
            onDrag = { change, dragAmount ->
                change.consume()
                offsetState.value = Offset(
                    offsetState.value.x + dragAmount.x,
                    offsetState.value.y + dragAmount.y,
                )
            },
        )
    }
}
