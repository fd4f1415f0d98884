/*
 * Names the identity verification states the API reports, each paired with its wire string.
 */
package com.syrolin.anymore.service.account.domain

enum class IdentityStatus(val apiValue: String) {
    Verified("verified"),
    NeedManual("need_manual"),
    NeedVideo("need_video"),
    UnderReview("under_review"),
    Approved("approved"),
    Rejected("rejected"),
    Failed("failed"),
    Unknown(""),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, and any unlisted string becomes Unknown instead of
         * throwing.
         */
        fun fromApi(value: String): IdentityStatus =
            entries.firstOrNull { it.apiValue == value } ?: Unknown
    }
}
