package com.syrolin.anymore.service.im.store

import com.syrolin.anymore.service.im.db.ImDatabase
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow

class ImInboxSyncStore(
    private val database: ImDatabase,
    private val ownerState: MutableStateFlow<String>,
) {
    /** Returns 0 when the owner is unbound or no value has been persisted. */
    fun loadInboxMaxSeq(): ULong {
        // Trimming makes a whitespace-only owner count as unbound.
        val owner = ownerState.value.trim()
        if (owner.isEmpty()) {
            return 0uL
        }
        return (database.imInboxStateQueries.selectByOwner(owner).executeAsOneOrNull() ?: 0L).toULong()
    }

    /**
     * Persists the inbox sync checkpoint for the active owner.
     *
     * Empty owners and smaller/equal sequences are ignored so the cached checkpoint only advances.
     */
    fun saveInboxMaxSeq(seq: ULong) {
        val owner = ownerState.value.trim()
        if (owner.isEmpty() || seq <= loadInboxMaxSeq()) {
            return
        }
        // toLong() keeps the bits, so sequences above Long.MAX_VALUE are stored as negatives;
        // toULong() on load restores them, e.g. 2^63 round-trips through Long.MIN_VALUE.
        database.imInboxStateQueries.upsertMaxSeq(
            owner,
            seq.toLong(),
            Clock.System.now().toEpochMilliseconds(),
        )
    }
}
