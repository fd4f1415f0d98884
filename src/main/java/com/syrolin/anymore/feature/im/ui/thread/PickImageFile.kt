package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.lib.file.pick.FilePicker

private suspend fun pickImageFile(onPick: (String, String) -> Unit) {
    // When the picker returns null, onPick is not called.
    val file = FilePicker.pickFile(imImagePickExtensions) ?: return
    onPick(file.absolutePath, file.name)
}
