package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.service.file.domain.GetFileDetailUseCase
import com.syrolin.anymore.service.membership.MembershipGate
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.membership.domain.isPaidMember
import com.syrolin.anymore.service.membership.domain.maxExtendDays
import com.syrolin.anymore.service.membership.domain.renewWindowDays
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StoreViewModel(
    private val getFileDetailUseCase: GetFileDetailUseCase,
    private val getCurrentMembershipUseCase: GetCurrentMembershipUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(StoreContract.State())
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()
    private val _effect = MutableSharedFlow<StoreContract.Effect>()

    private suspend fun previewCloud(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        when (val detailResult = getFileDetailUseCase(file.id)) {
            is AppResult.Failure -> {
                // A server-provided error is shown when present, otherwise a generic message.
                val message = detailResult.error
                    ?.let(StoreContract.UserMessage::RemoteError)
                    ?: StoreContract.UserMessage.FileInfoUnavailable
                _effect.emit(StoreContract.Effect.Toast(message))
                return
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.FileInfoUnavailable))
                return
            }

            is AppResult.Success -> {
                val detail = detailResult.data
                val globalFileId = detail?.globalFileId
                // A missing or non-positive global id means the file cannot be previewed.
                if (globalFileId == null || globalFileId <= 0) {
                    _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.PreviewNotSupported))
                    return
                }
                val previewKind = resolvePreviewKind(
                    mimeType = detail?.mimeType,
                    fileName = file.name,
                    fileType = file.fileType,
                )
                if (previewKind == null) {
                    _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.PreviewNotSupported))
                    return
                }
                // The gate decides video previews separately; when it refuses, no toast is emitted
                // here.
                if (!MembershipGate.ensureCanPreviewFile(previewKind == "video")) {
                    return
                }
                _effect.emit(
                    StoreContract.Effect.PreviewFile(
                        vfsFileId = globalFileId,
                        fileName = file.name,
                        previewKind = previewKind,
                    )
                )
            }
        }
    }

    private suspend fun beginExtend(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        // Only temporary files carry an expiry, so other cards cannot be extended.
        val tempFile = file as? StoreContract.FileCardState.Temp ?: return
        // A non-positive timestamp is taken as no expiry.
        if (tempFile.expireTimestamp <= 0L) return
        // The check uses the renew window already held in state; this method refreshes it
        // afterwards from membership info.
        if (!TempFileExpiryUtil.isInRenewWindow(tempFile.expireTimestamp, _state.value.renewWindowDays)) return

        val initialMax = 7
        // Both values are 7, so the dialog opens with 7 of at most 7 days selected until
        // membership limits arrive.
        val initialDays = minOf(initialMax, 7)
        // The dialog appears at once in a loading state, before the membership request is made.
        _state.update {
            it.copy(
                extendDialog = StoreContract.ExtendDialogState(
                    fileId = tempFile.id,
                    fileName = tempFile.name,
                    expireTimestamp = tempFile.expireTimestamp,
                    selectedDays = initialDays,
                    maxDays = initialMax,
                    isLoadingMembership = true,
                )
            )
        }

        when (val memResult = getCurrentMembershipUseCase()) {
            is AppResult.Success -> {
                val info = memResult.data ?: run {
                    // Without membership info the dialog keeps its initial limits.
                    _state.update { s ->
                        val dialog = s.extendDialog
                        if (dialog != null) s.copy(extendDialog = dialog.copy(isLoadingMembership = false)) else s
                    }
                    return
                }
                val maxDays = info.maxExtendDays()
                val renewWindowDays = info.renewWindowDays()
                _state.update { s ->
                    val dialog = s.extendDialog
                    // If no dialog is open by the time the result arrives, only the membership
                    // fields are stored.
                    if (dialog == null) {
                        s.copy(
                            renewWindowDays = renewWindowDays,
                            isPaidMember = info.isPaidMember(),
                        )
                    } else {
                        s.copy(
                            renewWindowDays = renewWindowDays,
                            isPaidMember = info.isPaidMember(),
                            extendDialog = dialog.copy(
                                isLoadingMembership = false,
                                maxDays = maxDays,
                                selectedDays = dialog.selectedDays.coerceAtMost(maxDays).coerceAtLeast(1),
                            ),
                        )
                    }
                }
            }

            is AppResult.Failure, is AppResult.Exception -> _state.update { s ->
                val dialog = s.extendDialog
                // On failure the dialog keeps its initial limits and only stops loading.
                if (dialog != null) s.copy(extendDialog = dialog.copy(isLoadingMembership = false)) else s
            }
        }
    }

}
