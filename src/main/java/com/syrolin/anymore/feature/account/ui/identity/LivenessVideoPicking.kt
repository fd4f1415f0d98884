/*
 * Captures a liveness video and reports its path, or reports nothing if capture returns null.
 */
package com.syrolin.anymore.feature.account.ui.identity

internal suspend fun pickLivenessVideoAndReport(onEvent: (Contract.Event) -> Unit) {
    val filePath = pickLivenessVideo() ?: return
    onEvent(Contract.Event.DocumentPicked(type = Contract.DocumentPickType.Video, filePath = filePath))
}
