/*
 * Keeps the highest server sequence number seen so far, with one lock shared by reads and writes.
 * Lower values are ignored, so observing 5 and then 3 leaves 5. Only reset() can move the value
 * down.
 */
package com.evtefen.im.sdk

@OptIn(ExperimentalUnsignedTypes::class)
class ServerSeqTracker {
    private val lock = Any()
    private var last = 0L
    
    fun observe(seq: ULong) {
        synchronized(lock) {
            if (seq > last.toULong()) {
                last = seq.toLong()
            }
        }
    }
    
    val value: ULong
        get() = synchronized(lock) { last.toULong() }
    
    fun reset(to: ULong = 0u) {
        synchronized(lock) { last = to.toLong() }
    }
}
