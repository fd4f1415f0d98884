package com.syrolin.anymore.feature.file.store.ui.store

internal class StoreFileToggleSelection(
    private val event: (StoreContract.Event) -> Unit,
    private val file: StoreContract.FileCardState,
) : (Boolean) -> Unit {
    // The checked value is ignored; selection is always toggled.
    override fun invoke(value: Boolean) {
        // Repeated calls send repeated toggle events for the same id.
        event(StoreContract.Event.ToggleFileSelection(file.id))
    }
}
