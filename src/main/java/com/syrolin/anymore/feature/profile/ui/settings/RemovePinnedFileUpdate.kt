/*
 * Saves the pin list left after a removal, then settles the view-model state. On success it clears
 * the saving flag and posts PinsUpdated. Any other result restores the previous list and records
 * the error from toSaveError.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import com.syrolin.anymore.feature.profile.ui.settings.Contract.PinnedFileUi
import com.syrolin.anymore.feature.profile.ui.settings.Contract.UserMessage
import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.update

internal suspend fun ProfileSettingsViewModel.removePinnedFileUpdate(
    remaining: List<PinnedFileUi>,
    previous: List<PinnedFileUi>,
) {
    // The whole remaining id list is sent, not the removed id, so removing one of three pins sends
    // two ids.
    val result = UserWiring.updateProfilePinsUseCase.invoke(remaining.map { it.id })
    // update applies the change to the latest state, so other fields changed while the request ran
    // are kept.
    _state.update { state ->
        when (result) {
            is AppResult.Success -> state.copy(isSavingPins = false, message = UserMessage.PinsUpdated)
            // On failure the previous pins are restored.
            else -> state.copy(
                pinnedFiles = previous,
                isSavingPins = false,
                saveError = toSaveError(result),
            )
        }
    }
}
