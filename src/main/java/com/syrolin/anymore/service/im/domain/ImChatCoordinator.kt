/*
 * Holds a request to open a one-to-one chat until the messages screen is ready to act on it.
 * openC2C stores the trimmed peer id, name and avatar in state flows and bumps a counter flow that
 * observers can watch to show the messages hub. handlePendingOpen later takes the stored request
 * once, clears it, and hands it to the chat controller.
 */
package com.syrolin.anymore.service.im.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ImChatCoordinator(
    private val chatController: ImChatController
) {
    private val _openMessagesSignal = MutableStateFlow(0)
    val openMessagesSignal: StateFlow<Int> = _openMessagesSignal.asStateFlow()

    private val _pendingPeerUid = MutableStateFlow<String?>(null)
    val pendingPeerUid: StateFlow<String?> = _pendingPeerUid.asStateFlow()

    private val _pendingPeerName = MutableStateFlow("")
    val pendingPeerName: StateFlow<String> = _pendingPeerName.asStateFlow()

    private val _pendingPeerAvatar = MutableStateFlow("")
    val pendingPeerAvatar: StateFlow<String> = _pendingPeerAvatar.asStateFlow()

    val hasPendingOpen: Boolean
        get() = !_pendingPeerUid.value.isNullOrBlank()

    fun requestOpenMessagesHub() {
        // A StateFlow skips values equal to the current one, so counting up (0, 1, 2…) makes every
        // request emit, even repeated ones.
        _openMessagesSignal.value += 1
    }

    fun openC2C(peerUid: String, name: String = "", avatar: String = "") {
        val value = peerUid.trim()
        // A blank id is ignored and leaves any earlier pending request in place.
        if (value.isEmpty()) return
        _pendingPeerUid.value = value
        _pendingPeerName.value = name
        _pendingPeerAvatar.value = avatar
        requestOpenMessagesHub()
    }

    fun consumePendingOpen(): PendingOpen? {
        val peerUid = _pendingPeerUid.value?.trim().orEmpty()
        if (peerUid.isEmpty()) return null
        val pending = PendingOpen(
            peerUid = peerUid,
            name = _pendingPeerName.value,
            avatar = _pendingPeerAvatar.value
        )
        // Clearing all three fields makes a second call return null, so each request opens the
        // chat at most once.
        _pendingPeerUid.value = null
        _pendingPeerName.value = ""
        _pendingPeerAvatar.value = ""
        return pending
    }

    suspend fun handlePendingOpen() {
        val pending = consumePendingOpen() ?: return
        chatController.openC2C(
            pending.peerUid,
            pending.name,
            pending.avatar
        )
    }

    data class PendingOpen(
        val peerUid: String,
        val name: String,
        val avatar: String
    )
}
