/*
 * Drives an identity verification screen: it loads account and verification status together, holds
 * the typed name and ID number, submits that info, uploads document files, confirms documents and
 * submits a review. All screen data lives in one MutableStateFlow exposed read-only as state, and
 * every change goes through update. Each remote action launches in viewModelScope, sets a busy
 * flag and clears the message, calls an AccountWiring use case, then maps its AppResult to new
 * state plus a UserMessage. A successful video upload goes straight on to review submission inside
 * the same coroutine.
 */
package com.syrolin.anymore.feature.account.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.IdentityStatus
import com.syrolin.anymore.service.account.domain.VerifyDocumentType
import com.syrolin.anymore.service.account.domain.VerifyInfoInput
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class IdentityViewModel : ViewModel() {

    /**
     * Single source of truth for the UI; update applies each change atomically, so concurrent
     * coroutines don't overwrite each other's fields.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    init {
        // Loading starts as soon as the ViewModel is created, with no event from the UI.
        load()
    }

    /**
     * Field edits change state synchronously, while every other event starts its own coroutine.
     */
    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.RealNameChange -> _state.update { it.copy(realName = event.value) }
            is Contract.Event.IdCardChange -> _state.update { it.copy(idCard = event.value) }
            Contract.Event.SubmitInfo -> submitInfo()
            is Contract.Event.DocumentPicked -> uploadDocument(event.type, event.filePath)
            Contract.Event.ConfirmDocuments -> confirmDocuments()
            Contract.Event.SubmitReview -> submitReview()
            Contract.Event.Refresh -> load()
            Contract.Event.DismissMessage -> _state.update { it.copy(userMessage = null) }
            // This event changes no state here.
            Contract.Event.NavigateBindPhone -> Unit
        }
    }

    private fun load() {
        viewModelScope.launch {
            // Clearing userMessage first keeps an old error from showing over a fresh load.
            _state.update { it.copy(isLoading = true, userMessage = null) }
            // Both failure paths end in LoadFailed: an exception thrown by either call reaches
            // onFailure, and a non-Success result is caught by the check inside onSuccess.
            runCatching {
                // coroutineScope lets both use cases run concurrently and waits for both; if one
                // throws, the other is cancelled and the exception reaches runCatching.
                coroutineScope {
                    val accountDeferred = async { AccountWiring.getAccountInfoUseCase() }
                    val statusDeferred = async { AccountWiring.getVerifyStatusUseCase() }
                    accountDeferred.await() to statusDeferred.await()
                }
            }.onSuccess { (account, status) ->
                if (account !is AppResult.Success || status !is AppResult.Success) {
                    _state.update {
                        it.copy(isLoading = false, userMessage = Contract.UserMessage.LoadFailed)
                    }
                    // Returns only from the onSuccess lambda, so the success update below is
                    // skipped.
                    return@onSuccess
                }
                val info = account.data
                val detail = status.data
                // A null detail or null status falls back to IdentityStatus.Unknown.
                val identityStatus = detail?.status ?: IdentityStatus.Unknown
                // Blank or null server values keep what is already in the fields; for example, a
                // server name of "" with the field holding "abc" leaves "abc".
                _state.update {
                    it.copy(
                        isLoading = false,
                        hasBoundPhone = info?.hasBoundPhone == true,
                        status = identityStatus,
                        realName = detail?.name?.ifBlank { it.realName } ?: it.realName,
                        idCard = detail?.idCardNumber?.ifBlank { it.idCard } ?: it.idCard,
                    )
                }
            }.onFailure {
                _state.update {
                    it.copy(
                        isLoading = false,
                        userMessage = Contract.UserMessage.LoadFailed,
                    )
                }
            }
        }
    }

    private fun submitInfo() {
        viewModelScope.launch {
            // Input is read before the busy update, as it stood when SubmitInfo arrived; trimming
            // drops surrounding whitespace before sending.
            val current = _state.value
            _state.update { it.copy(isSubmitting = true, userMessage = null) }
            val result = AccountWiring.submitVerifyInfoUseCase(
                VerifyInfoInput(
                    current.realName.trim(),
                    current.idCard.trim(),
                ),
            )
            // Failure shows the server's error text through RemoteError (empty if none), while
            // Exception shows the generic SubmitFailed.
            when (result) {
                is AppResult.Success -> _state.update {
                    it.copy(
                        isSubmitting = false,
                        status = result.data ?: IdentityStatus.Unknown,
                        userMessage = Contract.UserMessage.InfoSubmitted,
                    )
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isSubmitting = false,
                        userMessage = Contract.UserMessage.RemoteError(result.error.orEmpty()),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isSubmitting = false, userMessage = Contract.UserMessage.SubmitFailed)
                }
            }
        }
    }

    private fun uploadDocument(type: Contract.DocumentPickType, filePath: String) {
        viewModelScope.launch {
            // Maps the UI pick type one-to-one onto the domain document type.
            val verifyType = when (type) {
                Contract.DocumentPickType.Front -> VerifyDocumentType.Front
                Contract.DocumentPickType.Back -> VerifyDocumentType.Back
                Contract.DocumentPickType.Video -> VerifyDocumentType.Video
            }
            _state.update { it.copy(isUploading = true, userMessage = null) }
            val result = AccountWiring.saveVerifyDocumentUseCase(verifyType, filePath)
            when (result) {
                is AppResult.Success -> {
                    // Flags are OR'd, so earlier uploads stay marked; uploading Back after Front
                    // leaves frontUploaded true and sets backUploaded.
                    _state.update {
                        it.copy(
                            isUploading = false,
                            frontUploaded = it.frontUploaded || type == Contract.DocumentPickType.Front,
                            backUploaded = it.backUploaded || type == Contract.DocumentPickType.Back,
                            videoUploaded = it.videoUploaded || type == Contract.DocumentPickType.Video,
                        )
                    }
                    // Uploading the video submits the review directly.
                    if (type == Contract.DocumentPickType.Video) {
                        // Runs in this coroutine, after isUploading is already false; it sets
                        // isSubmitting and its own message, so UploadSuccess is never shown for a
                        // video.
                        submitReviewInternal()
                    } else {
                        _state.update {
                            it.copy(userMessage = Contract.UserMessage.UploadSuccess)
                        }
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isUploading = false,
                        userMessage = Contract.UserMessage.RemoteError(result.error.orEmpty()),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isUploading = false, userMessage = Contract.UserMessage.UploadFailed)
                }
            }
        }
    }

    private fun confirmDocuments() {
        viewModelScope.launch {
            _state.update { it.copy(isSubmitting = true, userMessage = null) }
            // Same busy-flag pattern as submitInfo, but an Exception maps to OperationFailed.
            when (val result = AccountWiring.confirmVerifyDocumentsUseCase()) {
                is AppResult.Success -> _state.update {
                    it.copy(
                        isSubmitting = false,
                        status = result.data ?: IdentityStatus.Unknown,
                        userMessage = Contract.UserMessage.DocsConfirmed,
                    )
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isSubmitting = false,
                        userMessage = Contract.UserMessage.RemoteError(result.error.orEmpty()),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isSubmitting = false, userMessage = Contract.UserMessage.OperationFailed)
                }
            }
        }
    }

    private fun submitReview() {
        // The wrapper launches a coroutine; uploadDocument instead calls the suspend version
        // directly so the review runs in sequence after the upload.
        viewModelScope.launch { submitReviewInternal() }
    }

    private suspend fun submitReviewInternal() {
        _state.update { it.copy(isSubmitting = true, userMessage = null) }
        // Success replaces status (null becomes Unknown); Failure and Exception leave the current
        // status unchanged.
        when (val result = AccountWiring.submitVerifyReviewUseCase()) {
            is AppResult.Success -> _state.update {
                it.copy(
                    isSubmitting = false,
                    status = result.data ?: IdentityStatus.Unknown,
                    userMessage = Contract.UserMessage.ReviewSubmitted,
                )
            }
            is AppResult.Failure -> _state.update {
                it.copy(
                    isSubmitting = false,
                    userMessage = Contract.UserMessage.RemoteError(result.error.orEmpty()),
                )
            }
            is AppResult.Exception -> _state.update {
                it.copy(isSubmitting = false, userMessage = Contract.UserMessage.SubmitFailed)
            }
        }
    }
}
