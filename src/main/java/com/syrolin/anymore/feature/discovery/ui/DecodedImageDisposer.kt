/*
 * Closes the decoded image held in a state when a disposable effect leaves composition.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.syrolin.lib.image.Decoded

private class DecodedImageDisposer(
    private val state: MutableState<Decoded?>,
) : DisposableEffectResult {
    override fun dispose() {
        // A null value means nothing has been decoded yet.
        state.value?.close()
    }
}
