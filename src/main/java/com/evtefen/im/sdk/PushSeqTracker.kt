package com.evtefen.im.sdk

import java.util.TreeSet

// 跟踪逐设备推送序列。
//
// 不变量：
//   *  从 `expected = 1`（第一个期望的 seq，单调、无空洞）开始。
//   *  `seq == expected` → 期望值前进。
//   *  `seq > expected` → 把 `[expected, seq)` 记录为 `gaps`，
//                          然后把 `expected` 前进到 `seq+1`。
//   *  `seq < expected` 且 `seq ∈ gaps` → 移除该值（空洞被填补）。
//   *  `seq < expected` 且 `seq ∉ gaps` → 重复 / 重放；忽略。
//
// `snapshot()` 给服务器一个清晰的视图：
//   *  `delivered_max` = 最大的 `n` 使得 `[1..n]` 全部已交付
//                        且 `gaps` 中无空洞。
//   *  `pending_gaps`  = 在 `delivered_max` 之上仍有空洞的所有 `seq`。
internal class PushSeqTracker {
    private val lock = Any()
    private var expected: ULong = 1uL
    private val gaps = TreeSet<ULong>()
    private var receivedMax: ULong = 0uL
    private var pendingSinceFlush: Int = 0

    // 以 `(reportedDeliveredMax, reportedPendingGaps)` 形式返回当前快照；
    // 不清理缓冲区。
    fun snapshot(): Pair<ULong, List<ULong>> = synchronized(lock) {
        val pendingGaps = gaps.toList()
        val reportedDeliveredMax: ULong = if (pendingGaps.isEmpty()) {
            receivedMax
        } else {
            // 最低的空洞减一。
            gaps.first() - 1uL
        }
        Pair(reportedDeliveredMax, pendingGaps)
    }

    val pendingCount: Int get() = synchronized(lock) { pendingSinceFlush }

    fun consumePending() = synchronized(lock) { pendingSinceFlush = 0 }

    fun observe(seq: ULong) = synchronized(lock) {
        when {
            seq < expected -> {
                // 可能是填补一个较早空洞的重放。
                if (gaps.remove(seq)) {
                    // 空洞被填补；期望 VALUE 不变化。
                } else {
                    // 重复 / 旧帧。忽略。
                }
                // 不更新 receivedMax，也不增加 pending 计数。
                return@synchronized
            }

            seq == expected -> {
                expected += 1u
            }

            else -> {
                // Gap detected; record [expected, seq) and advance.
                var g = expected
                while (g < seq) {
                    gaps.add(g)
                    g += 1u
                }
                expected = seq + 1u
            }
        }
        if (seq > receivedMax) receivedMax = seq
        pendingSinceFlush += 1
    }

    fun reset() = synchronized(lock) {
        expected = 1uL
        gaps.clear()
        receivedMax = 0uL
        pendingSinceFlush = 0
    }
}
