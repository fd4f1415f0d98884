/*
 * Closes the decoded avatar held in a Compose state when the effect is disposed; a null state
 * value is simply skipped.
 */
package com.syrolin.anymore.feature.share.creatorphrase

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.syrolin.lib.image.Decoded

class CreatorAvatarDisposable(
    private val decodedDelegate: MutableState<Decoded?>,
) : DisposableEffectResult {
    override fun dispose() {
        decodedDelegate.value?.close()
    }
}
