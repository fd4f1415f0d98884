/*
 * Suspends while the given bottom sheet animates to its hidden state.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.ui.component.AppBottomSheetState

internal suspend fun hideJumpToFolderSheet(sheetState: AppBottomSheetState) {
    sheetState.animateToHidden()
}
