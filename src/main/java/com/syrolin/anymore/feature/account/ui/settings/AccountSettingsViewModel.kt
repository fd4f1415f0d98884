/*
 * Holds the account settings screen state in one StateFlow and changes it only through onEvent,
 * which either edits fields directly or starts one of three coroutines in viewModelScope: load,
 * saveProfile or uploadAvatar. Each coroutine raises its own busy flag, calls an AccountWiring use
 * case and maps the AppResult to a cleared flag plus a UserMessage. Failure carries the server
 * error text, while Exception and empty data fall back to fixed messages. A successful save, and
 * an avatar upload that is not pending review, end by calling load so the screen shows the server
 * copy. Name fields pass through ProfileFieldSanitizer both when loaded and when saved.
 */
package com.syrolin.anymore.feature.account.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.ProfileUpdateInput
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 账户设置页 ViewModel：负责资料加载、保存与头像上传。 */
class AccountSettingsViewModel : ViewModel() {
    /**
     * Only this class writes the state; the UI reads the read-only view below and sends changes
     * back as events.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * Loading starts as soon as the ViewModel is created, so the first screen shows isLoading
     * before any event arrives.
     */
    init {
        load()
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            // An explicit reload clears the previous message first, unlike the internal load calls
            // after a save or upload, which keep it.
            Contract.Event.Load -> {
                _state.update { it.copy(userMessage = null) }
                load()
            }
            is Contract.Event.NicknameChange -> _state.update { it.copy(editNickname = event.value) }
            is Contract.Event.FamilyNameChange -> _state.update { it.copy(editFamilyName = event.value) }
            is Contract.Event.GivenNameChange -> _state.update { it.copy(editGivenName = event.value) }
            is Contract.Event.GenderChange -> _state.update { it.copy(editGender = event.value) }
            Contract.Event.SaveProfile -> saveProfile()
            is Contract.Event.OpenAvatarCrop -> {
                _state.update {
                    it.copy(
                        cropSourcePath = event.path,
                        cropSourceExtension = event.extension
                    )
                }
            }
            Contract.Event.CloseAvatarCrop -> _state.update { it.copy(cropSourcePath = null, cropSourceExtension = null) }
            is Contract.Event.AvatarPicked -> uploadAvatar(event.filePath)
            Contract.Event.CropFailed -> {
                _state.update {
                    it.copy(userMessage = Contract.UserMessage.CropFailed)
                }
            }
            Contract.Event.DismissMessage -> _state.update { it.copy(userMessage = null) }
            Contract.Event.OpenDeleteConfirm -> _state.update { it.copy(showDeleteConfirmDialog = true) }
            Contract.Event.CloseDeleteConfirm -> _state.update { it.copy(showDeleteConfirmDialog = false) }
            // Deletion navigation only closes the confirm dialog here; this event and the two
            // below make no other state change in this class.
            Contract.Event.NavigateDeletion -> _state.update { it.copy(showDeleteConfirmDialog = false) }
            Contract.Event.NavigateChangePassword -> Unit
            Contract.Event.NavigateBindPhone -> Unit
        }
    }

    private fun load() {
        viewModelScope.launch {
            // Keeps the current message so a result reported just before a reload stays visible.
            _state.update { it.copy(isLoading = true) }
            // Success with null data is treated as a load failure, the same as an Exception, while
            // Failure shows the server's error text, or an empty string when that is null.
            when (val result = AccountWiring.getAccountInfoUseCase()) {
                is AppResult.Success -> {
                    val info = result.data ?: run {
                        _state.update {
                            it.copy(isLoading = false, userMessage = Contract.UserMessage.LoadFailed)
                        }
                        return@launch
                    }
                    // Editable fields are overwritten with server values, so unsaved edits are
                    // replaced on every load; the displayed nickname comes from displayName while
                    // the editable one comes from nickname.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            username = info.username,
                            nickname = info.displayName,
                            avatarUrl = info.avatar,
                            phone = info.phone,
                            editGender = info.gender,
                            editNickname = info.nickname,
                            editFamilyName = ProfileFieldSanitizer.sanitizeNameField(info.familyName),
                            editGivenName = ProfileFieldSanitizer.sanitizeNameField(info.givenName),
                            gender = info.gender
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            userMessage = Contract.UserMessage.RemoteError(result.error ?: "")
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(isLoading = false, userMessage = Contract.UserMessage.LoadFailed)
                    }
                }
            }
        }
    }

    private fun saveProfile() {
        viewModelScope.launch {
            // The snapshot is read before the busy flag is set, so the request and the later
            // success update both use the edits as they were when Save was handled, even if the
            // user types during the call.
            val snapshot = _state.value
            _state.update { it.copy(isSaving = true, userMessage = null) }
            // A blank nickname is sent as null, and any gender outside the three accepted values,
            // such as "other" or an empty string, is sent as "unknown".
            val input = ProfileUpdateInput(
                nickname = snapshot.editNickname.ifBlank { null },
                gender = snapshot.editGender.takeIf {
                    it == "male" || it == "female" || it == "unknown"
                } ?: "unknown",
                familyName = ProfileFieldSanitizer.sanitizeNameField(snapshot.editFamilyName),
                givenName = ProfileFieldSanitizer.sanitizeNameField(snapshot.editGivenName)
            )
            when (val result = AccountWiring.updateProfileUseCase(input)) {
                is AppResult.Success -> {
                    // A non-blank info string from the server replaces the generic success
                    // message.
                    val info = result.data?.info
                    _state.update {
                        it.copy(
                            isSaving = false,
                            nickname = snapshot.editNickname,
                            gender = snapshot.editGender,
                            userMessage = if (!info.isNullOrBlank()) {
                                Contract.UserMessage.SaveInfo(info)
                            } else {
                                Contract.UserMessage.SaveSuccess
                            }
                        )
                    }
                    // Reloading refreshes all fields from the server; because load keeps
                    // userMessage, the save message set just above stays visible.
                    load()
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isSaving = false,
                            userMessage = Contract.UserMessage.RemoteError(result.error ?: "")
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(isSaving = false, userMessage = Contract.UserMessage.SaveFailed)
                    }
                }
            }
        }
    }

    private fun uploadAvatar(filePath: String) {
        viewModelScope.launch {
            _state.update { it.copy(isUploadingAvatar = true, userMessage = null) }
            when (val result = AccountWiring.updateAvatarUseCase(filePath)) {
                is AppResult.Success -> {
                    // A missing payload gives an empty url and pending false, so the old avatarUrl
                    // is kept and the result is still reported as AvatarUpdated.
                    val payload = result.data
                    val url = payload?.avatarUrl.orEmpty()
                    val pending = payload?.reviewPending == true
                    _state.update {
                        it.copy(
                            isUploadingAvatar = false,
                            avatarUrl = url.ifBlank { it.avatarUrl },
                            userMessage = if (pending) {
                                Contract.UserMessage.AvatarPending
                            } else {
                                Contract.UserMessage.AvatarUpdated
                            }
                        )
                    }
                    // While the avatar is under review no reload happens, leaving the returned
                    // url, or the previous one if it was blank, on screen.
                    if (!pending) {
                        load()
                    }
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isUploadingAvatar = false,
                            userMessage = Contract.UserMessage.RemoteError(result.error ?: "")
                        )
                    }
                }
                is AppResult.Exception -> {
                    // Thrown errors map to the fixed UploadFailed message rather than a remote
                    // error text.
                    _state.update {
                        it.copy(isUploadingAvatar = false, userMessage = Contract.UserMessage.UploadFailed)
                    }
                }
            }
        }
    }
}
