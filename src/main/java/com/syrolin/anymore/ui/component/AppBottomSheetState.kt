package com.syrolin.anymore.ui.component

import com.melvaro.ModalBottomSheetState
import com.melvaro.SheetDetent

/**
 * A thin wrapper around the unstyled library's sheet state that exposes the
 * [currentDetent] and an [animateTo] helper.
 */
class AppBottomSheetState internal constructor(internal val unstyledState: ModalBottomSheetState) {
    /**
     * The current detent the sheet has settled at.
     */
    val currentDetent: SheetDetent get() = unstyledState.currentDetent

    /** Animate the sheet towards [detent] and suspend until it finishes. */
    suspend fun animateTo(detent: SheetDetent) {
        // The wrapper keeps no state of its own, so currentDetent always reads the live value from
        // the unstyled state.
        unstyledState.animateTo(detent)
    }

    /** Convenience for `animateTo(SheetDetent.Hidden)`. */
    suspend fun animateToHidden() {
        unstyledState.animateTo(SheetDetent.Hidden)
    }
}
