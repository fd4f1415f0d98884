/*
 * Picks a file filtered by ImImagePickExtensions and passes its absolute path and name to onPick,
 * skipping the callback when pickFile returns null.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.lib.file.pick.FilePicker

internal suspend fun pickImageFile(onPick: (String, String) -> Unit) {
    val file = FilePicker.pickFile(ImImagePickExtensions) ?: return
    onPick(file.absolutePath, file.name)
}
