/*
 * Tracks whether the process is in the foreground by counting started activities, and notifies
 * listeners on each transition. ContextProvider's lifecycle callbacks feed the internal methods.
 * foregroundDispatched holds the last dispatched state, so each transition fires once. A handoff
 * depth above zero holds back the background transition until endHandoff returns it to zero.
 */
package com.syrolin.platform.android

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 进程级前台状态跟踪 -- 通过 [ContextProvider.init] 自动装的
 * `Application.ActivityLifecycleCallbacks` 落地。
 *
 * - 有已 onStart 的 Activity 且发生 onResume 时翻为前台,最后一个 Activity
 *   onStop 时翻为后台;外部订阅者用 [observe] 拿到转换事件。
 * - [beginHandoff] 打开交接屏障,[endHandoff] 还原;交接期间即使所有
 *   Activity 都已 onStop 也不会翻为后台,直到屏障全部还原。
 */
object AppProcessForeground {
    private val startedActivities = AtomicInteger(0)
    private val handoffDepth = AtomicInteger(0)
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var foregroundDispatched = false

    fun beginHandoff() {
        handoffDepth.incrementAndGet()
    }

    fun endHandoff() {
        // Clamped at zero, so an unmatched endHandoff cannot go negative. If the last handoff ends
        // with no started activity, the background transition held back in onActivityStopped is
        // delivered here.
        val depth = handoffDepth.updateAndGet { current -> (current - 1).coerceAtLeast(0) }
        if (depth == 0 && startedActivities.get() == 0) {
            markBackground()
        }
    }

    internal fun onActivityStarted() {
        startedActivities.incrementAndGet()
    }

    internal fun onActivityResumed() {
        if (!foregroundDispatched && startedActivities.get() != 0) {
            foregroundDispatched = true
            dispatch(true)
        }
    }

    internal fun onActivityStopped() {
        val remaining = startedActivities.decrementAndGet()
        // More stops than starts resets the count to zero without dispatching anything.
        if (remaining < 0) {
            startedActivities.set(0)
            return
        }
        if (remaining == 0 && handoffDepth.get() == 0) {
            markBackground()
        }
    }

    fun observe(listener: (Boolean) -> Unit): () -> Unit {
        listeners.add(listener)
        // A new listener gets the current state at once; the returned lambda unregisters it.
        listener(foregroundDispatched)
        return { listeners.remove(listener) }
    }

    private fun markBackground() {
        if (!foregroundDispatched) return
        foregroundDispatched = false
        dispatch(false)
    }

    private fun dispatch(inForeground: Boolean) {
        listeners.forEach { it(inForeground) }
    }
}
