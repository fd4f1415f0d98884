/*
 * Schedules a one-shot reminder per user and publishes it on due when the countdown finishes, or
 * on dismissed when the reminder is called off. evaluate starts the countdown, stopPending cancels
 * it and bumps generation, and fire rechecks eligibility before emitting. hasShownToday only sees
 * a showing after markShown has recorded it.
 */
package com.syrolin.anymore.service.account

import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * 倒计时 8 秒后、每日最多提示一次「绑定手机」弹窗。
 *
 * [currentGeneration] 每次停止倒计时时自增，用于丢弃过期回调。
 */
object PhoneBindingReminder {

    /**
     * Carries the generation captured when the countdown was scheduled; a collector can compare it
     * with currentGeneration() and drop the event if a stop happened since.
     */
    data class Due(
        val userId: Int,
        val generation: Int,
    )

    private const val DELAY_MILLIS = 8_000L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val generation = AtomicInteger(0)

    /**
     * With no replay, events emitted while nobody collects are lost; the single extra slot lets
     * tryEmit hold one event for a busy collector and drop the next.
     */
    private val _due = MutableSharedFlow<Due>(extraBufferCapacity = 1)
    val due: SharedFlow<Due> = _due.asSharedFlow()

    /** 停止倒计时时递增，收集方可据此判断「是否已过期」。 */
    fun currentGeneration(): Int = generation.get()

    private val _dismissed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dismissed: SharedFlow<Unit> = _dismissed.asSharedFlow()

    private var pendingJob: Job? = null
    private var pendingUserId: Int? = null

    /** 幂等：相同 [userId] 且已 pending → 不重置倒计时。 */
    @Synchronized
    fun evaluate(userId: Int, phone: String?) {
        if (!hasSession() || userId <= 0) {
            cancel()
            return
        }
        if (!phone.isNullOrBlank()) {
            cancel()
            return
        }
        if (hasShownToday(userId)) return

        if (pendingJob?.isActive == true && pendingUserId == userId) return

        stopPending()
        pendingUserId = userId
        // stopPending has just bumped the counter, say from 3 to 4, so the job captures 4; a later
        // stop makes it 5 and fire returns on the mismatch.
        val scheduledGeneration = generation.get()
        pendingJob = scope.launch {
            delay(DELAY_MILLIS)
            fire(userId, scheduledGeneration)
        }
    }

    /** 取消倒计时并发出 [dismissed]，不展示弹窗。 */
    fun cancel() {
        stopPending()
        // Emits even when nothing was pending, so every early exit in evaluate that calls cancel
        // also signals dismissed.
        _dismissed.tryEmit(Unit)
    }

    fun markShown(userId: Int) {
        if (userId <= 0) return
        AppPreferences.setPhoneBindingReminderLastShownAt(userId, Clock.System.now().toEpochMilliseconds())
    }

    /** 倒计时到点后的最终校验（手机、今日已提示等亦由 [evaluate] 处理）。 */
    fun isEligible(userId: Int): Boolean {
        if (userId <= 0 || !hasSession()) return false
        // A null cached phone counts as ineligible here, whereas evaluate treats null and blank
        // alike.
        val phone = BusinessSession.cachedPhone ?: return false
        if (phone.isNotBlank()) return false
        return !hasShownToday(userId)
    }

    @Synchronized
    private fun fire(userId: Int, scheduledGeneration: Int) {
        if (scheduledGeneration != generation.get()) return
        // Clears the fields directly rather than via stopPending, which would bump generation and
        // make the emitted Due look stale.
        pendingJob = null
        pendingUserId = null
        if (scheduledGeneration != generation.get()) return
        if (!isEligible(userId)) return
        if (scheduledGeneration != generation.get()) return
        _due.tryEmit(Due(userId, scheduledGeneration))
    }

    @Synchronized
    private fun stopPending() {
        generation.getAndAdd(1)
        pendingJob?.cancel()
        pendingJob = null
        pendingUserId = null
    }

    private fun hasSession(): Boolean =
        !BusinessSession.sessionToken.isNullOrBlank() || LightDatabase.sessionToken.isNotBlank()

    private fun hasShownToday(userId: Int): Boolean {
        val lastShownAt = AppPreferences.phoneBindingReminderLastShownAt(userId)
        if (lastShownAt <= 0L) return false
        val zone = TimeZone.currentSystemDefault()
        val lastDate = Instant.fromEpochMilliseconds(lastShownAt).toLocalDateTime(zone).date
        val today = Clock.System.now().toLocalDateTime(zone).date
        // Compares local calendar dates, not 24-hour spans: a showing at 23:50 no longer counts at
        // 00:10 the next day.
        return lastDate == today
    }
}
