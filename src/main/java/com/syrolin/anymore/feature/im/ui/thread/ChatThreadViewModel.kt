/*
 * Turns a chat controller's flows into one screen state for a single conversation, and turns UI
 * events into controller calls. The init block starts five collectors, and each one copies its own
 * slice into _state through update. onEvent is the only public entry point. Its private handlers
 * launch coroutines that call the controller and then write state or emit one-shot effects. The
 * isSending flag makes the text, sticker and image sends exclusive: a new send is ignored while
 * one is in flight. Appear should come first, because it selects the session and loads the
 * profiles that the profile navigation reuses.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.im.domain.ImChatController
import com.syrolin.anymore.service.im.domain.ImSendError
import com.syrolin.anymore.service.im.domain.ImSessionKeys
import com.syrolin.anymore.service.im.domain.ImStickerSendPayload
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatThreadViewModel(
    private val chatController: ImChatController,
    internal val sessionKey: String,
    title: String,
    private val sendErrorMessages: Map<ImSendError, String>,
    private val rejectedMessages: ImSendRejectedMessages,
) : ViewModel() {

    /**
     * Internal rather than private, so code in the same module can read or write it directly;
     * every write here goes through update.
     */
    internal val _state = MutableStateFlow(Contract.State(title = title))
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing is collecting is dropped. With a collector,
     * up to four effects can queue before emit suspends.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>(extraBufferCapacity = 4)
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    init {
        viewModelScope.launch {
            chatController.activeThread.collect { messages ->
                _state.update { it.copy(threadRows = buildThreadRows(messages)) }
            }
        }
        viewModelScope.launch {
            chatController.canLoadOlder.collect { canLoadOlder ->
                _state.update { it.copy(canLoadOlder = canLoadOlder) }
            }
        }
        viewModelScope.launch {
            chatController.loadingOlder.collect { loadingOlder ->
                _state.update { it.copy(loadingOlder = loadingOlder) }
            }
        }
        viewModelScope.launch {
            chatController.stickerPacks.collect { packs ->
                _state.update { it.copy(stickerPacks = packs.map { pack -> pack.toUi() }) }
            }
        }
        // When the list has no session with this key, find yields null, and that null is passed to
        // withSession.
        viewModelScope.launch {
            chatController.sessions.collect { sessions ->
                _state.update { current ->
                    current.withSession(sessions.find { it.sessionKey == sessionKey })
                }
            }
        }
    }

    private fun sendMessage(text: String) {
        val trimmed = text.trim()
        // viewModelScope runs on Main.immediate, so on the main thread the launch below sets
        // isSending before this method returns, and a second tap then sees it as true.
        if (trimmed.isEmpty() || _state.value.isSending) return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true) }
            try {
                when (val error = chatController.sendText(trimmed)) {
                    // The input is cleared only on success, so after a failure the text stays in
                    // the box to retry. Note that the text sent comes from the event, not from
                    // state.inputText.
                    null -> _state.update { it.copy(inputText = "") }
                    else -> _effect.emit(Contract.Effect.ShowToast(sendErrorMessage(error)))
                }
            } finally {
                // This runs in finally, so isSending is reset even if the send throws or the scope
                // is cancelled; otherwise all sending would stay locked.
                _state.update { it.copy(isSending = false) }
            }
        }
    }

    private fun sendSticker(event: Contract.Event.SendSticker) {
        if (_state.value.isSending) return
        viewModelScope.launch {
            // The picker is closed as soon as the send starts, not after the result.
            _state.update { it.copy(isSending = true, showStickerPicker = false) }
            try {
                val payload = ImStickerSendPayload(
                    packId = event.packId,
                    stickerId = event.item.stickerId,
                    staticUrl = event.item.staticUrl,
                    animatedUrl = event.item.animatedUrl.orEmpty(),
                    altText = event.item.altText,
                )
                val error = chatController.sendSticker(payload)
                if (error != null) {
                    _effect.emit(Contract.Effect.ShowToast(sendErrorMessage(error)))
                }
            } finally {
                _state.update { it.copy(isSending = false) }
            }
        }
    }

    private fun sendImage(event: Contract.Event.SendImage) {
        if (_state.value.isSending) return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, showStickerPicker = false) }
            try {
                // Images that fail normalization become send errors right here, so the controller
                // is never called for them and they share the same toast path as server errors.
                val error = when (val normalized = normalizeImChatImage(event.path, event.fileName)) {
                    is ImImageNormalizeResult.Ready -> chatController.sendImage(normalized.image)
                    ImImageNormalizeResult.Unsupported -> ImSendError.ImageUnsupported
                    ImImageNormalizeResult.TooLarge -> ImSendError.ImageTooLarge
                }
                if (error != null) {
                    _effect.emit(Contract.Effect.ShowToast(sendErrorMessage(error)))
                }
            } finally {
                _state.update { it.copy(isSending = false) }
            }
        }
    }

    /** 提交举报，结果以浮层文案展示；关闭 Sheet 并重置描述 */
    private fun submitReport() {
        viewModelScope.launch {
            // Reason and description are read from the state snapshot at launch time, so edits
            // made after submit are not included.
            when (val result = chatController.reportSession(
                sessionKey,
                _state.value.reportReason,
                _state.value.reportDescription,
            )) {
                is AppResult.Success -> _state.update {
                    // A null result becomes an empty string, and the text is trimmed. A non-null
                    // reportResultInfo is the value that DismissReportResult clears back to null.
                    it.copy(showReportSheet = false, reportDescription = "", reportResultInfo = result.data.orEmpty().trim())
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(showReportSheet = false, reportDescription = "") }
                    // A failure shows a toast only when its error text is non-null and not blank.
                    // In every branch the sheet closes and the description is reset.
                    result.error?.takeIf { it.isNotBlank() }?.let { _effect.emit(Contract.Effect.ShowToast(it)) }
                }
                is AppResult.Exception -> {
                    // UI 静默恢复
                    _state.update { it.copy(showReportSheet = false, reportDescription = "") }
                }
            }
        }
    }

    /** 确认屏蔽用户 */
    private fun blockUser() {
        viewModelScope.launch {
            chatController.blockSession(sessionKey)
            // The confirm dialog stays open until blockSession returns.
            _state.update { it.copy(showBlockConfirm = false) }
        }
    }

    /** 切换消息免打扰 */
    private fun toggleMute() {
        viewModelScope.launch {
            // The new value is the negation of muted in the current state, and this method does
            // not write muted itself.
            val newMuted = !_state.value.muted
            chatController.setMuted(sessionKey, newMuted)
        }
    }

    /** 确认清空当前聊天记录 */
    private fun clearHistory() {
        // This runs synchronously, with no coroutine, so the dialog closes right after the clear
        // call.
        chatController.clearActiveSessionHistory()
        _state.update { it.copy(showClearHistoryConfirm = false) }
    }

    /**
     * Rejected errors are formatted from their own info. Any other error with no entry in
     * sendErrorMessages maps to an empty string, and that empty string is still sent as a toast.
     */
    private fun sendErrorMessage(error: ImSendError): String =
        when (error) {
            is ImSendError.Rejected -> formatImSendRejected(error.info, error.displayMessage, rejectedMessages)
            else -> sendErrorMessages[error].orEmpty()
        }

    /**
     * 按需补全该 session 的对端 username/nickname/avatar。
     */
    private suspend fun enrichPeerProfile() {
        val uid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        // An empty uid from the session key means there is no single peer to enrich, so nothing is
        // fetched.
        if (uid.isEmpty()) return
        chatController.enrichProfiles(listOf(uid))
    }

    /**
     * 把自己的 username/nickname/avatar 拉取进 state。
     */
    private suspend fun loadSelfProfile() {
        val selfUid = chatController.myUid()
        if (selfUid.isEmpty()) return
        val self = chatController.fetchUserProfiles(listOf(selfUid)).firstOrNull() ?: return
        _state.update { current ->
            current.copy(
                selfName = self.nickname.ifBlank { self.username.ifBlank { current.selfName } },
                selfUsername = self.username.ifBlank { current.selfUsername },
                selfAvatar = self.avatar.ifBlank { current.selfAvatar },
            )
        }
    }

    private fun openPeerProfile() {
        viewModelScope.launch {
            // The cached peer username is tried first, so no network call is made when state
            // already has one.
            val username = _state.value.username.trim()
            if (username.isNotEmpty()) {
                _effect.emit(Contract.Effect.NavigateToUserProfile(username))
                return@launch
            }

            val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
            if (peerUid.isEmpty()) return@launch

            val enriched = chatController.enrichProfiles(listOf(peerUid))
            // If enrichment returns nothing usable, state is read again, because the sessions
            // collector may have filled in username while enrichProfiles was running. If both are
            // empty, no navigation happens.
            val fallbackUsername = enriched.firstOrNull()?.username.orEmpty().trim()
                .ifEmpty { _state.value.username.trim() }
            if (fallbackUsername.isNotEmpty()) {
                _effect.emit(Contract.Effect.NavigateToUserProfile(fallbackUsername))
            }
        }
    }

    private fun openSelfProfile() {
        viewModelScope.launch {
            val cachedUsername = _state.value.selfUsername.trim()
            if (cachedUsername.isNotEmpty()) {
                _effect.emit(Contract.Effect.NavigateToUserProfile(cachedUsername))
                return@launch
            }

            // loadSelfProfile writes its result into _state and returns nothing, so the username
            // is read back from state afterwards.
            loadSelfProfile()
            val fetchedUsername = _state.value.selfUsername.trim()
            if (fetchedUsername.isNotEmpty()) {
                _effect.emit(Contract.Effect.NavigateToUserProfile(fetchedUsername))
            }
        }
    }

    private companion object {
        const val MAX_INPUT_LENGTH = 2000
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Appear -> {
                // The session is selected before the thread is marked visible. The three launches
                // that follow run concurrently and in no fixed order.
                chatController.selectSession(sessionKey)
                chatController.setChatThreadVisible(true)
                viewModelScope.launch { chatController.syncStickerCatalog() }
                viewModelScope.launch { enrichPeerProfile() }
                viewModelScope.launch { loadSelfProfile() }
            }
            Contract.Event.Disappear -> chatController.setChatThreadVisible(false)
            Contract.Event.NavigateBack -> viewModelScope.launch {
                // The active session is cleared before the back effect is emitted, so the
                // controller has dropped it by the time the screen leaves.
                chatController.clearActiveSession()
                _effect.emit(Contract.Effect.NavigateBack)
            }

            is Contract.Event.InputChanged -> {
                // The text is clamped by character count: a 2500-character paste keeps its first
                // 2000 characters.
                val clamped = if (event.text.length > MAX_INPUT_LENGTH) event.text.take(MAX_INPUT_LENGTH) else event.text
                _state.update { it.copy(inputText = clamped) }
            }
            is Contract.Event.Send -> sendMessage(event.text)
            // The loading and can-load flags change only through the collectors in init, not here.
            Contract.Event.LoadOlder -> viewModelScope.launch { chatController.loadOlderMessages() }
            Contract.Event.ToggleStickerPicker -> _state.update { it.copy(showStickerPicker = !it.showStickerPicker) }
            Contract.Event.DismissStickerPicker -> _state.update { it.copy(showStickerPicker = false) }
            is Contract.Event.SendSticker -> sendSticker(event)
            is Contract.Event.SendImage -> sendImage(event)

            // 举报事件路由
            Contract.Event.OpenReportSheet -> _state.update { it.copy(showReportSheet = true) }
            // Dismissing the sheet keeps the reason and description; only a submit clears the
            // description.
            Contract.Event.DismissReportSheet -> _state.update { it.copy(showReportSheet = false) }
            is Contract.Event.ReportReasonChanged -> _state.update { it.copy(reportReason = event.reason) }
            is Contract.Event.ReportDescriptionChanged -> _state.update { it.copy(reportDescription = event.text) }
            Contract.Event.SubmitReport -> submitReport()
            // Setting this back to null hides the result shown after a successful report.
            Contract.Event.DismissReportResult -> _state.update { it.copy(reportResultInfo = null) }

            // 屏蔽事件路由
            Contract.Event.RequestBlock -> _state.update { it.copy(showBlockConfirm = true) }
            Contract.Event.DismissBlockConfirm -> _state.update { it.copy(showBlockConfirm = false) }
            // The confirm flag is cleared inside blockUser after the call returns, not at the time
            // of the tap.
            Contract.Event.ConfirmBlock -> blockUser()

            // 免打扰事件路由
            Contract.Event.ToggleMute -> toggleMute()

            // 清空聊天记录事件路由
            Contract.Event.RequestClearHistory -> _state.update { it.copy(showClearHistoryConfirm = true) }
            Contract.Event.DismissClearHistoryConfirm -> _state.update { it.copy(showClearHistoryConfirm = false) }
            // Unlike the block confirm, this dialog closes right away, because clearHistory is
            // synchronous.
            Contract.Event.ConfirmClearHistory -> clearHistory()

            // 消息操作事件路由
            is Contract.Event.DeleteMessage -> chatController.deleteMessageLocally(event.messageId)

            Contract.Event.OpenPeerProfile -> openPeerProfile()
            Contract.Event.OpenSelfProfile -> openSelfProfile()
        }
    }
}
