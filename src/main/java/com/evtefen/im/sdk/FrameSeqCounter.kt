/*
 * Hands out increasing frame sequence numbers under one lock, starting at 1. After reset, numbers
 * from 1 are handed out again.
 */
package com.evtefen.im.sdk

/**
 * 自增的 frame_seq 分配器，从 1 开始，可 reset。线程安全。
 */
internal class FrameSeqCounter {
    private val lock = Any()
    private var next: ULong = 1u

    fun take(): ULong {
        synchronized(lock) {
            val v = next
            next += 1u
            return v
        }
    }

    fun peek(): ULong = synchronized(lock) { next }

    fun reset() {
        synchronized(lock) { next = 1u }
    }
}
