/*
 * Maps raw status strings to enum entries; any string matching no entry's raw value becomes
 * Unknown instead of failing.
 */
package com.syrolin.anymore.service.pay.domain

/** Order status codes with their raw string values. */
enum class OrderStatusCode(val raw: String) {
    Pending("pending"),
    Paid("paid"),
    Cancelled("cancelled"),
    Expired("expired"),
    Refunded("refunded"),
    Unknown("unknown");

    /**
     * Pending and Unknown are the only entries that are not terminal.
     */
    val isTerminal: Boolean get() = this in setOf(Paid, Cancelled, Expired, Refunded)

    companion object {
        fun fromRaw(raw: String): OrderStatusCode =
            entries.firstOrNull { it.raw == raw } ?: Unknown
    }
}
