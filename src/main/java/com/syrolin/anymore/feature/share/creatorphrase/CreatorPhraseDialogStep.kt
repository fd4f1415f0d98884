/*
 * Dialog states: Confirm, Report, and ReportResult, which alone carries a message string.
 */
package com.syrolin.anymore.feature.share.creatorphrase

internal sealed interface CreatorPhraseDialogStep {
    data object Confirm : CreatorPhraseDialogStep

    data object Report : CreatorPhraseDialogStep

    data class ReportResult(
        val message: String,
    ) : CreatorPhraseDialogStep
}
