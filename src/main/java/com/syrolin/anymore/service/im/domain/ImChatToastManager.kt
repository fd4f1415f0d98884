/*
 * Keeps a stack of in-app chat notices as a StateFlow, capped at maxItems, and gives each notice a
 * coroutine that removes it after a delay. show pushes the new notice to the front, trims the
 * overflow and cancels the overflow's timers, then starts the new notice's timer. Manual dismiss
 * and timer expiry both go through dismiss, so the notice and its timer are removed together. The
 * timer map is guarded by locking on dismissTasks.
 */
package com.syrolin.anymore.service.im.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * App 内聊天提示队列与自动消失。
 *
 * 维护一个最多存在 [maxItems] 条记录的堆栈状态，超出的旧记录会被抛弃并取消相关的定时销毁任务。
 */
class ImChatToastManager {

    data class Item(
        val id: Int,
        val peerUid: String,
        val name: String,
        val preview: String,
        val avatar: String,
    )

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _items = MutableStateFlow<List<Item>>(emptyList())
    val items: StateFlow<List<Item>> = _items.asStateFlow()

    private var nextId: Int = 0
    private val dismissTasks = mutableMapOf<Int, Job>()

    private val maxItems: Int = 1
    private val defaultDurationSeconds: Double = 6.0

    fun show(
        peerUid: String,
        name: String = "",
        preview: String = "",
        avatar: String = "",
        durationSeconds: Double = defaultDurationSeconds,
    ) {
        val uid = peerUid.trim()
        // A blank peer id returns before nextId is bumped, so no id is used up.
        if (uid.isEmpty()) return

        nextId += 1
        val id = nextId
        val item = Item(
            id = id,
            peerUid = uid,
            name = name.trim(),
            preview = truncateBrief(preview),
            avatar = avatar.trim(),
        )

        // With maxItems 1, showing B while A is visible builds [B, A], cancels A's timer and keeps
        // [B].
        _items.update { current ->
            val next = listOf(item) + current
            if (next.size > maxItems) {
                next.drop(maxItems).forEach { cancelDismiss(it.id) }
                next.take(maxItems)
            } else {
                next
            }
        }
        // The timer starts only after the notice is in the list.
        scheduleDismiss(id, durationSeconds)
    }

    fun dismiss(id: Int) {
        cancelDismiss(id)
        _items.update { list -> list.filter { it.id != id } }
    }

    fun clearAll() {
        synchronized(dismissTasks) {
            dismissTasks.values.forEach { it.cancel() }
            dismissTasks.clear()
        }
        _items.value = emptyList()
    }

    private fun scheduleDismiss(id: Int, durationSeconds: Double) {
        synchronized(dismissTasks) {
            cancelDismiss(id)
            dismissTasks[id] = scope.launch {
                // Negative durations clamp to zero, and the default 6.0 seconds becomes 6000 ms.
                delay((durationSeconds.coerceAtLeast(0.0) * 1000).toLong())
                dismiss(id)
            }
        }
    }

    private fun cancelDismiss(id: Int) {
        // The job is removed while holding the lock but cancelled after the lock is released.
        synchronized(dismissTasks) { dismissTasks.remove(id) }?.cancel()
    }

    companion object {
        fun truncateBrief(text: String, maxLen: Int = 80): String {
            // Collapses runs of whitespace, so "  hi\n  there " becomes "hi there".
            val t = text.split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ").trim()
            if (t.isEmpty()) return ""
            if (t.length <= maxLen) return t
            // A 100-character text keeps 80 characters plus the ellipsis, 81 in total.
            return t.take(maxLen) + "…"
        }
    }
}
