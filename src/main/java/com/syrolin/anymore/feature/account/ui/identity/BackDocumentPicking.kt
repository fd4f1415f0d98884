/*
 * Reports the path of a picked jpg, jpeg or png file as the back document.
 */
package com.syrolin.anymore.feature.account.ui.identity

import com.syrolin.lib.file.pick.FilePicker

internal suspend fun pickBackDocumentAndReport(onEvent: (Contract.Event) -> Unit) {
    // If no file is picked, the function returns and sends no event.
    val filePath = FilePicker.pickFile(listOf("jpg", "jpeg", "png"))?.absolutePath ?: return
    onEvent(Contract.Event.DocumentPicked(type = Contract.DocumentPickType.Back, filePath = filePath))
}
