/*
 * Fans SDK events out to one coroutine channel per event type: producers call the matching emit
 * method, which offers the event without suspending, and consumers receive from the public
 * channel. Each emit ignores the trySend result, so an event is silently lost when its channel's
 * buffer is full, or after closeAll has run. closeAll is the terminal call, and the channels
 * cannot be reopened.
 */
package com.evtefen.im.sdk

import kotlinx.coroutines.channels.Channel

/**
 * 每类事件一个 Channel 的事件总线。`emit*` 走 trySend（缓冲满时新事件被丢弃）；`closeAll`
 * 关闭所有 Channel。
 *
 * 容量拍板：消息/ack/presence 类事件 64 缓冲；一次性事件 4。
 */
internal class EventBus {
    /**
     * With 64 slots and no reader, a 65th pending message makes emitMessage drop the new message,
     * while the 64 older ones stay queued.
     */
    val messages = Channel<IncomingMessage>(64)
    val kickouts = Channel<KickoutInfo>(4)
    val disconnects = Channel<DisconnectInfo>(4)
    val closed = Channel<ClosedInfo>(4)
    val errors = Channel<Throwable>(64)
    val delivereds = Channel<DeliveredEvent>(64)
    val reads = Channel<ReadEvent>(64)
    val recalls = Channel<RecallEvent>(64)
    val presences = Channel<PresenceEvent>(64)
    val sysNotices = Channel<SysNoticeEvent>(4)
    val bizPushes = Channel<BizPushEvent>(64)
    val resumeStarts = Channel<ResumeProgressEvent>(4)
    val resumeDones = Channel<ResumeDoneEvent>(4)
    val pullOfflineRequired = Channel<PullOfflineRequiredEvent>(4)
    /**
     * This channel has eight slots, unlike the four of the other lifecycle channels, so several
     * reconnecting events can queue before anyone reads them.
     */
    val reconnectings = Channel<ReconnectingEvent>(8)
    val reconnecteds = Channel<ReconnectedEvent>(4)
    val tokenRefresheds = Channel<TokenRefreshedEvent>(4)

    fun emitMessage(m: IncomingMessage) { messages.trySend(m) }
    fun emitKickout(k: KickoutInfo) { kickouts.trySend(k) }
    fun emitDisconnect(d: DisconnectInfo) { disconnects.trySend(d) }
    fun emitClosed(c: ClosedInfo) { closed.trySend(c) }
    fun emitError(e: Throwable) { errors.trySend(e) }
    fun emitDelivered(d: DeliveredEvent) { delivereds.trySend(d) }
    fun emitRead(r: ReadEvent) { reads.trySend(r) }
    fun emitRecall(r: RecallEvent) { recalls.trySend(r) }
    fun emitPresence(p: PresenceEvent) { presences.trySend(p) }
    fun emitSysNotice(s: SysNoticeEvent) { sysNotices.trySend(s) }
    fun emitBizPush(p: BizPushEvent) { bizPushes.trySend(p) }
    fun emitResumeStart(r: ResumeProgressEvent) { resumeStarts.trySend(r) }
    fun emitResumeDone(r: ResumeDoneEvent) { resumeDones.trySend(r) }
    fun emitPullOfflineRequired(p: PullOfflineRequiredEvent) { pullOfflineRequired.trySend(p) }
    fun emitReconnecting(r: ReconnectingEvent) { reconnectings.trySend(r) }
    fun emitReconnected(r: ReconnectedEvent) { reconnecteds.trySend(r) }
    fun emitTokenRefreshed(t: TokenRefreshedEvent) { tokenRefresheds.trySend(t) }

    /**
     * Closing keeps events that are already buffered receivable: consumers drain them and then see
     * the channel end, while later emits fail quietly.
     */
    fun closeAll() {
        messages.close()
        kickouts.close()
        disconnects.close()
        closed.close()
        errors.close()
        delivereds.close()
        reads.close()
        recalls.close()
        presences.close()
        sysNotices.close()
        bizPushes.close()
        resumeStarts.close()
        resumeDones.close()
        pullOfflineRequired.close()
        reconnectings.close()
        reconnecteds.close()
        tokenRefresheds.close()
    }
}
