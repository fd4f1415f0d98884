/*
 * On Android, getPicker returns a new AndroidFilePicker.
 */
package com.syrolin.lib.file.pick

actual fun getPicker(): FilePickProtocol = AndroidFilePicker()
