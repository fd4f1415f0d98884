/*
 * Renders one lazy-list row as a share card. It looks up the item by index, takes its batch-mode,
 * selection and copied-combo flags from the shared state, and passes the card callbacks that wrap
 * this item in screen events. Each callback is remembered with event and the item as keys, so it
 * keeps its identity across recompositions until either key changes.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class MySharesListItemContent(
    private val items: List<Contract.ShareItemUi>,
    private val state: Contract.State,
    private val isCompact: Boolean,
    private val event: (Contract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws, so items must be the same list the lazy list was sized
        // from.
        val it = items[index]
        val batchMode = state.isBatchMode
        // Selection is matched by id, so the card is selected only when this item's id is in
        // selectedShareIds.
        val selected = state.selectedShareIds.contains(it.id)
        val copiedCombo = state.copiedComboShareId == it.id
        val compact = isCompact
        // A different item or event function at this index creates new lambdas, so the callbacks
        // do not keep sending events for an item that is no longer at this index.
        val onToggle = remember(event, it) { { event(Contract.Event.ToggleShareSelection(it.id)) } }
        val onCopyCombo = remember(event, it) { { event(Contract.Event.CopyCombo(it)) } }
        val onCopyPickup = remember(event, it) { { event(Contract.Event.CopyPickup(it)) } }
        val onShowDetail = remember(event, it) { { event(Contract.Event.ShowDetail(it)) } }
        val onShowEdit = remember(event, it) { { event(Contract.Event.ShowEdit(it)) } }
        val onShowStats = remember(event, it) { { event(Contract.Event.ShowStats(it)) } }
        val onShowPoster = remember(event, it) { { event(Contract.Event.ShowPoster(it)) } }
        val onRequestCancel = remember(event, it) { { event(Contract.Event.RequestCancel(it)) } }
        MySharesShareCard(
            item = it,
            isBatchMode = batchMode,
            isSelected = selected,
            isCopyingCombo = copiedCombo,
            isCompact = compact,
            onToggleSelection = onToggle,
            onCopyCombo = onCopyCombo,
            onCopyPickup = onCopyPickup,
            onShowDetail = onShowDetail,
            onShowEdit = onShowEdit,
            onShowStats = onShowStats,
            onShowPoster = onShowPoster,
            onRequestCancel = onRequestCancel,
        )
    }
}
