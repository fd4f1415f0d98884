/*
 * Runs the profile settings screen: it keeps one State in a StateFlow, changes it in response to
 * UI events, and sends one-shot navigation effects through a SharedFlow. On creation it loads
 * profile settings, profile stats and account info in parallel, and it needs the settings result
 * to fill the screen. Theme, pin removal, follow requirement and cover-traffic changes are written
 * to State before the server call and rolled back if that call fails. The signature and the pin
 * picker only change State after the server call succeeds. Poster export builds a QR poster PNG
 * from the loaded profile URL and then saves it or shares it. Busy flags in State stop a second
 * theme save, pin removal, signature save or export from starting while one is running.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.profile_poster_app_label
import anymore.feature_profile.generated.resources.profile_poster_scan_hint
import com.syrolin.anymore.feature.profile.poster.ProfileQrPosterSaveResult
import com.syrolin.anymore.feature.profile.poster.loadProfilePosterAppIcon
import com.syrolin.anymore.feature.profile.poster.loadProfilePosterAvatar
import com.syrolin.anymore.feature.profile.poster.makeProfileQrPosterPayload
import com.syrolin.anymore.feature.profile.poster.renderProfileQrPosterToPng
import com.syrolin.anymore.feature.profile.poster.saveProfileQrPoster
import com.syrolin.anymore.feature.profile.poster.shareProfileQrPoster
import com.syrolin.anymore.feature.profile.poster.supportsProfileQrPosterShare
import com.syrolin.anymore.feature.profile.ui.settings.Contract.Effect
import com.syrolin.anymore.feature.profile.ui.settings.Contract.Event
import com.syrolin.anymore.feature.profile.ui.settings.Contract.PickerFileUi
import com.syrolin.anymore.feature.profile.ui.settings.Contract.PinnedFileUi
import com.syrolin.anymore.feature.profile.ui.settings.Contract.State
import com.syrolin.anymore.feature.profile.ui.settings.Contract.UserMessage
import com.syrolin.anymore.lib.ui.qrcode.generateQrPixels
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.file.domain.ListFilesQuery
import com.syrolin.anymore.service.membership.MembershipGate
import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.anymore.service.user.domain.ProfileSettingsUpdate
import com.syrolin.anymore.service.user.domain.ProfileTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * Every use case call runs in viewModelScope, so any request still running is cancelled when the
 * ViewModel is cleared.
 */
class ProfileSettingsViewModel : ViewModel() {
    /**
     * supportsQrShare is set at construction so the share option can be shown before loading
     * finishes; load sets it again.
     */
    private val _state = MutableStateFlow(
        State(
            supportsQrShare = supportsProfileQrPosterShare(),
        )
    )
    val state = _state.asStateFlow()

    /**
     * With the default settings there is no replay, so a NavigateToPreview emitted while nothing
     * is collecting is dropped.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect = _effect.asSharedFlow()

    /**
     * Loading runs only once per instance, because onEvent has no reload case.
     */
    init {
        load()
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.SignatureChange -> _state.update {
                it.copy(
                    signature = event.value.take(200),
                )
            }
            is Event.ThemeChange -> saveTheme(event.theme)
            Event.SaveSignature -> saveSignature()
            is Event.RemovePinnedFile -> removePinnedFile(event.fileId)
            is Event.RequireFollowChange -> {
                // The toggle changes at once and saveRequireFollow reverts it by negation if the
                // save fails, so this update must come before that call.
                _state.update { it.copy(requireFollow = event.value) }
                saveRequireFollow(event.value)
            }
            is Event.ShareCoverTrafficChange -> {
                // Turning the option on fetches settings again to check availability first; a
                // Success with null data counts as unavailable, and any other result falls back to
                // the cached flag.
                if (event.value) {
                    viewModelScope.launch {
                        val result = UserWiring.getProfileSettingsUseCase()
                        val available = when (result) {
                            is AppResult.Success -> {
                                val fetched = result.data?.shareCoverTrafficAvailable == true
                                _state.update { it.copy(shareCoverTrafficAvailable = fetched) }
                                fetched
                            }
                            else -> _state.value.shareCoverTrafficAvailable
                        }
                        if (!available) {
                            // When the option is unavailable, shareCoverTraffic stays false and
                            // only the upgrade request is made.
                            MembershipGate.requestShareCoverTrafficUpgrade()
                        } else {
                            // The old value is captured before the update so saveSharePrefs can
                            // restore it on failure.
                            val previous = _state.value.shareCoverTraffic
                            _state.update { it.copy(shareCoverTraffic = true) }
                            saveSharePrefs(previous)
                        }
                    }
                } else {
                    // Turning the option off skips the availability check.
                    val previous = _state.value.shareCoverTraffic
                    _state.update { it.copy(shareCoverTraffic = false) }
                    saveSharePrefs(previous)
                }
            }
            Event.OpenPinDialog -> openPinDialog()
            Event.DismissPinDialog -> _state.update {
                it.copy(showPinDialog = false)
            }
            is Event.TogglePinFile -> togglePinFile(event.fileId)
            Event.SavePins -> savePins()
            // Only the confirmation message is set here; the link is not copied by this ViewModel.
            Event.CopyProfileLink -> _state.update { it.copy(message = UserMessage.LinkCopied) }
            Event.PreviewProfile -> previewProfile()
            Event.ShareQrPoster -> exportQrPoster(share = true)
            Event.SaveQrPoster -> exportQrPoster(share = false)
            // The current value is passed as the "previous" value, so a failed save leaves the
            // toggle where it is.
            Event.SaveSharePrefs -> saveSharePrefs(_state.value.shareCoverTraffic)
            Event.DismissMessage -> _state.update { it.copy(message = null, errorMessage = null) }
        }
    }

    private fun previewProfile() {
        // The early return leaves previewProfile when the username is blank, for example before
        // loading finishes or when account info failed to load.
        val username = _state.value.username.ifBlank { return }
        viewModelScope.launch {
            _effect.emit(Effect.NavigateToPreview(username))
        }
    }

    /**
     * The State snapshot is taken once, and every value the poster uses comes from it, even if
     * State changes during the export.
     */
    private fun exportQrPoster(share: Boolean) {
        val current = _state.value
        // A second export request is ignored while one is running.
        if (current.isExportingQr) return
        // Without a loaded profile URL there is nothing to encode, so the request is ignored
        // without any message.
        val profileUrl = current.profileUrl.ifBlank { return }

        viewModelScope.launch {
            _state.update { it.copy(isExportingQr = true, errorMessage = null) }

            val title = getString(Res.string.profile_poster_scan_hint)
            val appName = getString(Res.string.profile_poster_app_label)
            // An empty display name falls back to the username.
            val displayName = current.displayName.ifBlank { current.username }
            val payload = makeProfileQrPosterPayload(
                profileUrl = profileUrl,
                displayName = displayName,
                appLabel = appName,
                hintTemplate = title,
            )

            val avatar = loadProfilePosterAvatar(current.avatarUrl)
            val appIcon = loadProfilePosterAppIcon()
            // The same size is passed to the QR generator and to the renderer so that the pixel
            // grid and the drawn QR area match.
            val qrDimension = 512
            val qrPixels = generateQrPixels(
                content = payload.profileUrl,
                sizePx = qrDimension,
            )
            // Every early exit clears isExportingQr; otherwise later exports would stay blocked.
            if (qrPixels == null) {
                _state.update { it.copy(isExportingQr = false, errorMessage = UserMessage.PosterRenderFailed) }
                return@launch
            }

            val bytes = renderProfileQrPosterToPng(
                payload = payload,
                qrPixels = qrPixels,
                qrSize = qrDimension,
                avatarBitmap = avatar,
                appIconBitmap = appIcon,
                density = 2f,
            )
            if (bytes == null) {
                _state.update { it.copy(isExportingQr = false, errorMessage = UserMessage.PosterRenderFailed) }
                return@launch
            }

            val fileName = payload.downloadFileName
            // Sharing and saving take the same bytes and file name; only the final step differs.
            val result = if (share) {
                shareProfileQrPoster(bytes, fileName)
            } else {
                saveProfileQrPoster(bytes, fileName)
            }

            when (result) {
                is ProfileQrPosterSaveResult.Success -> _state.update {
                    it.copy(
                        isExportingQr = false,
                        message = if (share) null else UserMessage.PosterSaved,
                        errorMessage = null,
                    )
                }
                is ProfileQrPosterSaveResult.PermissionDenied -> _state.update {
                    it.copy(isExportingQr = false, errorMessage = UserMessage.PosterAlbumPermissionDenied)
                }
                is ProfileQrPosterSaveResult.Failure -> _state.update {
                    val message = result.message
                    it.copy(
                        isExportingQr = false,
                        // A cancelled share or save is not reported to the user.
                        errorMessage = when {
                            message == "cancelled" -> null
                            else -> UserMessage.PosterSaveFailed(message)
                        },
                    )
                }
            }
        }
    }

    /**
     * The three requests run at the same time; settings decides whether the screen loads, while
     * stats and account info only fill in their fields.
     */
    private fun load() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, errorMessage = null) }
            // coroutineScope cancels the other requests and rethrows if one of them throws;
            // runCatching turns that into the LoadFailed branch below.
            val result = runCatching {
                coroutineScope {
                    val settingsDeferred = async { UserWiring.getProfileSettingsUseCase() }
                    val statsDeferred = async { UserWiring.getProfileStatsUseCase() }
                    val accountDeferred = async { AccountWiring.getAccountInfoUseCase() }

                    Triple(
                        settingsDeferred.await(),
                        statsDeferred.await(),
                        accountDeferred.await(),
                    )
                }
            }
            if (result.isSuccess) {
                val (settingsResult, statsResult, accountResult) = result.getOrThrow()
                // Any result that is not a Success counts as missing data.
                val settings = (settingsResult as? AppResult.Success)?.data
                val stats = (statsResult as? AppResult.Success)?.data
                val account = (accountResult as? AppResult.Success)?.data

                if (settings != null) {
                    // When stats are missing, the screen shows a 7-day period with all counts at
                    // 0.
                    val statsDays = stats?.statsDays ?: 7
                    val statsViews = stats?.views ?: 0
                    val statsDownloads = stats?.downloads ?: 0
                    val statsTransfers = stats?.transfers ?: 0
                    // savedSignature holds the trimmed text, the same form saveSignature stores
                    // after a successful save.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            profileUrl = settings.profileUrl,
                            username = account?.username.orEmpty(),
                            displayName = account?.displayName.orEmpty(),
                            avatarUrl = account?.avatar.orEmpty(),
                            signature = settings.signature,
                            savedSignature = settings.signature.trim(),
                            theme = settings.theme,
                            requireFollow = settings.requireFollow,
                            pinnedFiles = settings.pinnedFiles.map { pin ->
                                PinnedFileUi(id = pin.id, displayName = pin.fileName)
                            },
                            shareCoverTraffic = settings.shareCoverTraffic,
                            shareCoverTrafficAvailable = settings.shareCoverTrafficAvailable,
                            statsDays = statsDays,
                            views = statsViews,
                            downloads = statsDownloads,
                            transfers = statsTransfers,
                            supportsQrShare = supportsProfileQrPosterShare(),
                        )
                    }
                } else {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = UserMessage.LoadFailed,
                        )
                    }
                }
            }
            // This check is separate from the isSuccess branch; both paths end with isLoading set
            // to false.
            if (result.isFailure) {
                _state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = UserMessage.LoadFailed,
                    )
                }
            }
        }
    }

    /**
     * The picker selection starts from the pins already shown, and the old file list is cleared so
     * stale entries are never shown while loading.
     */
    private fun openPinDialog() {
        val selected = _state.value.pinnedFiles.map { it.id }.toSet()
        _state.update {
            it.copy(
                showPinDialog = true,
                pickerLoading = true,
                pickerSelectedIds = selected,
                pickerFiles = emptyList(),
            )
        }
        viewModelScope.launch {
            // Only one page of up to 100 entries is requested, and folders are dropped, so only
            // files can be picked.
            when (val result = FileWiring.listFilesUseCase(ListFilesQuery(pageSize = 100))) {
                is AppResult.Success -> {
                    val files = result.data?.items.orEmpty()
                        .filterNot { it.isFolder }
                        .map { file -> PickerFileUi(id = file.id, name = file.name, path = file.path) }
                    _state.update { it.copy(pickerLoading = false, pickerFiles = files) }
                }
                is AppResult.Failure -> _state.update {
                    // A Failure whose error is null or blank sets errorMessage to null, so only
                    // the spinner goes away.
                    it.copy(pickerLoading = false, errorMessage = result.error?.takeIf(String::isNotBlank)?.let(UserMessage::RemoteError))
                }
                is AppResult.Exception -> _state.update {
                    it.copy(pickerLoading = false, errorMessage = UserMessage.LoadFilesFailed)
                }
            }
        }
    }

    /**
     * Tapping a selected file always deselects it; with five selected, tapping a new file does
     * nothing, and tapping one of the five brings the count to 4.
     */
    private fun togglePinFile(fileId: Int) {
        _state.update { current ->
            val selected = current.pickerSelectedIds.toMutableSet()
            // At most five files can be pinned.
            when {
                selected.contains(fileId) -> selected.remove(fileId)
                selected.size < 5 -> selected.add(fileId)
            }
            current.copy(pickerSelectedIds = selected)
        }
    }

    private fun savePins() {
        viewModelScope.launch {
            // The set keeps insertion order, so the ids go out as existing pins followed by new
            // picks; take(5) caps the list again.
            val ids = _state.value.pickerSelectedIds.toList().take(5)
            _state.update { it.copy(isSavingPins = true, errorMessage = null) }
            when (val result = UserWiring.updateProfilePinsUseCase(ids)) {
                is AppResult.Success -> {
                    // Names come from the picker page, so a pinned id that is not among the loaded
                    // files gets an empty display name.
                    val byId = _state.value.pickerFiles.associateBy { it.id }
                    _state.update {
                        it.copy(
                            showPinDialog = false,
                            isSavingPins = false,
                            pinnedFiles = ids.map { id ->
                                PinnedFileUi(id = id, displayName = byId[id]?.name ?: "")
                            },
                            message = UserMessage.PinsUpdated,
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isSavingPins = false,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isSavingPins = false, errorMessage = UserMessage.SaveFailed)
                }
            }
        }
    }

    /**
     * The request is skipped when a save is running or the text matches the saved one; the text is
     * trimmed before sending.
     */
    private fun saveSignature() {
        val state = _state.value
        if (state.isSavingSignature || !state.isSignatureDirty) return

        val signature = state.signature.trim()
        viewModelScope.launch {
            _state.update { it.copy(isSavingSignature = true, errorMessage = null) }
            val result = UserWiring.updateProfileSettingsUseCase(
                ProfileSettingsUpdate(signature = signature),
            )
            // On success the field shows the trimmed text; on failure the user's untrimmed edit is
            // kept so it can be retried.
            _state.update {
                if (result is AppResult.Success) {
                    it.copy(
                        isSavingSignature = false,
                        signature = signature,
                        savedSignature = signature,
                        message = UserMessage.SaveSuccess,
                    )
                } else {
                    it.copy(isSavingSignature = false, errorMessage = result.toSaveError())
                }
            }
        }
    }

    /**
     * Choosing the current theme, or choosing during another theme save, does nothing; otherwise
     * the new theme is shown at once.
     */
    private fun saveTheme(theme: ProfileTheme) {
        val previous = _state.value.theme
        if (theme == previous || _state.value.isSaving) return
        _state.update { it.copy(isSaving = true, theme = theme, errorMessage = null) }

        viewModelScope.launch {
            val result = UserWiring.updateProfileSettingsUseCase(
                ProfileSettingsUpdate(theme = theme),
            )
            _state.update {
                if (result is AppResult.Success) {
                    it.copy(isSaving = false, message = UserMessage.SaveSuccess)
                } else {
                    // On failure the theme captured before the update is restored.
                    it.copy(isSaving = false, theme = previous, errorMessage = result.toSaveError())
                }
            }
        }
    }

    /**
     * An id that is not pinned leaves the list size unchanged, so the call returns; it also
     * returns while any pin save is running.
     */
    private fun removePinnedFile(fileId: Int) {
        val previous = _state.value.pinnedFiles
        val updated = previous.filterNot { it.id == fileId }
        if (updated.size == previous.size || _state.value.isSavingPins) return
        _state.update { it.copy(pinnedFiles = updated, isSavingPins = true, errorMessage = null) }
        viewModelScope.launch {
            // The server receives the full remaining list, not only the removed id.
            val result = UserWiring.updateProfilePinsUseCase(updated.map { it.id })
            _state.update {
                if (result is AppResult.Success) {
                    it.copy(isSavingPins = false, message = UserMessage.PinsUpdated)
                } else {
                    // On failure the whole earlier list is restored, including the removed file.
                    it.copy(isSavingPins = false, pinnedFiles = previous, errorMessage = result.toSaveError())
                }
            }
        }
    }

    /**
     * Maps a failed result to a message: a Failure with non-blank error text becomes RemoteError
     * with that text; a Failure with null or blank text, and any other non-success result, becomes
     * SaveFailed.
     */
    private fun AppResult<*, String>.toSaveError(): UserMessage =
        if (this is AppResult.Failure) {
            error?.takeIf(String::isNotBlank)?.let(UserMessage::RemoteError) ?: UserMessage.SaveFailed
        } else {
            UserMessage.SaveFailed
        }

    /**
     * The caller has already changed requireFollow, so on failure it is reverted by negating the
     * value that was sent.
     */
    private fun saveRequireFollow(requireFollow: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(errorMessage = null) }
            val result = UserWiring.updateProfileSettingsUseCase(
                ProfileSettingsUpdate(requireFollow = requireFollow),
            )
            when (result) {
                is AppResult.Success -> _state.update { it.copy(message = UserMessage.RequireFollowSaved) }
                is AppResult.Failure -> _state.update {
                    // A Failure with a null or blank error still reverts the toggle, but leaves
                    // errorMessage null.
                    it.copy(
                        requireFollow = !requireFollow,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        requireFollow = !requireFollow,
                        errorMessage = UserMessage.SaveFailed,
                    )
                }
            }
        }
    }

    /**
     * previous is used only for rollback; the value sent is read from State.
     */
    private fun saveSharePrefs(previous: Boolean) {
        viewModelScope.launch {
            // The snapshot is read inside the coroutine, after the caller's update, so it holds
            // the new toggle value; only shareCoverTraffic is sent.
            val snapshot = _state.value
            _state.update { it.copy(errorMessage = null) }
            val result = UserWiring.updateProfileSettingsUseCase(
                ProfileSettingsUpdate(
                    shareCoverTraffic = snapshot.shareCoverTraffic,
                ),
            )
            when (result) {
                is AppResult.Success -> _state.update { it.copy(message = UserMessage.ShareTrafficSaved) }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        shareCoverTraffic = previous,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        shareCoverTraffic = previous,
                        errorMessage = UserMessage.SaveFailed,
                    )
                }
            }
        }
    }
}
