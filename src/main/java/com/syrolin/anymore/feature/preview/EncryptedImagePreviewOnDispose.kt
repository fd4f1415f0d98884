/*
 * Effect disposal that closes the Decoded value held in the state when the effect ends.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.syrolin.lib.image.Decoded

private class EncryptedImagePreviewOnDispose(
    private val decodedDelegate: MutableState<Decoded?>,
) : DisposableEffectResult {
    override fun dispose() {
        // A null value means nothing to close.
        decodedDelegate.value?.close()
    }
}
