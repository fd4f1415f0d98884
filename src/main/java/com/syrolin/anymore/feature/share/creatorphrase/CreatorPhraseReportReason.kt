/*
 * Five report reasons, each paired with the lowercase string used as its API value.
 */
package com.syrolin.anymore.feature.share.creatorphrase

internal enum class CreatorPhraseReportReason(val apiValue: String) {
    Impersonation("impersonation"),
    Illegal("illegal"),
    Fraud("fraud"),
    Infringement("infringement"),
    Other("other"),
}
