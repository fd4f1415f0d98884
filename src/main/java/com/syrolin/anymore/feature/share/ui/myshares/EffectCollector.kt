/*
 * Collects screen effects and stores each toast or copy payload in its own MutableState, so code
 * reading that state sees it; navigation effects are dropped here. A newer effect of the same kind
 * overwrites a payload that is still pending.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val pendingToast: MutableState<Contract.UserMessage?>,
    private val pendingCopyText: MutableState<String?>,
    private val pendingCopyComboItem: MutableState<Contract.ShareItemUi?>,
    private val pendingCopyPhraseItem: MutableState<Contract.ShareItemUi?>,
    private val pendingPickupCopy: MutableState<String?>,
) : FlowCollector<Contract.Effect> {
    override suspend fun emit(effect: Contract.Effect) {
        when (effect) {
            // Both navigation branches return Unit, so these effects change no state in this
            // collector.
            Contract.Effect.NavigateToFiles -> Unit
            is Contract.Effect.NavigateOpenedShare -> Unit
            is Contract.Effect.ShowToast -> pendingToast.value = effect.message
            is Contract.Effect.CopyText -> pendingCopyText.value = effect.text
            is Contract.Effect.CopyShareCombo -> pendingCopyComboItem.value = effect.item
            is Contract.Effect.CopySharePhrase -> pendingCopyPhraseItem.value = effect.item
            is Contract.Effect.CopyPickupCode -> pendingPickupCopy.value = effect.code
        }
    }
}
