/*
 * Lets the user pick a jpg, jpeg or png file and reports it as the front document.
 */
package com.syrolin.anymore.feature.account.ui.identity

import com.syrolin.lib.file.pick.FilePicker

internal suspend fun pickFrontDocumentAndReport(onEvent: (Contract.Event) -> Unit) {
    // A cancelled pick gives null, so no event is sent.
    val filePath = FilePicker.pickFile(listOf("jpg", "jpeg", "png"))?.absolutePath ?: return
    onEvent(Contract.Event.DocumentPicked(type = Contract.DocumentPickType.Front, filePath = filePath))
}
