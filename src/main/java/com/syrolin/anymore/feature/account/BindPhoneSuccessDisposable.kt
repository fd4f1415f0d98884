/*
 * When the owning Compose effect is disposed, sets the holder's success callback to null.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.DisposableEffectResult

private class BindPhoneSuccessDisposable(
    private val successHolder: BindPhoneSuccessHolder,
) : DisposableEffectResult {
    override fun dispose() {
        successHolder.callback = null
    }
}
