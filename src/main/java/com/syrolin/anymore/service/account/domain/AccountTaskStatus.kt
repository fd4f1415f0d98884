/*
 * Maps task status strings from the API onto enum entries.
 */
package com.syrolin.anymore.service.account.domain

enum class AccountTaskStatus(val apiValue: String) {
    Todo("todo"),
    Locked("locked"),
    Claimable("claimable"),
    Claimed("claimed"),
    Unknown(""),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, and any string with no matching entry yields
         * Unknown rather than throwing.
         */
        fun fromApi(value: String): AccountTaskStatus =
            entries.firstOrNull { it.apiValue == value } ?: Unknown
    }
}
