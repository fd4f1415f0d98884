/*
 * Fetches one user's profile into the screen state and maps each result branch to error and
 * errorMessage. Only a successful non-null profile goes on to call loadRelation, loadRecent and
 * loadFiles, in that order, after isLoading is cleared.
 */
package com.syrolin.anymore.feature.profile.ui

import com.syrolin.anymore.service.user.domain.ProfileBusinessCode
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.update

// Loads the profile; on success also loads relation, recent items and files.
internal suspend fun ViewModel.loadAll(layout: Contract.Layout, username: String, parentPath: String) {
    // A blank parentPath, such as "  ", becomes the root "/".
    val targetPath = parentPath.takeIf { it.isNotBlank() } ?: "/"

    // Clearing both error fields first stops an earlier failure from showing during the new load.
    _state.update {
        it.copy(
            isLoading = true,
            error = null,
            username = username,
            profileUrl = buildProfileUrl(username),
            webCurrentDirectory = targetPath,
            layout = layout,
            pageSize = 20,
            errorMessage = null
        )
    }

    when (val result = getUserProfileUseCase(username)) {
        is AppResult.Success -> {
            val profile = result.data
            // A success without data counts as not found.
            if (profile == null) {
                _state.update { it.copy(isLoading = false, error = ProfileBusinessCode.NotFound, errorMessage = Contract.UserMessage.LoadProfileFailed) }
                return
            }
            _state.update { it.copy(isLoading = false).applyProfile(profile) }
            loadRelation(username)
            loadRecent()
            loadFiles(refresh = true)
        }

        is AppResult.Failure -> {
            // A recognised gate code is shown with no message. Otherwise NotFound is used, a
            // non-blank raw error is wrapped as RemoteError, and a null or blank error gives
            // LoadProfileFailed.
            val code = parseProfileGateError(result.error)
            _state.update {
                it.copy(
                    isLoading = false,
                    error = code ?: ProfileBusinessCode.NotFound,
                    errorMessage = if (code != null) null
                    else result.error?.takeIf { msg -> msg.isNotBlank() }
                        ?.let { msg -> Contract.UserMessage.RemoteError(msg) }
                        ?: Contract.UserMessage.LoadProfileFailed
                )
            }
        }

        is AppResult.Exception ->
            _state.update {
                it.copy(
                    isLoading = false,
                    error = ProfileBusinessCode.NotFound,
                    errorMessage = Contract.UserMessage.LoadProfileFailed
                )
            }
    }
}
