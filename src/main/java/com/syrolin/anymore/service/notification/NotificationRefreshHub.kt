package com.syrolin.anymore.service.notification

import com.syrolin.anymore.service.notification.domain.UnreadSummary
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Milliseconds: 5_000 is five seconds.
 */
private const val SYNC_ONCE_MIN_INTERVAL_MS = 5_000L

/**
 * Milliseconds, as is FOLLOW_UP_MS.
 */
private const val DEBOUNCE_MS = 300L

private const val FOLLOW_UP_MS = 800L

/**
 * App-wide notification unread state. [unreadSummary] feeds the badges; [refreshEvents] fires
 * when a sync finds the summary changed, so open notification lists reload.
 */
object NotificationRefreshHub {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val empty = UnreadSummary(0, emptyList())
    private val _unreadSummary = MutableStateFlow(empty)
    val unreadSummary: StateFlow<UnreadSummary> = _unreadSummary.asStateFlow()
    private val _refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    val refreshEvents: SharedFlow<Unit> = _refreshEvents.asSharedFlow()

    @Volatile private var lastSyncAtMs = 0L
    private var pending: Job? = null

    /**
     * Syncs the summary after [DEBOUNCE_MS], coalescing calls. Without [force] a sync within
     * [SYNC_ONCE_MIN_INTERVAL_MS] of the last one is skipped; with it, a follow-up sync runs
     * [FOLLOW_UP_MS] later to catch what the server stored meanwhile.
     */
    @Synchronized
    fun refreshNow(force: Boolean) {
        if (!force && System.currentTimeMillis() - lastSyncAtMs < SYNC_ONCE_MIN_INTERVAL_MS) return
        pending?.cancel()
        pending = scope.launch {
            delay(DEBOUNCE_MS)
            sync()
            if (force) {
                delay(FOLLOW_UP_MS)
                sync()
            }
        }
    }

    /** Drops the conversation's unread count at once and syncs. */
    fun notifyConversationRead(conversationId: Long) {
        _unreadSummary.value = _unreadSummary.value.let { s ->
            val read = s.items.filter { it.conversationId == conversationId }.sumOf { it.unreadCount }
            UnreadSummary((s.total - read).coerceAtLeast(0), s.items.filterNot { it.conversationId == conversationId })
        }
        refreshNow(true)
    }

    @Synchronized
    fun resetOnLogout() {
        pending?.cancel()
        lastSyncAtMs = 0L
        _unreadSummary.value = empty
    }

    private suspend fun sync() {
        lastSyncAtMs = System.currentTimeMillis()
        val result = NotificationWiring.getUnreadSummaryUseCase()
        val summary = (result as? AppResult.Success)?.data ?: return
        if (summary != _unreadSummary.value) {
            _unreadSummary.value = summary
            _refreshEvents.tryEmit(Unit)
        }
    }
}
